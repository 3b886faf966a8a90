/*
 * Binds one inflated layout (AppResources.LayoutIds.itemHeader) to typed fields. bind looks up two
 * child views by ID, casts the root for the remaining fields, and throws naming the first absent
 * ID. inflate and inflateWithAttach create the tree, optionally add it to a parent, and then call
 * bind.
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

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding implementation for the {@link AppResources.LayoutIds#itemHeader} layout.
 */
public final class ItemHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageAvatar;

    /**
     * Set from the root view itself in bind, so it is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final TextView textName;

    public ItemHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageAvatar,
            @NonNull ConstraintLayout layoutContent,
            @NonNull TextView textName
    ) {
        this.rootLayout = rootLayout;
        this.imageAvatar = imageAvatar;
        this.layoutContent = layoutContent;
        this.textName = textName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflateWithAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout parameters here. Attaching happens in the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.itemHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View root) {
        int viewId;
        missingId:
        {
            viewId = AppResources.ViewIds.imageAvatar;
            ImageView imageAvatar = ViewBindings.findChildViewById(root, viewId);
            if (imageAvatar == null) {
                break missingId;
            }

            // Casts instead of looking up. A root that is not a ConstraintLayout throws
            // ClassCastException here, after imageAvatar was found but before textName is checked.
            ConstraintLayout layoutContent = (ConstraintLayout) root;

            viewId = AppResources.ViewIds.textName;
            TextView textName = ViewBindings.findChildViewById(root, viewId);
            if (textName == null) {
                break missingId;
            }

            return new ItemHeaderBinding(
                    (ConstraintLayout) root,
                    imageAvatar,
                    layoutContent,
                    textName
            );
        }
        // viewId names whichever of the two lookups returned null; for example, it holds
        // textName's ID when imageAvatar was found but textName was not.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
