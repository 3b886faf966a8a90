/*
 * Binds a player screen layout into one object of typed, non-null references. The layout holds an
 * EPGView, a vertical channel list, a PlayerView and a VLCPlayer view, several spinners, a
 * progress bar, text labels and six guidelines. inflate creates the view tree, adds it to a parent
 * if asked, and passes the root to bind; bind may also be given a root inflated elsewhere. bind
 * resolves twenty-seven children by id one after another and throws through missingId at the first
 * absent one. It then builds the binding, with the root view filling two of its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.android.vlcplayer.VLCPlayer;
import com.alletec.player.customviews.epg.EPGView;

/**
 * All twenty-nine fields are final and set once by the constructor, so the binding is a fixed set
 * of references into a single inflated tree.
 */
public final class PlayerEpgLayoutBinding implements ViewBinding {

	/**
	 * Cast from rootView, not found by id. getRoot returns this view.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final Guideline bottomGuideline;

	@NonNull
	public final ImageView posterImage;

	@NonNull
	public final ConstraintLayout playerContainer;

	@NonNull
	public final ConstraintLayout infoPanel;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final ConstraintLayout epgContainer;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final Guideline topGuideline;

	@NonNull
	public final Guideline middleGuideline;

	@NonNull
	public final Guideline sideGuideline;

	@NonNull
	public final ImageView channelLogo;

	@NonNull
	public final CardView channelCard;

	@NonNull
	public final EPGView epgView;

	/**
	 * After bind this is the same object as rootLayout, so setting a property through either
	 * field, or through getRoot(), changes the single root ConstraintLayout.
	 */
	@NonNull
	public final ConstraintLayout overlayLayout;

	/**
	 * Declared as plain View, so no particular view type is required under the divider ids.
	 */
	@NonNull
	public final View dividerTop;

	@NonNull
	public final View dividerBottom;

	@NonNull
	public final CardView previewCard;

	@NonNull
	public final PlayerView playerView;

	@NonNull
	public final ProgressBar loadingSpinner;

	@NonNull
	public final ProgressBar bufferSpinner;

	@NonNull
	public final AppCompatTextView clockText;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final AppCompatTextView statusText;

	@NonNull
	public final AppCompatTextView durationText;

	@NonNull
	public final VerticalGridView channelList;

	/**
	 * The binding holds references to both the playerView and vlcPlayer surfaces and does nothing
	 * further with either.
	 */
	@NonNull
	public final VLCPlayer vlcPlayer;

