/*
 * Gives typed access to the progress panel layout under a ConstraintLayout root: two guidelines, a
 * header, a progress bar, three more text views and three leanback vertical grids. inflate loads
 * the layout and forwards the root to bind. bind finds ten child views by resource ID and throws a
 * NullPointerException naming the first ID it cannot find. The root is cast partway through the
 * checks and stored twice, as rootLayout and as bodyLayout, so through bind both fields refer to
 * one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for the progress panel layout; the root layout doubles as the body layout.
 */
public final class ProgressPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Guidelines are invisible ConstraintLayout positioning references that other views are
     * constrained to.
     */
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final TextView headerText;
    /**
     * When built by bind, the same object as rootLayout, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final VerticalGridView firstGrid;
    @NonNull
    public final VerticalGridView secondGrid;
    @NonNull
    public final VerticalGridView thirdGrid;

    /**
     * Twelve parameters are filled positionally. bodyLayout, fifth, receives the root again, and
     * the three grids share a type, so reordering them here or in the call would bind the wrong
     * grid without error.
     */
    public ProgressPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline topGuide,
                                @NonNull Guideline bottomGuide, @NonNull TextView headerText,
                                @NonNull ConstraintLayout bodyLayout, @NonNull ProgressBar progressBar,
                                @NonNull TextView statusText, @NonNull TextView detailText,
                                @NonNull TextView hintText, @NonNull VerticalGridView firstGrid,
                                @NonNull VerticalGridView secondGrid, @NonNull VerticalGridView thirdGrid) {
        this.rootLayout = rootLayout;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.headerText = headerText;
        this.bodyLayout = bodyLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.firstGrid = firstGrid;
        this.secondGrid = secondGrid;
        this.thirdGrid = thirdGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params; attach stays false so the inflated root itself is
        // returned. addView below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.progressPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressPanelBinding bind(@NonNull View rootView) {
        // id is initialized for the first check and reassigned before each later throw, so the
        // message names the view actually missing.
        int id = AppResources.ViewIds.topGuide;
        // findChildViewById looks below rootView; a null means the layout has no view with this
        // ID, reported by its package:type/entry resource name.
        Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
        if (topGuide == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Guideline bottomGuide = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.bottomGuide);
        if (bottomGuide == null) {
            id = AppResources.ViewIds.bottomGuide;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The header is looked up under progressHeaderText; the message shows that ID's resource
        // name, not the field name headerText.
        TextView headerText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.progressHeaderText);
        if (headerText == null) {
            id = AppResources.ViewIds.progressHeaderText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast sits after the first three checks. A wrong root type therefore surfaces as
        // ClassCastException only if both guidelines and the header were found, but before the
        // progress bar and later views are checked.
        ConstraintLayout root = (ConstraintLayout) rootView;

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.progressBar);
        if (progressBar == null) {
            id = AppResources.ViewIds.progressBar;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView statusText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.statusText);
        if (statusText == null) {
            id = AppResources.ViewIds.statusText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView detailText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.detailText);
        if (detailText == null) {
            id = AppResources.ViewIds.detailText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView hintText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.hintText);
        if (hintText == null) {
            id = AppResources.ViewIds.hintText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The three grids are checked in the order first, second, third; with more than one
        // missing, only the first is named.
        VerticalGridView firstGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.firstGrid);
        if (firstGrid == null) {
            id = AppResources.ViewIds.firstGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        VerticalGridView secondGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.secondGrid);
        if (secondGrid == null) {
            id = AppResources.ViewIds.secondGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        VerticalGridView thirdGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.thirdGrid);
        if (thirdGrid == null) {
            id = AppResources.ViewIds.thirdGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // root fills both rootLayout and bodyLayout, and every other argument has passed its null
        // check.
        return new ProgressPanelBinding(root, topGuide, bottomGuide, headerText, root, progressBar,
                statusText, detailText, hintText, firstGrid, secondGrid, thirdGrid);
    }
}
