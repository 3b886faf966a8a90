/*
 * Gives typed, final references to the sixteen child views of the channel_player layout and to its
 * ConstraintLayout root, so callers never look views up by ID themselves. Both inflate methods
 * create the view tree and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each child by ID in a fixed order and throws on the first one that is
 * absent, so an instance returned by bind has every field set. The fields are assigned once in the
 * constructor and stay tied to the one view tree they were found in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.views.FullScreenVideoView;

/**
 * ViewBinding for the {@code channel_player} layout.
 */
public final class ChannelPlayerBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the root view it is given, not by an ID
     * lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView playingAnimation;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final FullScreenVideoView videoView;

    // -----------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------

    public ChannelPlayerBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout detailsLayout,
            @NonNull ImageView logoImage,
            @NonNull ImageView thumbImage,
            @NonNull ImageView iconImage,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull LottieAnimationView playingAnimation,
            @NonNull TextView durationText,
            @NonNull TextView ratingText,
            @NonNull TextView genreText,
            @NonNull TextView yearText,
            @NonNull TextView categoryText,
            @NonNull FullScreenVideoView videoView) {
        // Assigns without checks; the androidx @NonNull annotations are lint hints only, so a
        // caller that bypasses bind must supply every view itself.
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkBox = checkBox;
        this.contentFrame = contentFrame;
        this.detailsLayout = detailsLayout;
        this.logoImage = logoImage;
        this.thumbImage = thumbImage;
        this.iconImage = iconImage;
        this.loadingAnimation = loadingAnimation;
        this.playingAnimation = playingAnimation;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.yearText = yearText;
        this.categoryText = categoryText;
        this.videoView = videoView;
    }

    // -----------------------------------------------------------------------
    // ViewBinding contract
    // -----------------------------------------------------------------------

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout stored at construction, which lets code that only knows the
        // ViewBinding interface attach or show this layout.
        return root;
    }

    // -----------------------------------------------------------------------
    // Static factory methods
    // -----------------------------------------------------------------------

    /** Inflates the layout from a {@link LayoutInflater} (no parent). */
    @NonNull
    public static ChannelPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to resolve the root's layout_ attributes
        // against, and the view comes back unattached.
        return inflateWithParent(inflater, null, /* attachToParent= */ false);
    }

    /** Inflates the layout from a {@link LayoutInflater} with an optional parent. */
    @NonNull
    public static ChannelPlayerBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than the
        // parent, which is what bind needs; a non-null parent still lets LayoutInflater build
        // matching layout params for the root.
        View view = inflater.inflate(LayoutIds.channel_player, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and addView is called on parent directly,
            // so that case needs a non-null parent. The view is attached before bind runs, so a
            // bind failure still leaves it in the parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds to an already-inflated root view. */
    @NonNull
    public static ChannelPlayerBinding bind(@NonNull View rootView) {
        // id is reused by every lookup so that, when a check fails, the value passed to
        // missingViewException names the view that was not found.
        int id;

        // Lookups run in this order and stop at the first miss, so if both title_view and
        // video_view are absent only title_view is reported.
        id = ViewIds.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) throw missingViewException(id, rootView);

        id = ViewIds.subtitle_view;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) throw missingViewException(id, rootView);

        id = ViewIds.check_box;
        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) throw missingViewException(id, rootView);

        id = ViewIds.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) throw missingViewException(id, rootView);

        id = ViewIds.details_layout;
        ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
        if (detailsLayout == null) throw missingViewException(id, rootView);

        id = ViewIds.logo_image;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) throw missingViewException(id, rootView);

        id = ViewIds.thumb_image;
        ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbImage == null) throw missingViewException(id, rootView);

        id = ViewIds.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) throw missingViewException(id, rootView);

        id = ViewIds.loading_animation;
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
        if (loadingAnimation == null) throw missingViewException(id, rootView);

        id = ViewIds.playing_animation;
        LottieAnimationView playingAnimation = ViewBindings.findChildViewById(rootView, id);
        if (playingAnimation == null) throw missingViewException(id, rootView);

        id = ViewIds.duration_text;
        TextView durationText = ViewBindings.findChildViewById(rootView, id);
        if (durationText == null) throw missingViewException(id, rootView);

        id = ViewIds.rating_text;
        TextView ratingText = ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) throw missingViewException(id, rootView);

        id = ViewIds.genre_text;
        TextView genreText = ViewBindings.findChildViewById(rootView, id);
        if (genreText == null) throw missingViewException(id, rootView);

        id = ViewIds.year_text;
        TextView yearText = ViewBindings.findChildViewById(rootView, id);
        if (yearText == null) throw missingViewException(id, rootView);

        id = ViewIds.category_text;
        TextView categoryText = ViewBindings.findChildViewById(rootView, id);
        if (categoryText == null) throw missingViewException(id, rootView);

        id = ViewIds.video_view;
        FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView == null) throw missingViewException(id, rootView);

        // The root cast comes after all sixteen lookups succeed, so a root that is not a
        // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
        return new ChannelPlayerBinding(
                (ConstraintLayout) rootView,
                titleView, subtitleView, checkBox, contentFrame, detailsLayout,
                logoImage, thumbImage, iconImage,
                loadingAnimation, playingAnimation,
                durationText, ratingText, genreText, yearText, categoryText,
                videoView);
    }

    // -----------------------------------------------------------------------
    // Helper
    // -----------------------------------------------------------------------

    @NonNull
    private static NullPointerException missingViewException(int id, @NonNull View rootView) {
        // Returns the exception instead of throwing it, so each caller writes throw itself and the
        // compiler treats the null branch as ending. getResourceName turns the numeric ID into its
        // package:type/name form for the message, and throws Resources.NotFoundException instead
        // if the ID is not a known resource.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
