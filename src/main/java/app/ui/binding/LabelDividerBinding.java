/*
 * Wraps the label-and-divider layout, exposing a TextView and two divider views as fields. inflate
 * and inflateWithParent create the views and pass the root to bind. bind casts the root to
 * ConstraintLayout, finds the three children by id and throws at the first absent one. The root
 * fills both root and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class LabelDividerBinding implements ViewBinding {
    @NonNull public final TextView dividerLabel;
    /**
     * Typed as plain View, so any view class under these ids is accepted without a cast failure.
     */
    @NonNull public final View firstDivider;
    @NonNull public final View secondDivider;
    /**
     * Same object as root; bind passes the cast root twice.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout root;

    public LabelDividerBinding(@NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull TextView dividerLabel,
                           @NonNull View firstDivider,
                           @NonNull View secondDivider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.dividerLabel = dividerLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static LabelDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LabelDividerBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attached) {
        // attachToRoot false returns this layout's root; attached true requires a non-null parent
        // for addView.
        View root = inflater.inflate(LayoutIds.labelDivider, parent, false);
        if (attached) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LabelDividerBinding bind(@NonNull View rootView) {
        // The cast comes first, so a wrong root type fails before any child lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = ViewIds.dividerLabel;
        TextView dividerLabel = ViewBindings.findChildViewById(rootView, id);
        if (dividerLabel == null) { throw missing(rootView, id); }
        id = ViewIds.firstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) { throw missing(rootView, id); }
        id = ViewIds.secondDivider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) { throw missing(rootView, id); }
        // firstDivider and secondDivider share a type; swapping them here compiles but binds the
        // wrong views.
        return new LabelDividerBinding(layout, layout,
                dividerLabel, firstDivider, secondDivider);
    }

    private static NullPointerException missing(View root, int id) {
        // Gives the package:type/entry name for the message; an unknown id throws
        // Resources.NotFoundException.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
