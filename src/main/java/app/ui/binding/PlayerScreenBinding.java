/*
 * Binds the player_screen layout into one holder. bind looks up eighteen child ids in a fixed
 * order, casts the root itself for container, and wraps the header and toolbar subtrees in their
 * own bindings. inflate produces a detached root, optionally adds it to a parent, and passes it to
 * bind. The header and toolbar views themselves are not kept as fields; the holder keeps the
 * nested bindings built from them instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvobex.iptv.lite.AppResources;

public final class PlayerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    /**
     * LottieAnimationView comes from the Lottie library and is required like every other child, so
     * a layout without it fails to bind.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final EditText searchInput;

    /**
     * This holds the binding built from the header_layout subtree rather than the view. Its
     * children are resolved by PlayerInfoBinding.bind while this holder is being built.
     */
    @NonNull
    public final PlayerInfoBinding headerBinding;

    /**
     * This holds the binding built from the toolbar_layout subtree, built by
     * ControlsLayoutBinding.bind.
     */
    @NonNull
    public final ControlsLayoutBinding toolbarBinding;

    @NonNull
    public final View overlay;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * This is the same object as root, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View separator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    /**
     * The three grids are independent VerticalGridView lists, each under its own id, and all three
     * must exist for bind to succeed.
     */
    @NonNull
    public final VerticalGridView categoryGrid;

    @NonNull
    public final VerticalGridView channelGrid;

    @NonNull
    public final VerticalGridView programGrid;

    public PlayerScreenBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull ImageView logo, @NonNull ImageView icon, @NonNull ImageView arrow,
            @NonNull LottieAnimationView loadingAnimation, @NonNull EditText searchInput,
            @NonNull PlayerInfoBinding headerBinding,
            @NonNull ControlsLayoutBinding toolbarBinding, @NonNull View overlay,
            @NonNull LinearLayout buttonRow, @NonNull ConstraintLayout container,
            @NonNull View separator, @NonNull ProgressBar progressBar,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText, @NonNull VerticalGridView categoryGrid,
            @NonNull VerticalGridView channelGrid, @NonNull VerticalGridView programGrid) {
        this.root = root;
        this.divider = divider;
        this.logo = logo;
        this.icon = icon;
        this.arrow = arrow;
        this.loadingAnimation = loadingAnimation;
        this.searchInput = searchInput;
        this.headerBinding = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.overlay = overlay;
        this.buttonRow = buttonRow;
        this.container = container;
        this.separator = separator;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.categoryGrid = categoryGrid;
        this.channelGrid = channelGrid;
        this.programGrid = programGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the screen root stays unattached and gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the screen root rather than the parent, and
        // addView attaches it afterwards. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.player_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerScreenBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early reports the id of the view that was not found.
        missingId: {
            id = AppResources.ViewIds.divider;
            // Lookups run in the order of the fields. The first null ends the block with id still
            // set to the id just tried.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = AppResources.ViewIds.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = AppResources.ViewIds.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = AppResources.ViewIds.header_layout;
            // The header is first found as a plain View and checked for null. An absent
            // header_layout is therefore reported by this method under the header id.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // PlayerInfoBinding.bind receives only the header subtree. Any exception it throws for
            // a view missing inside that subtree is not caught here and leaves this method without
            // reaching the throw below.
            PlayerInfoBinding headerBinding = PlayerInfoBinding.bind(headerView);

            id = AppResources.ViewIds.toolbar_layout;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // As with the header, a failure inside ControlsLayoutBinding.bind propagates directly,
            // while an absent toolbar_layout is reported by this method.
            ControlsLayoutBinding toolbarBinding = ControlsLayoutBinding.bind(toolbarView);

            id = AppResources.ViewIds.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = AppResources.ViewIds.button_row;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            // The root cast sits after button_row, so a missing earlier view is reported before
            // any ClassCastException from a root of another class. Both nested binds have also
            // already run by this point.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.category_grid;
            // The grids are checked last. A layout lacking only program_grid passes the other
            // seventeen lookups and both nested binds, then fails naming program_grid.
            VerticalGridView categoryGrid = ViewBindings.findChildViewById(rootView, id);
            if (categoryGrid == null) {
                break missingId;
            }

            id = AppResources.ViewIds.channel_grid;
            VerticalGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
            if (channelGrid == null) {
                break missingId;
            }

            id = AppResources.ViewIds.program_grid;
            VerticalGridView programGrid = ViewBindings.findChildViewById(rootView, id);
            if (programGrid == null) {
                break missingId;
            }

            // container fills both the root slot and the container slot, so getRoot() returns the
            // same view as container.
            return new PlayerScreenBinding(container, divider, logo, icon, arrow,
                   loadingAnimation, searchInput, headerBinding, toolbarBinding, overlay, buttonRow,
                   container, separator, progressBar, titleText, subtitleText, statusText, categoryGrid,
                   channelGrid, programGrid);
        }
        // Every missing id raises the same exception type, so callers can tell which view failed
        // only from the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
