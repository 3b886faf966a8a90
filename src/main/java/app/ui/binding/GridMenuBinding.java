/*
 * Gives typed access to the views of the grid menu layout so callers avoid repeated lookups. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * finds each required child by ID in a fixed order, throws a NullPointerException naming the first
 * ID it cannot find, and passes the results to the constructor. The root ConstraintLayout is
 * stored as both rootLayout and contentLayout, so the two fields always hold the same object.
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
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * Every field is final and set once, so an instance never changes; inside this class only bind
 * calls the constructor.
 */
public final class GridMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    /**
     * Holds the same object as rootLayout, so a change made through either field affects one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final VerticalGridView gridView;

    @NonNull
    public final View divider;

    public GridMenuBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull AppCompatImageView imageView1,
                           @NonNull AppCompatImageView imageView2,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull AppCompatTextView textView1,
                           @NonNull ConstraintLayout listLayout,
                           @NonNull VerticalGridView gridView,
                           @NonNull View divider) {
        // The @NonNull annotations are not checked at run time, so only the checks in bind keep
        // these fields non-null.
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.contentLayout = contentLayout;
        this.textView1 = textView1;
        this.listLayout = listLayout;
        this.gridView = gridView;
        this.divider = divider;
    }

    /**
     * Returns the concrete ConstraintLayout instead of the View the interface declares, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GridMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and the caller must
        // add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridMenuBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching stays false here, so the returned view is the layout root rather than the
        // parent, and bind receives the right view.
        View root = inflater.inflate(AppResources.LayoutIds.grid_menu, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridMenuBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so the error message names the ID that was just
        // searched for; the first missing view stops the bind.
        int id;
        id = AppResources.ViewIds.grid_menu_image_1;
        // The cast requires this ID to sit on an AppCompatImageView below root; any other view
        // type throws ClassCastException.
        AppCompatImageView imageView1 = ((AppCompatImageView) ViewBindings.findChildViewById(root, id));
        if (imageView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.grid_menu_image_2;
        AppCompatImageView imageView2 = ((AppCompatImageView) ViewBindings.findChildViewById(root, id));
        if (imageView2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // The root view doubles as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) root;

        // The root cast above runs only after both image lookups succeed, so a missing image ID is
        // reported before a wrong root type.
        id = AppResources.ViewIds.grid_menu_text;
        AppCompatTextView textView1 = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
        if (textView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.grid_menu_list_layout;
        ConstraintLayout listLayout = ((ConstraintLayout) ViewBindings.findChildViewById(root, id));
        if (listLayout == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.grid_menu_grid;
        VerticalGridView gridView = ((VerticalGridView) ViewBindings.findChildViewById(root, id));
        if (gridView == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.grid_menu_divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // contentLayout is passed twice and fills both the rootLayout and contentLayout
        // parameters.
        return new GridMenuBinding(contentLayout, imageView1, imageView2, contentLayout, textView1,
                listLayout, gridView, divider);
    }
}
