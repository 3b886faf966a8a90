/*
 * Binds the live channels layout, exposing the root ConstraintLayout and its
 * LiveHorizontalGridView channel grid. inflate loads the layout, attaches it on request and
 * delegates to bind. bind casts the root first and then resolves the single grid child, throwing
 * with the grid's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.customviews.LiveHorizontalGridView;

public final class LiveChannelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Same view as root, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LiveHorizontalGridView channelGrid;

    public LiveChannelsBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull LiveHorizontalGridView channelGrid) {
        this.root = root;
        this.container = container;
        this.channelGrid = channelGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.LIVE_CHANNELS, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveChannelsBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root of the wrong class fails with
        // ClassCastException even when the grid exists.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = AppResources.ViewIds.CHANNEL_GRID;
        // ViewBindings searches only the root's children, so a grid that was itself the root would
        // not be found.
        LiveHorizontalGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
        if (channelGrid == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LiveChannelsBinding(root, root, channelGrid);
    }
}
