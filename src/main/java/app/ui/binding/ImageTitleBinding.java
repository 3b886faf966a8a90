/*
 * Binds the image_title layout: a ConstraintLayout root with one ImageView and one TextView. bind
 * casts the root into contentRoot before any lookup, then finds image_title_icon and
 * image_title_caption. It returns a binding, or throws a NullPointerException naming whichever id
 * was missing first. contentRoot and rootView refer to the same object.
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

import com.dorvobex.iptv.lite.R;

public final class ImageTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The root itself, not a separate child: bind casts rootView and stores it here as well.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView caption;

    public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot,
            @NonNull ImageView icon, @NonNull TextView caption) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.icon = icon;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root rather than parent; attaching happens
        // through addView when requested.
        View root = inflater.inflate(R.layout.image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Done before the lookups, so a root that is not a ConstraintLayout fails with a
            // ClassCastException even when both children exist.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;
            id = R.id.image_title_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.image_title_caption;
                TextView caption = ViewBindings.findChildViewById(rootView, id);
                if (caption != null) {
                    // The second cast yields the same object already held in contentRoot.
                    return new ImageTitleBinding((ConstraintLayout) rootView, contentRoot, icon,
                            caption);
                }
            }
            break missingId;
        }
        // At this point id is whichever of the two lookups returned null; its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