	/**
	 * Parameter order differs from field declaration order. For example, bottomGuideline is
	 * declared second among the fields but is the eleventh parameter, so callers must follow this
	 * list exactly when passing arguments by position.
	 */
	public PlayerEpgLayoutBinding(
		@NonNull ConstraintLayout rootLayout,
		@NonNull ImageView posterImage,
		@NonNull ConstraintLayout playerContainer,
		@NonNull ConstraintLayout infoPanel,
		@NonNull AppCompatTextView titleText,
		@NonNull AppCompatTextView subtitleText,
		@NonNull ConstraintLayout epgContainer,
		@NonNull Guideline startGuideline,
		@NonNull Guideline endGuideline,
		@NonNull Guideline topGuideline,
		@NonNull Guideline bottomGuideline,
		@NonNull Guideline middleGuideline,
		@NonNull Guideline sideGuideline,
		@NonNull ImageView channelLogo,
		@NonNull CardView channelCard,
		@NonNull EPGView epgView,
		@NonNull ConstraintLayout overlayLayout,
		@NonNull View dividerTop,
		@NonNull View dividerBottom,
		@NonNull CardView previewCard,
		@NonNull PlayerView playerView,
		@NonNull ProgressBar loadingSpinner,
		@NonNull ProgressBar bufferSpinner,
		@NonNull AppCompatTextView clockText,
		@NonNull ProgressBar progressBar,
		@NonNull AppCompatTextView statusText,
		@NonNull AppCompatTextView durationText,
		@NonNull VerticalGridView channelList,
		@NonNull VLCPlayer vlcPlayer
	) {

		this.rootLayout = rootLayout;
		this.posterImage = posterImage;
		this.playerContainer = playerContainer;
		this.infoPanel = infoPanel;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.epgContainer = epgContainer;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.topGuideline = topGuideline;
		this.bottomGuideline = bottomGuideline;
		this.middleGuideline = middleGuideline;
		this.sideGuideline = sideGuideline;
		this.channelLogo = channelLogo;
		this.channelCard = channelCard;
		this.epgView = epgView;
		this.overlayLayout = overlayLayout;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.previewCard = previewCard;
		this.playerView = playerView;
		this.loadingSpinner = loadingSpinner;
		this.bufferSpinner = bufferSpinner;
		this.clockText = clockText;
		this.progressBar = progressBar;
		this.statusText = statusText;
		this.durationText = durationText;
		this.channelList = channelList;
		this.vlcPlayer = vlcPlayer;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {

		return rootLayout;
	}

	/**
	 * Inflates with no parent and no attachment. The caller must add getRoot() to a container
	 * itself.
	 */
	@NonNull
	public static PlayerEpgLayoutBinding inflate(@NonNull LayoutInflater inflater) {

		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlayerEpgLayoutBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {

		// The inflater is always given false. The parent, when non-null, only provides layout
		// params for the root, and attaching is left to the step below.
		final View root = inflater.inflate(
			com.dorvobex.iptv.lite.AppResources.LayoutIds.playerEpgLayout,
			parent,
			false
		);

		// With attachToParent true and a null parent, addView runs on null and throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * Each step looks up one id below rootView, casts the result to the expected type, and stops
	 * through missingId if the lookup yields null. A view of the wrong type under an id fails the
	 * cast with ClassCastException rather than producing the missing-view message.
	 */
	@NonNull
	public static PlayerEpgLayoutBinding bind(@NonNull View rootView) {

		int id;

		// Lookups run in this fixed order, so when several ids are absent only the first one
		// reached is named. For example, a layout lacking both posterImage and epgView reports the
		// poster image's id.
		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerPosterImage;
		ImageView posterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

		if (posterImage == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerContainer;
		ConstraintLayout playerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

		if (playerContainer == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerInfoPanel;
		ConstraintLayout infoPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

		if (infoPanel == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerTitleText;
		AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (titleText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerSubtitleText;
		AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (subtitleText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerEpgContainer;
		ConstraintLayout epgContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

		if (epgContainer == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerStartGuideline;
		Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (startGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerEndGuideline;
		Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (endGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerTopGuideline;
		Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (topGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerBottomGuideline;
		Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (bottomGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerMiddleGuideline;
		Guideline middleGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (middleGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerSideGuideline;
		Guideline sideGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (sideGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerChannelLogo;
		ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);

		if (channelLogo == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerChannelCard;
		CardView channelCard = (CardView) ViewBindings.findChildViewById(rootView, id);

		if (channelCard == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerEpgView;
		EPGView epgView = (EPGView) ViewBindings.findChildViewById(rootView, id);

		if (epgView == null) {
			return missingId(rootView, id);
		}

		// The root is cast partway through. A root that is not a ConstraintLayout fails only after
		// the fifteen lookups before this line succeed, and a missing id earlier in the order is
		// reported first.
		final ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerDividerTop;
		// No cast is applied to the dividers, so any view type found under these ids is accepted.
		View dividerTop = ViewBindings.findChildViewById(rootView, id);

		if (dividerTop == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerDividerBottom;
		View dividerBottom = ViewBindings.findChildViewById(rootView, id);

		if (dividerBottom == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerPreviewCard;
		CardView previewCard = (CardView) ViewBindings.findChildViewById(rootView, id);

		if (previewCard == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerView;
		PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);

		if (playerView == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerLoadingSpinner;
		ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);

		if (loadingSpinner == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerBufferSpinner;
		ProgressBar bufferSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);

		if (bufferSpinner == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerClockText;
		AppCompatTextView clockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (clockText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerProgressBar;
		ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);

		if (progressBar == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerStatusText;
		AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (statusText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerDurationText;
		AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (durationText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerChannelList;
		VerticalGridView channelList = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);

		if (channelList == null) {
			return missingId(rootView, id);
		}

		// vlcPlayer is the last lookup, so its id appears in the failure message only when every
		// other child was found.
		id = com.dorvobex.iptv.lite.AppResources.ViewIds.vlcPlayer;
		VLCPlayer vlcPlayer = (VLCPlayer) ViewBindings.findChildViewById(rootView, id);

		if (vlcPlayer == null) {
			return missingId(rootView, id);
		}

		// The root layout is passed both as the binding root and as the overlay layout.
		return new PlayerEpgLayoutBinding(
			overlayLayout,
			posterImage,
			playerContainer,
			infoPanel,
			titleText,
			subtitleText,
			epgContainer,
			startGuideline,
			endGuideline,
			topGuideline,
			bottomGuideline,
			middleGuideline,
			sideGuideline,
			channelLogo,
			channelCard,
			epgView,
			overlayLayout,
			dividerTop,
			dividerBottom,
			previewCard,
			playerView,
			loadingSpinner,
			bufferSpinner,
			clockText,
			progressBar,
			statusText,
			durationText,
			channelList,
			vlcPlayer
		);
	}

	/**
	 * Always throws. The binding return type only lets each failure branch in bind read as return
	 * missingId(...).
	 */
	@NonNull
	private static PlayerEpgLayoutBinding missingId(@NonNull View rootView, int id) {

		// getResourceName converts the numeric id into its package:type/entry name for the
		// message. An id unknown to these resources makes this call throw instead.
		final String missingId = rootView
			.getResources()
			.getResourceName(id);

		// The failure is raised as a NullPointerException carrying the readable resource name, so
		// the log shows which view the layout lacks.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
