/*
 * Binds the player list screen: a ConstraintLayout root with a title header, a panel, a
 * RecyclerView, two text labels, a vertical grid and two divider views. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up nine children one after another,
 * each nested inside the previous success, and builds the binding only when all are present. The
 * first missing child ends the search with a NullPointerException carrying that child's resource
 * name. Several fields are named differently from the ids used to find them, so the constructor
 * call in bind is the map between them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class PlayerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the arguments with no checks; only bind ensures each one comes from the inflated
     * layout.
     */
    public PlayerListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull LinearLayoutCompat layoutTitle,
            @NonNull ConstraintLayout layoutPanel,
            @NonNull ConstraintLayout layoutMain,
            @NonNull RecyclerView channelListRowsRecyclerView,
            @NonNull AppCompatTextView tvListSubTitle,
            @NonNull AppCompatTextView vodTextView,
            @NonNull VerticalGridView videoPlayerListView,
            @NonNull View spaceView,
            @NonNull View horizontalDivView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.layoutTitle = layoutTitle;
        this.layoutPanel = layoutPanel;
        this.layoutMain = layoutMain;
        this.channelListRowsRecyclerView = channelListRowsRecyclerView;
        this.tvListSubTitle = tvListSubTitle;
        this.vodTextView = vodTextView;
        this.videoPlayerListView = videoPlayerListView;
        this.spaceView = spaceView;
        this.horizontalDivView = horizontalDivView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final LinearLayoutCompat layoutTitle;

    @NonNull
    public final ConstraintLayout layoutPanel;

    /**
     * Same object as rootView, because bind passes the cast root here.
     */
    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final RecyclerView channelListRowsRecyclerView;

    @NonNull
    public final AppCompatTextView tvListSubTitle;

    /**
     * Filled from the view with id labelView, just as tvListSubTitle above is filled from
     * subtitleView.
     */
    @NonNull
    public final AppCompatTextView vodTextView;

    @NonNull
    public final VerticalGridView videoPlayerListView;

    /**
     * Filled from the view with id topDivider; horizontalDivView below comes from bottomDivider.
     */
    @NonNull
    public final View spaceView;

    @NonNull
    public final View horizontalDivView;

    @NonNull
    public static PlayerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.playerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerListBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so the error path below reports whichever lookup
        // failed; for example, if every child but gridView is found, the message names gridView's
        // resource.
        int id = ViewIds.titleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ViewIds.headerLayout;
            LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = ViewIds.panelLayout;
                ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                if (panelLayout != null) {
                    // The root is cast only after three children are found, so a wrong root type
                    // with a missing title, header or panel still reports the missing view rather
                    // than a ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = ViewIds.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ViewIds.subtitleView;
                        AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = ViewIds.labelView;
                            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
                            if (labelView != null) {
                                id = ViewIds.gridView;
                                VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
                                if (gridView != null) {
                                    id = ViewIds.topDivider;
                                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (topDivider != null) {
                                        id = ViewIds.bottomDivider;
                                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomDivider != null) {
                                            // Argument order follows the constructor, not the
                                            // lookup names: the root goes in as both rootView and
                                            // layoutMain, and the two dividers become spaceView
                                            // and horizontalDivView.
                                            return new PlayerListBinding((ConstraintLayout) rootView, titleView, headerLayout, panelLayout, root, recyclerView, subtitleView, labelView, gridView, topDivider, bottomDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
