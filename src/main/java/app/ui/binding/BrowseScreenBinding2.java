/*
 * Wraps the browse screen layout so callers get typed references to its logo, horizontal grid, two
 * side images, row list, section title and divider without repeated lookups. Callers create it
 * through inflate, which loads the layout and hands the root to bind, or call bind directly on a
 * view that was already inflated. bind resolves each child by id in a fixed order and either
 * builds the binding with every reference set or throws, so a returned instance has no null
 * fields.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class BrowseScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final HorizontalGridView gridView;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    /**
     * Same object as root: bind casts the root view for both fields, so the layout root itself
     * serves as this container.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView rowList;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    public BrowseScreenBinding2(@NonNull ConstraintLayout root,
            @NonNull ImageView logo,
            @NonNull HorizontalGridView gridView,
            @NonNull ImageView imageStart,
            @NonNull ImageView imageEnd,
            @NonNull ConstraintLayout container,
            @NonNull RecyclerView rowList,
            @NonNull TextView title,
            @NonNull View divider) {
        this.root = root;
        this.logo = logo;
        this.gridView = gridView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.container = container;
        this.rowList = rowList;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BrowseScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from the root's layout attributes,
        // while false keeps the return value as the inflated root instead of the parent; attaching
        // is then done by hand below when asked.
        View root = inflater.inflate(AppResources.LayoutIds.BROWSE_SCREEN, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // naming the first missing view, and the lookup order decides which id is reported when
        // several are absent.
        missingId: {
            id = AppResources.ViewIds.LOGO;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = AppResources.ViewIds.GRID_VIEW;
            HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }
            id = AppResources.ViewIds.IMAGE_START;
            ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }
            id = AppResources.ViewIds.IMAGE_END;
            ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) {
                break missingId;
            }

            // Cast rather than looked up, because the root is the container; a root that is not a
            // ConstraintLayout fails here with ClassCastException before the later lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = AppResources.ViewIds.ROW_LIST;
            RecyclerView rowList = ViewBindings.findChildViewById(rootView, id);
            if (rowList == null) {
                break missingId;
            }
            id = AppResources.ViewIds.SECTION_TITLE;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = AppResources.ViewIds.DIVIDER;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new BrowseScreenBinding2((ConstraintLayout) rootView, logo, gridView, imageStart, imageEnd, container,
                    rowList, title, divider);
        }
        // getResourceName gives the full package:type/entry form, so a missing grid view, for
        // example, produces a message ending in the package name, then :id/, then the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
