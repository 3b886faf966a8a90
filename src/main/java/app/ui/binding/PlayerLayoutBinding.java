/*
 * Holds direct references to the views of the player layout, so callers reach each one through a
 * final field instead of searching the tree again. The inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind finds 55 descendants by ID constants from
 * AppResources, casts each one to its expected widget type, and stops at the first one that is
 * absent. It then hands the found views, plus the tree's root cast to ConstraintLayout, to the
 * constructor, which only stores them. After construction nothing is reassigned, and getRoot
 * exposes that root as the ViewBinding contract requires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.jaldevan.android.vlcplayer.VLCPlayer;
import com.dorvobex.iptv.lite.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding para el layout del reproductor. */
public final class PlayerLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind fills it with the same ConstraintLayout object as
     * overlayContainer, so when built through bind the two fields are one view under two names.
     */
    @NonNull public final ConstraintLayout root;
    /**
     * Typed as plain View, so bind checks only that the ID is present; a view of any widget class
     * carrying this ID is accepted.
     */
    @NonNull public final View overlay;
    @NonNull public final PlayerView playerView;
    @NonNull public final BluePlayerView bluePlayerView;
    @NonNull public final LinearLayout controlsRow;
    @NonNull public final ConstraintLayout progressContainer;
    @NonNull public final RelativeLayout topBar;
    @NonNull public final LinearLayout bottomBar;
    @NonNull public final ImageButton rewindButton;
    /**
     * Typed as AppCompatImageView while logoImage is a plain ImageView, so bind's cast for this ID
     * is the stricter one: the view created for it must be an AppCompatImageView or a subclass.
     */
    @NonNull public final AppCompatImageView thumbnailImage;
    /**
     * TextView-typed fields accept any TextView subclass the layout produces, so only a non-text
     * view under one of these IDs makes bind's cast fail.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView timeText;
    @NonNull public final ImageButton playButton;
    @NonNull public final ConstraintLayout seekContainer;
    @NonNull public final ImageButton nextButton;
    @NonNull public final TextView durationText;
    @NonNull public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    @NonNull public final TextView elapsedText;
    @NonNull public final TextView bufferText;
    @NonNull public final TextView statusText;
    @NonNull public final ConstraintLayout infoPanel;
    @NonNull public final FrameLayout contentFrame;
    /**
     * Guidelines only position siblings inside a ConstraintLayout and draw nothing, yet bind still
     * requires all three IDs and fails the same way as for visible views when one is absent.
     */
    @NonNull public final Guideline leftGuideline;
    @NonNull public final Guideline centerGuideline;
    @NonNull public final Guideline rightGuideline;
    @NonNull public final ImageView logoImage;
    /**
     * From here the text fields use the narrower AppCompatTextView type, so bind throws
     * ClassCastException if the view actually created for any of these IDs is not an
     * AppCompatTextView.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatTextView channelNameText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView channelNumberText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView epgTitleText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView epgTimeText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView epgDescriptionText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView epgNextText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView errorText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView retryText;
    @NonNull public final ProgressBar loadingSpinner;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView audioTrackText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView subtitleTrackText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView qualityText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView speedText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView volumeText;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView brightnessText;
    @NonNull public final LinearLayoutCompat leftMenuList;
    @NonNull public final LinearLayoutCompat rightMenuList;
    @NonNull public final ConstraintLayout menuContainer;
    /**
     * A second PlayerView field beside playerView, found under its own ID. Nothing here compares
     * the two, so whether they are separate views depends on the layout alone.
     */
    @NonNull public final PlayerView secondaryPlayerView;
    @NonNull public final ProgressBar bufferSpinner;
    /**
     * Not looked up by ID: bind sets it to the root view itself, so it always equals root for
     * bindings that bind creates.
     */
    @NonNull public final ConstraintLayout overlayContainer;
    @NonNull public final ConstraintLayout hintContainer;
    @NonNull public final ProgressBar hintSpinner;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView hintText;
    /**
     * Like overlay and shadeView, kept as plain View, so no cast can fail for it and only its
     * presence is checked.
     */
    @NonNull public final View separatorView;
    @NonNull public final VerticalGridView channelGrid;
    @NonNull public final VerticalGridView categoryGrid;
    @NonNull public final View shadeView;
    @NonNull public final ConstraintLayout footerContainer;
    @NonNull public final VLCPlayer vlcPlayer;

    public PlayerLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull View overlay,
        @NonNull PlayerView playerView,
        @NonNull BluePlayerView bluePlayerView,
        @NonNull LinearLayout controlsRow,
        @NonNull ConstraintLayout progressContainer,
        @NonNull RelativeLayout topBar,
        @NonNull LinearLayout bottomBar,
        @NonNull ImageButton rewindButton,
        @NonNull AppCompatImageView thumbnailImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView timeText,
        @NonNull ImageButton playButton,
        @NonNull ConstraintLayout seekContainer,
        @NonNull ImageButton nextButton,
        @NonNull TextView durationText,
        @NonNull androidx.appcompat.widget.AppCompatSeekBar seekBar,
        @NonNull TextView elapsedText,
        @NonNull TextView bufferText,
        @NonNull TextView statusText,
        @NonNull ConstraintLayout infoPanel,
        @NonNull FrameLayout contentFrame,
        @NonNull Guideline leftGuideline,
        @NonNull Guideline centerGuideline,
        @NonNull Guideline rightGuideline,
        @NonNull ImageView logoImage,
        @NonNull androidx.appcompat.widget.AppCompatTextView channelNameText,
        @NonNull androidx.appcompat.widget.AppCompatTextView channelNumberText,
        @NonNull androidx.appcompat.widget.AppCompatTextView epgTitleText,
        @NonNull androidx.appcompat.widget.AppCompatTextView epgTimeText,
        @NonNull androidx.appcompat.widget.AppCompatTextView epgDescriptionText,
        @NonNull androidx.appcompat.widget.AppCompatTextView epgNextText,
        @NonNull androidx.appcompat.widget.AppCompatTextView errorText,
        @NonNull androidx.appcompat.widget.AppCompatTextView retryText,
        @NonNull ProgressBar loadingSpinner,
        @NonNull androidx.appcompat.widget.AppCompatTextView audioTrackText,
        @NonNull androidx.appcompat.widget.AppCompatTextView subtitleTrackText,
        @NonNull androidx.appcompat.widget.AppCompatTextView qualityText,
        @NonNull androidx.appcompat.widget.AppCompatTextView speedText,
        @NonNull androidx.appcompat.widget.AppCompatTextView volumeText,
        @NonNull androidx.appcompat.widget.AppCompatTextView brightnessText,
        @NonNull LinearLayoutCompat leftMenuList,
        @NonNull LinearLayoutCompat rightMenuList,
        @NonNull ConstraintLayout menuContainer,
        @NonNull PlayerView secondaryPlayerView,
        @NonNull ProgressBar bufferSpinner,
        @NonNull ConstraintLayout overlayContainer,
        @NonNull ConstraintLayout hintContainer,
        @NonNull ProgressBar hintSpinner,
        @NonNull androidx.appcompat.widget.AppCompatTextView hintText,
        @NonNull View separatorView,
        @NonNull VerticalGridView channelGrid,
        @NonNull VerticalGridView categoryGrid,
        @NonNull View shadeView,
        @NonNull ConstraintLayout footerContainer,
        @NonNull VLCPlayer vlcPlayer
    ) {
        // Plain reference copies. Every field is final, so each reference stays fixed for the life
        // of this object, and a freshly inflated layout needs a new binding rather than a
        // reassignment.
        this.root = root;
        this.overlay = overlay;
        this.playerView = playerView;
        this.bluePlayerView = bluePlayerView;
        this.controlsRow = controlsRow;
        this.progressContainer = progressContainer;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.rewindButton = rewindButton;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.playButton = playButton;
        this.seekContainer = seekContainer;
        this.nextButton = nextButton;
        this.durationText = durationText;
        this.seekBar = seekBar;
        this.elapsedText = elapsedText;
        this.bufferText = bufferText;
        this.statusText = statusText;
        this.infoPanel = infoPanel;
        this.contentFrame = contentFrame;
        this.leftGuideline = leftGuideline;
        this.centerGuideline = centerGuideline;
        this.rightGuideline = rightGuideline;
        this.logoImage = logoImage;
        this.channelNameText = channelNameText;
        this.channelNumberText = channelNumberText;
        this.epgTitleText = epgTitleText;
        this.epgTimeText = epgTimeText;
        this.epgDescriptionText = epgDescriptionText;
        this.epgNextText = epgNextText;
        this.errorText = errorText;
        this.retryText = retryText;
        this.loadingSpinner = loadingSpinner;
        this.audioTrackText = audioTrackText;
        this.subtitleTrackText = subtitleTrackText;
        this.qualityText = qualityText;
        this.speedText = speedText;
        this.volumeText = volumeText;
        this.brightnessText = brightnessText;
        this.leftMenuList = leftMenuList;
        this.rightMenuList = rightMenuList;
        this.menuContainer = menuContainer;
        this.secondaryPlayerView = secondaryPlayerView;
        this.bufferSpinner = bufferSpinner;
        this.overlayContainer = overlayContainer;
        this.hintContainer = hintContainer;
        this.hintSpinner = hintSpinner;
        this.hintText = hintText;
        this.separatorView = separatorView;
        this.channelGrid = channelGrid;
        this.categoryGrid = categoryGrid;
        this.shadeView = shadeView;
        this.footerContainer = footerContainer;
        this.vlcPlayer = vlcPlayer;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific API on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Overload for a tree with no parent: it inflates without parent LayoutParams and attaches
     * nowhere, leaving placement to the caller.
     */
    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null together with false keeps the attach branch in the next overload from
        // running, since that branch calls a method on parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the player layout and optionally attaches it. Precondition: when attachToParent is
     * true, parent must be non-null, because the attach step calls addView on it; with false,
     * parent may be null.
     */
    @NonNull
    public static PlayerLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always told not to attach, yet parent is still passed so the layout's
        // root gets LayoutParams generated from that parent. Attaching through the inflater would
        // make it return the parent instead of the inflated root, and bind needs the inflated
        // root, so the attach is done separately on the next line.
        View root = inflater.inflate(AppResources.LayoutIds.playerLayout, parent, false);
        // Attaching happens before binding, so if bind then throws for a missing or mistyped view,
        // the inflated tree stays added to parent.
        if (attachToParent) parent.addView(root);
        // Shares the lookup and validation path with callers that inflate the layout some other
        // way and call bind directly.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree whose root is the player layout's root. Each ID is
     * searched with ViewBindings.findChildViewById, which looks among the root's descendants
     * rather than matching the root itself; if view is not a ViewGroup it has no children to
     * search, so the first check already fails. The lookups run in field order and the first
     * failure ends the method, so later problems stay unreported.
     */
    @NonNull
    public static PlayerLayoutBinding bind(@NonNull View view) {
        // overlay keeps the plain View type, so no cast is involved and only presence is checked.
        View overlay = ViewBindings.findChildViewById(view, AppResources.ViewIds.overlayId);
        // missingId only builds the exception; the throw written at each call site ends the method
        // here, so every later line may assume the locals found before it are non-null.
        if (overlay == null) throw missingId(view, AppResources.ViewIds.overlayId);
        // The cast runs before the null test. Casting null is legal in Java, so an absent ID
        // reaches the test below, while a view found under this ID but of another class throws
        // ClassCastException right here.
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, AppResources.ViewIds.playerViewId);
        if (playerView == null) throw missingId(view, AppResources.ViewIds.playerViewId);
        BluePlayerView bluePlayerView = (BluePlayerView) ViewBindings.findChildViewById(view, AppResources.ViewIds.bluePlayerViewId);
        if (bluePlayerView == null) throw missingId(view, AppResources.ViewIds.bluePlayerViewId);
        LinearLayout controlsRow = (LinearLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.controlsRowId);
        if (controlsRow == null) throw missingId(view, AppResources.ViewIds.controlsRowId);
        ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.progressContainerId);
        if (progressContainer == null) throw missingId(view, AppResources.ViewIds.progressContainerId);
        RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.topBarId);
        if (topBar == null) throw missingId(view, AppResources.ViewIds.topBarId);
        LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.bottomBarId);
        if (bottomBar == null) throw missingId(view, AppResources.ViewIds.bottomBarId);
        ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(view, AppResources.ViewIds.rewindButtonId);
        if (rewindButton == null) throw missingId(view, AppResources.ViewIds.rewindButtonId);
        AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(view, AppResources.ViewIds.thumbnailImageId);
        if (thumbnailImage == null) throw missingId(view, AppResources.ViewIds.thumbnailImageId);
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.titleTextId);
        if (titleText == null) throw missingId(view, AppResources.ViewIds.titleTextId);
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.subtitleTextId);
        if (subtitleText == null) throw missingId(view, AppResources.ViewIds.subtitleTextId);
        TextView timeText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.timeTextId);
        if (timeText == null) throw missingId(view, AppResources.ViewIds.timeTextId);
        ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(view, AppResources.ViewIds.playButtonId);
        if (playButton == null) throw missingId(view, AppResources.ViewIds.playButtonId);
        ConstraintLayout seekContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.seekContainerId);
        if (seekContainer == null) throw missingId(view, AppResources.ViewIds.seekContainerId);
        ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(view, AppResources.ViewIds.nextButtonId);
        if (nextButton == null) throw missingId(view, AppResources.ViewIds.nextButtonId);
        TextView durationText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.durationTextId);
        if (durationText == null) throw missingId(view, AppResources.ViewIds.durationTextId);
        androidx.appcompat.widget.AppCompatSeekBar seekBar = (androidx.appcompat.widget.AppCompatSeekBar) ViewBindings.findChildViewById(view, AppResources.ViewIds.seekBarId);
        if (seekBar == null) throw missingId(view, AppResources.ViewIds.seekBarId);
        TextView elapsedText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.elapsedTextId);
        if (elapsedText == null) throw missingId(view, AppResources.ViewIds.elapsedTextId);
        TextView bufferText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.bufferTextId);
        if (bufferText == null) throw missingId(view, AppResources.ViewIds.bufferTextId);
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.statusTextId);
        if (statusText == null) throw missingId(view, AppResources.ViewIds.statusTextId);
        ConstraintLayout infoPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.infoPanelId);
        if (infoPanel == null) throw missingId(view, AppResources.ViewIds.infoPanelId);
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.contentFrameId);
        if (contentFrame == null) throw missingId(view, AppResources.ViewIds.contentFrameId);
        // Guidelines go through the same cast and null test as every other view, so removing one
        // from the layout fails bind even though nothing is drawn for it.
        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(view, AppResources.ViewIds.leftGuidelineId);
        if (leftGuideline == null) throw missingId(view, AppResources.ViewIds.leftGuidelineId);
        Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(view, AppResources.ViewIds.centerGuidelineId);
        if (centerGuideline == null) throw missingId(view, AppResources.ViewIds.centerGuidelineId);
        Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(view, AppResources.ViewIds.rightGuidelineId);
        if (rightGuideline == null) throw missingId(view, AppResources.ViewIds.rightGuidelineId);
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, AppResources.ViewIds.logoImageId);
        if (logoImage == null) throw missingId(view, AppResources.ViewIds.logoImageId);
        androidx.appcompat.widget.AppCompatTextView channelNameText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.channelNameTextId);
        if (channelNameText == null) throw missingId(view, AppResources.ViewIds.channelNameTextId);
        androidx.appcompat.widget.AppCompatTextView channelNumberText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.channelNumberTextId);
        if (channelNumberText == null) throw missingId(view, AppResources.ViewIds.channelNumberTextId);
        androidx.appcompat.widget.AppCompatTextView epgTitleText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.epgTitleTextId);
        if (epgTitleText == null) throw missingId(view, AppResources.ViewIds.epgTitleTextId);
        androidx.appcompat.widget.AppCompatTextView epgTimeText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.epgTimeTextId);
        if (epgTimeText == null) throw missingId(view, AppResources.ViewIds.epgTimeTextId);
        androidx.appcompat.widget.AppCompatTextView epgDescriptionText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.epgDescriptionTextId);
        if (epgDescriptionText == null) throw missingId(view, AppResources.ViewIds.epgDescriptionTextId);
        androidx.appcompat.widget.AppCompatTextView epgNextText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.epgNextTextId);
        if (epgNextText == null) throw missingId(view, AppResources.ViewIds.epgNextTextId);
        androidx.appcompat.widget.AppCompatTextView errorText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.errorTextId);
        if (errorText == null) throw missingId(view, AppResources.ViewIds.errorTextId);
        androidx.appcompat.widget.AppCompatTextView retryText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.retryTextId);
        if (retryText == null) throw missingId(view, AppResources.ViewIds.retryTextId);
        ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(view, AppResources.ViewIds.loadingSpinnerId);
        if (loadingSpinner == null) throw missingId(view, AppResources.ViewIds.loadingSpinnerId);
        androidx.appcompat.widget.AppCompatTextView audioTrackText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.audioTrackTextId);
        if (audioTrackText == null) throw missingId(view, AppResources.ViewIds.audioTrackTextId);
        androidx.appcompat.widget.AppCompatTextView subtitleTrackText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.subtitleTrackTextId);
        if (subtitleTrackText == null) throw missingId(view, AppResources.ViewIds.subtitleTrackTextId);
        androidx.appcompat.widget.AppCompatTextView qualityText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.qualityTextId);
        if (qualityText == null) throw missingId(view, AppResources.ViewIds.qualityTextId);
        androidx.appcompat.widget.AppCompatTextView speedText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.speedTextId);
        if (speedText == null) throw missingId(view, AppResources.ViewIds.speedTextId);
        androidx.appcompat.widget.AppCompatTextView volumeText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.volumeTextId);
        if (volumeText == null) throw missingId(view, AppResources.ViewIds.volumeTextId);
        androidx.appcompat.widget.AppCompatTextView brightnessText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.brightnessTextId);
        if (brightnessText == null) throw missingId(view, AppResources.ViewIds.brightnessTextId);
        LinearLayoutCompat leftMenuList = (LinearLayoutCompat) ViewBindings.findChildViewById(view, AppResources.ViewIds.leftMenuListId);
        if (leftMenuList == null) throw missingId(view, AppResources.ViewIds.leftMenuListId);
        LinearLayoutCompat rightMenuList = (LinearLayoutCompat) ViewBindings.findChildViewById(view, AppResources.ViewIds.rightMenuListId);
        if (rightMenuList == null) throw missingId(view, AppResources.ViewIds.rightMenuListId);
        ConstraintLayout menuContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.menuContainerId);
        if (menuContainer == null) throw missingId(view, AppResources.ViewIds.menuContainerId);
        // Cast to the same PlayerView class as playerView but searched under a separate ID.
        PlayerView secondaryPlayerView = (PlayerView) ViewBindings.findChildViewById(view, AppResources.ViewIds.secondaryPlayerViewId);
        if (secondaryPlayerView == null) throw missingId(view, AppResources.ViewIds.secondaryPlayerViewId);
        ProgressBar bufferSpinner = (ProgressBar) ViewBindings.findChildViewById(view, AppResources.ViewIds.bufferSpinnerId);
        if (bufferSpinner == null) throw missingId(view, AppResources.ViewIds.bufferSpinnerId);
        // The root is taken by cast instead of by lookup, so it throws ClassCastException if the
        // inflated root is not a ConstraintLayout. The cast runs only after the first 46 lookups
        // succeed, so when the root type is wrong and an earlier ID is also missing, the missing
        // ID is what gets reported.
        ConstraintLayout overlayContainer = (ConstraintLayout) view;
        // Lookups resume after the root cast. The hint views are searched from the same root as
        // all others, not from within hintContainer, so hintSpinner and hintText are found
        // wherever they sit in the tree.
        ConstraintLayout hintContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.hintContainerId);
        if (hintContainer == null) throw missingId(view, AppResources.ViewIds.hintContainerId);
        ProgressBar hintSpinner = (ProgressBar) ViewBindings.findChildViewById(view, AppResources.ViewIds.hintSpinnerId);
        if (hintSpinner == null) throw missingId(view, AppResources.ViewIds.hintSpinnerId);
        androidx.appcompat.widget.AppCompatTextView hintText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.ViewIds.hintTextId);
        if (hintText == null) throw missingId(view, AppResources.ViewIds.hintTextId);
        // separatorView and, further down, shadeView are kept as plain View like overlay, so their
        // lookups can fail only by absence.
        View separatorView = ViewBindings.findChildViewById(view, AppResources.ViewIds.separatorViewId);
        if (separatorView == null) throw missingId(view, AppResources.ViewIds.separatorViewId);
        VerticalGridView channelGrid = (VerticalGridView) ViewBindings.findChildViewById(view, AppResources.ViewIds.channelGridId);
        if (channelGrid == null) throw missingId(view, AppResources.ViewIds.channelGridId);
        VerticalGridView categoryGrid = (VerticalGridView) ViewBindings.findChildViewById(view, AppResources.ViewIds.categoryGridId);
        if (categoryGrid == null) throw missingId(view, AppResources.ViewIds.categoryGridId);
        View shadeView = ViewBindings.findChildViewById(view, AppResources.ViewIds.shadeViewId);
        if (shadeView == null) throw missingId(view, AppResources.ViewIds.shadeViewId);
        ConstraintLayout footerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, AppResources.ViewIds.footerContainerId);
        if (footerContainer == null) throw missingId(view, AppResources.ViewIds.footerContainerId);
        // Last lookup. Because the checks stop at the first absent ID, a tree that lacks several
        // of them reports only the earliest, and adding that one back may expose the next on the
        // following run.
        VLCPlayer vlcPlayer = (VLCPlayer) ViewBindings.findChildViewById(view, AppResources.ViewIds.vlcPlayerId);
        if (vlcPlayer == null) throw missingId(view, AppResources.ViewIds.vlcPlayerId);

        // Arguments follow the constructor's parameter order. overlayContainer is passed twice,
        // first in the root slot and again in its own slot, which is why both fields refer to the
        // same view.
        return new PlayerLayoutBinding(overlayContainer, overlay, playerView, bluePlayerView, controlsRow,
            progressContainer, topBar, bottomBar, rewindButton, thumbnailImage, titleText, subtitleText,
            timeText, playButton, seekContainer, nextButton, durationText, seekBar, elapsedText,
            bufferText, statusText, infoPanel, contentFrame, leftGuideline, centerGuideline, rightGuideline,
            logoImage, channelNameText, channelNumberText, epgTitleText, epgTimeText, epgDescriptionText,
            epgNextText, errorText, retryText, loadingSpinner, audioTrackText, subtitleTrackText,
            qualityText, speedText, volumeText, brightnessText, leftMenuList, rightMenuList, menuContainer, secondaryPlayerView,
            bufferSpinner, overlayContainer, hintContainer, hintSpinner, hintText, separatorView, channelGrid, categoryGrid, shadeView, footerContainer, vlcPlayer);
    }

    /**
     * Builds, but does not throw, the exception for an absent view, so call sites write throw
     * missingId(...) and each failed check visibly ends bind.
     */
    private static NullPointerException missingId(View view, int id) {
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // ends in a readable form such as package:id/entry instead of a bare integer. If the ID is
        // unknown to the view's resources, getResourceName throws Resources.NotFoundException
        // instead, and that exception is what leaves bind.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
