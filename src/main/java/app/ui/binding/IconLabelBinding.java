/*
 * Wraps the icon-and-label layout. inflate and inflateWithParent create the views and pass the
 * root to bind, which finds the ImageView and the TextView by id. The root ConstraintLayout is
 * used for both root and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class IconLabelBinding implements ViewBinding {
    @NonNull public final ImageView labelIcon;
    @NonNull public final TextView iconLabelText;
    /**
     * Same object as root; bind passes the cast root for both parameters.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout root;

    public IconLabelBinding(@NonNull ConstraintLayout root,
                           @NonNull ImageView labelIcon,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull TextView iconLabelText) {
        this.root = root;
        this.labelIcon = labelIcon;
        this.contentLayout = contentLayout;
        this.iconLabelText = iconLabelText;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IconLabelBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attached) {
        // attachToRoot false returns this layout's root; attached true then needs a non-null
        // parent for addView.
        View root = inflater.inflate(LayoutIds.iconLabel, parent, false);
        if (attached) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        // findChildViewById looks below rootView, not at rootView itself, so contentLayout is
        // taken from the cast root rather than by id.
        int id = ViewIds.labelIcon;
        ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
        if (labelIcon == null) { throw missing(rootView, id); }
        // Throws ClassCastException for a root that is not a ConstraintLayout, but only after
        // labelIcon was found.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        id = ViewIds.iconLabelText;
        TextView iconLabelText = ViewBindings.findChildViewById(rootView, id);
        if (iconLabelText == null) { throw missing(rootView, id); }
        return new IconLabelBinding(layout,
                labelIcon, layout, iconLabelText);
    }

    private static NullPointerException missing(View root, int id) {
        // Produces the package:type/entry name for the message; an unknown id throws
        // Resources.NotFoundException.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
