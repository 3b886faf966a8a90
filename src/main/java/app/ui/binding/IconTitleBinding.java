/*
 * Holds typed references to an icon-and-label layout whose root is a ConstraintLayout. inflate
 * loads it and hands the root to bind, which casts the root first, then finds the image and the
 * label by resource ID and throws a NullPointerException naming the first ID it cannot find. The
 * same root object fills both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for an icon with a label; the root layout doubles as the content layout.
 */
public final class IconTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * When built by bind, this is the same object as rootLayout, so changes made through either
     * reference affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView labelText;

    public IconTitleBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull AppCompatImageView imageView,
                            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the inflated layout itself is returned, and a
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(AppResources.LayoutIds.iconTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTitleBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root of the wrong type fails with ClassCastException
        // before the missing-view checks run.
        ConstraintLayout root = (ConstraintLayout) rootView;

        int id = AppResources.ViewIds.imageView;
        // findChildViewById searches beneath rootView; on a null result getResourceName supplies
        // the package:type/entry name shown in the message.
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.labelText);
        if (labelText == null) {
            id = AppResources.ViewIds.labelText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // root is passed twice, filling rootLayout and contentLayout with one view.
        return new IconTitleBinding(root, root, imageView, labelText);
    }
}
