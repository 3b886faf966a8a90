/*
 * Holds typed references to the views of the browse_layout layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. The header child is wrapped in its own
 * PlayerInfoBinding in the same pass. All fields are final and set once by the constructor, so a
 * binding always refers to the tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

public final class BrowseLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BrowseFrameLayout browseLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Built by PlayerInfoBinding.bind from the view found under header_view, so the header's own
     * views are reached through this nested binding rather than through a raw View.
     */
    @NonNull
    public final PlayerInfoBinding headerBinding;

    public BrowseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BrowseFrameLayout browseLayout,
            @NonNull View dividerTop, @NonNull View dividerBottom,
            @NonNull PlayerInfoBinding headerBinding) {
        this.rootView = rootView;
        this.browseLayout = browseLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerBinding = headerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout parameters and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the layout's own root instead of the parent, which bind
        // needs, while a non-null parent still supplies layout parameters; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.browse_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when one returns null and control leaves this block,
        // id still holds exactly the id that was not found.
        missingId: {
            id = R.id.browse_frame;
            BrowseFrameLayout browseLayout = ViewBindings.findChildViewById(rootView, id);
            if (browseLayout != null) {
                id = R.id.divider_top;
                View dividerTop = ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = R.id.divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                    if (dividerBottom != null) {
                        id = R.id.header_view;
                        View headerView = ViewBindings.findChildViewById(rootView, id);
                        if (headerView != null) {
                            PlayerInfoBinding headerBinding = PlayerInfoBinding.bind(headerView);
                            // Reached only when all four lookups succeeded; the cast requires the
                            // root to be a ConstraintLayout, and any other root type ends in a
                            // ClassCastException rather than the missing-view error.
                            return new BrowseLayoutBinding((ConstraintLayout) rootView, browseLayout,
                                    dividerTop, dividerBottom, headerBinding);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable package:type/entry name, which
        // the error message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
