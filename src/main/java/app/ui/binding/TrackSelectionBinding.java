/*
 * Binds the track_selection layout, whose root is a ScrollView holding a TrackSelectionView.
 * inflate builds the tree and bind casts the root and finds that one child, storing the root as
 * both rootView and rootScroll. If the child is missing, bind throws a NullPointerException naming
 * the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.utils.TrackSelectionView;

public final class TrackSelectionBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * This is the same ScrollView object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final TrackSelectionView trackSelection;

    public TrackSelectionBinding(@NonNull final ScrollView rootView,
                                 @NonNull final ScrollView rootScroll, @NonNull final TrackSelectionView trackSelection) {
        this.rootView = rootView;
        this.rootScroll = rootScroll;
        this.trackSelection = trackSelection;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackSelectionBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the ScrollView root and not
        // parent. parent must be non-null if attachToParent is true.
        final View root = inflater.inflate
                (AppResources.LayoutIds.track_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackSelectionBinding bind(@NonNull final View view) {
        // The cast runs before the lookup, so a root that is not a ScrollView throws
        // ClassCastException even when the child is present.
        final ScrollView rootScroll = (ScrollView) view;
        final int id = AppResources.ViewIds.track_selection;
        // findChildViewById skips the root and searches only beneath it, so the track_selection id
        // must be on a descendant of the ScrollView.
        final TrackSelectionView trackSelection = ViewBindings.findChildViewById
                (view, id);
        if (trackSelection != null) {
            return new
                    TrackSelectionBinding(rootScroll, rootScroll, trackSelection);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
