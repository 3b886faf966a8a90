/*
 * Holds ready references to the views of the item_banner layout. Both inflate overloads create the
 * view tree and hand it to bind. bind requires one child image, banner_poster, and fills both root
 * and container with the same cast root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

public final class ItemBannerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Always the same object as root, because bind passes the cast root view for both parameters.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final ImageView poster;

    public ItemBannerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull ImageView poster
    ) {
        this.root = root;
        this.container = container;
        this.poster = poster;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent without attaching lets the inflater build layout params from it.
        // Attaching is done separately below, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the inflated root is not a ConstraintLayout, and this
        // happens before the child lookup runs.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id = R.id.banner_poster;
        ImageView poster = ViewBindings.findChildViewById(rootView, id);
        if (poster == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ItemBannerBinding(container, container, poster);
    }
}
