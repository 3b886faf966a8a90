/*
 * Binds a layout whose root is a FrameLayout holding one leanback VerticalGridView. inflate loads
 * the layout and hands the root to bind, which finds the grid by resource ID, throws a
 * NullPointerException naming the ID if the grid is absent, and only then casts the root to
 * FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for a frame layout holding a single vertical grid.
 */
public final class GridContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final VerticalGridView gridView;

    public GridContainerBinding(@NonNull FrameLayout rootFrame, @NonNull VerticalGridView gridView) {
        this.rootFrame = rootFrame;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static GridContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; addView does the attaching when asked, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.gridContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridContainerBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.gridView;
        VerticalGridView grid = ViewBindings.findChildViewById(rootView, id);
        if (grid == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a FrameLayout fails here with ClassCastException, after the grid was
        // found.
        return new GridContainerBinding((FrameLayout) rootView, grid);
    }
}
