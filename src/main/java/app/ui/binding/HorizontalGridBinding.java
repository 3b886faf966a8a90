/*
 * Binds layout_horizontal_grid: its ConstraintLayout root, a leanback HorizontalGridView and a
 * title TextView. inflate builds the layout and passes the root to bind. bind requires both
 * children and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

public final class HorizontalGridBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * Same object as root: bind fills it by casting the root view, not by an id lookup.
     */
    @NonNull public final ConstraintLayout rootAlias;

    @NonNull public final HorizontalGridView gridView;

    @NonNull public final TextView titleView;

    public HorizontalGridBinding(@NonNull ConstraintLayout root,
        @NonNull ConstraintLayout rootAlias, @NonNull HorizontalGridView gridView,
        @NonNull TextView titleView) {
        this.root = root;
        this.rootAlias = rootAlias;
        this.gridView = gridView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the returned view is the grid layout's root and not
        // parent; parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_horizontal_grid, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalGridBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id set.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing child can be reported.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            // gridView is checked before titleView, so if both are absent the exception names the
            // grid's id.
            id = R.id.gridView;
            HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new HorizontalGridBinding((ConstraintLayout) rootView, rootAlias, gridView,
                titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
