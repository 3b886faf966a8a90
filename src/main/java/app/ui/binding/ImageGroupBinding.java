/*
 * Wraps the image group layout, exposing three ImageViews and a TextView as fields. inflate and
 * inflateWithParent create the views and pass the root to bind. bind casts the root to
 * ConstraintLayout first, then finds the four children by id and throws at the first absent one.
 * The root fills both root and contentLayout.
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

public final class ImageGroupBinding implements ViewBinding {
    @NonNull public final ImageView firstImage;
    @NonNull public final ImageView secondImage;
    @NonNull public final ImageView thirdImage;
    @NonNull public final TextView groupLabel;
    /**
     * Same object as root; bind passes the cast root twice.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout root;

    public ImageGroupBinding(@NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull ImageView firstImage,
                           @NonNull ImageView secondImage,
                           @NonNull ImageView thirdImage,
                           @NonNull TextView groupLabel) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.groupLabel = groupLabel;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static ImageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageGroupBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attached) {
        // attachToRoot false returns the group's own root; attached true needs a non-null parent
        // for addView.
        View root = inflater.inflate(LayoutIds.imageGroup, parent, false);
        if (attached) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImageGroupBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root that is not a ConstraintLayout fails with
        // ClassCastException before a missing child is reported.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = ViewIds.firstImage;
        // The three images share a type, so swapping any two in the constructor call compiles but
        // binds the wrong views.
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) { throw missing(rootView, id); }
        id = ViewIds.secondImage;
        ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) { throw missing(rootView, id); }
        id = ViewIds.thirdImage;
        ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) { throw missing(rootView, id); }
        id = ViewIds.groupLabel;
        TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
        if (groupLabel == null) { throw missing(rootView, id); }
        // The first two arguments are both the root, matching the root and contentLayout
        // parameters.
        return new ImageGroupBinding(layout, layout,
                firstImage, secondImage, thirdImage, groupLabel);
    }

    private static NullPointerException missing(View root, int id) {
        // Gives the package:type/entry name for the message; an unknown id throws
        // Resources.NotFoundException.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
