/*
 * Wraps the grid panel layout, exposing a SkyRoundCornerLayout, a plain view, a FrameLayout, two
 * text views and a leanback VerticalGridView as fields. inflate and inflateWithParent create the
 * views and pass the root to bind. bind finds the six children by id, throws at the first absent
 * one, then casts the root to ConstraintLayout for the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public final class GridPanelBinding implements ViewBinding {
    @NonNull public final SkyRoundCornerLayout roundCornerLayout;
    @NonNull public final View panelView;
    @NonNull public final FrameLayout panelFrame;
    @NonNull public final TextView firstPanelText;
    @NonNull public final TextView secondPanelText;
    /**
     * The view found under panelGrid must be a VerticalGridView or subclass; any other class makes
     * bind fail with ClassCastException.
     */
    @NonNull public final VerticalGridView panelGrid;
    @NonNull public final ConstraintLayout root;

    /**
     * Assignment is by position and firstPanelText and secondPanelText share a type, so swapping
     * them compiles but binds the wrong texts.
     */
    public GridPanelBinding(@NonNull ConstraintLayout root,
                           @NonNull SkyRoundCornerLayout roundCornerLayout,
                           @NonNull View panelView,
                           @NonNull FrameLayout panelFrame,
                           @NonNull TextView firstPanelText,
                           @NonNull TextView secondPanelText,
                           @NonNull VerticalGridView panelGrid) {
        this.root = root;
        this.roundCornerLayout = roundCornerLayout;
        this.panelView = panelView;
        this.panelFrame = panelFrame;
        this.firstPanelText = firstPanelText;
        this.secondPanelText = secondPanelText;
        this.panelGrid = panelGrid;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GridPanelBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attached) {
        // attachToRoot false returns the panel root rather than the parent; attaching then depends
        // on attached, which requires a non-null parent when true.
        View root = inflater.inflate(LayoutIds.gridPanel, parent, false);
        if (attached) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static GridPanelBinding bind(@NonNull View rootView) {
        // The six lookups run in this order, so with several views absent only the first in the
        // sequence is named.
        int id = ViewIds.roundCornerLayout;
        SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
        if (roundCornerLayout == null) { throw missing(rootView, id); }
        id = ViewIds.panelView;
        View panelView = ViewBindings.findChildViewById(rootView, id);
        if (panelView == null) { throw missing(rootView, id); }
        id = ViewIds.panelFrame;
        FrameLayout panelFrame = ViewBindings.findChildViewById(rootView, id);
        if (panelFrame == null) { throw missing(rootView, id); }
        id = ViewIds.firstPanelText;
        TextView firstPanelText = ViewBindings.findChildViewById(rootView, id);
        if (firstPanelText == null) { throw missing(rootView, id); }
        id = ViewIds.secondPanelText;
        TextView secondPanelText = ViewBindings.findChildViewById(rootView, id);
        if (secondPanelText == null) { throw missing(rootView, id); }
        id = ViewIds.panelGrid;
        VerticalGridView panelGrid = ViewBindings.findChildViewById(rootView, id);
        if (panelGrid == null) { throw missing(rootView, id); }
        // The cast runs after all lookups, so a missing child is reported before a root of the
        // wrong type.
        return new GridPanelBinding((ConstraintLayout) rootView,
                roundCornerLayout, panelView, panelFrame, firstPanelText, secondPanelText, panelGrid);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the numeric id into its package:type/entry name, throwing
        // Resources.NotFoundException for an unknown id.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
