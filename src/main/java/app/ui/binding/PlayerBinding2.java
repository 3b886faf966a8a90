package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.PlayerView;

import com.jaldevan.android.vlcplayer.VLCPlayer;

/**
 * Holds one reference to each view of the player layout, resolved once in bind so callers need no
 * repeated lookups. Every field except root and bottomLayout is a view found under the root.
 */
public final class PlayerBinding2 implements A3.b_2 {
  @u.O_2 public final ConstraintLayout root;

  @u.O_2 public final PlayerView playerView;

  @u.O_2 public final AppCompatTextView titleText;

  @u.O_2 public final AppCompatTextView subtitleText;

  @u.O_2 public final AppCompatImageView posterImage;

  @u.O_2 public final AppCompatImageView thumbnailImage;

  @u.O_2 public final AppCompatImageView logoImage;

  @u.O_2 public final ImageButton backButton;

  @u.O_2 public final ConstraintLayout controlsLayout;

  @u.O_2 public final ConstraintLayout bottomLayout;

  @u.O_2 public final AppCompatTextView timeText;

  @u.O_2 public final Guideline guidelineStart;

  @u.O_2 public final Guideline guidelineTop;

  @u.O_2 public final Guideline guidelineEnd;

  @u.O_2 public final HorizontalGridView channelList;

  @u.O_2 public final AppCompatImageView playIcon;

  @u.O_2 public final AppCompatImageView pauseIcon;

  @u.O_2 public final AppCompatImageView rewindIcon;

  @u.O_2 public final ConstraintLayout controlsBar;

  @u.O_2 public final AppCompatImageView forwardIcon;

  @u.O_2 public final ConstraintLayout infoLayout;

  @u.O_2 public final PlayerView secondaryPlayerView;

  @u.O_2 public final AppCompatTextView durationText;

  @u.O_2 public final AppCompatTextView positionText;

  @u.O_2 public final AppCompatTextView channelNameText;

  @u.O_2 public final ProgressBar progressBar;

  @u.O_2 public final View dividerView;

  @u.O_2 public final VLCPlayer vlcPlayer;

  @u.O_2 public final FrameLayout overlayContainer;

  @u.O_2 public final AppCompatImageView closeIcon;

  @u.O_2 public final AppCompatTextView statusText;

  /**
   * Stores the references as given and checks none of them. bind is the path that ensures each one
   * was found and has the expected class.
   */
  public PlayerBinding2(@u.O_2 ConstraintLayout root, @u.O_2 PlayerView playerView,
      @u.O_2 AppCompatTextView titleText, @u.O_2 AppCompatTextView subtitleText,
      @u.O_2 AppCompatImageView posterImage, @u.O_2 AppCompatImageView thumbnailImage,
      @u.O_2 AppCompatImageView logoImage, @u.O_2 ImageButton backButton,
      @u.O_2 ConstraintLayout controlsLayout, @u.O_2 ConstraintLayout bottomLayout,
      @u.O_2 AppCompatTextView timeText, @u.O_2 Guideline guidelineStart,
      @u.O_2 Guideline guidelineTop, @u.O_2 Guideline guidelineEnd,
      @u.O_2 HorizontalGridView channelList, @u.O_2 AppCompatImageView playIcon,
      @u.O_2 AppCompatImageView pauseIcon, @u.O_2 AppCompatImageView rewindIcon,
      @u.O_2 ConstraintLayout controlsBar, @u.O_2 AppCompatImageView forwardIcon,
      @u.O_2 ConstraintLayout infoLayout, @u.O_2 PlayerView secondaryPlayerView,
      @u.O_2 AppCompatTextView durationText, @u.O_2 AppCompatTextView positionText,
      @u.O_2 AppCompatTextView channelNameText, @u.O_2 ProgressBar progressBar,
      @u.O_2 View dividerView, @u.O_2 VLCPlayer vlcPlayer,
      @u.O_2 FrameLayout overlayContainer, @u.O_2 AppCompatImageView closeIcon,
      @u.O_2 AppCompatTextView statusText) {
    this.root = root;
    this.playerView = playerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.logoImage = logoImage;
    this.backButton = backButton;
    this.controlsLayout = controlsLayout;
    this.bottomLayout = bottomLayout;
    this.timeText = timeText;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.channelList = channelList;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.rewindIcon = rewindIcon;
    this.controlsBar = controlsBar;
    this.forwardIcon = forwardIcon;
    this.infoLayout = infoLayout;
    this.secondaryPlayerView = secondaryPlayerView;
    this.durationText = durationText;
    this.positionText = positionText;
    this.channelNameText = channelNameText;
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.vlcPlayer = vlcPlayer;
    this.overlayContainer = overlayContainer;
    this.closeIcon = closeIcon;
    this.statusText = statusText;
  }

  /**
   * Returns the layout's top view, which is the same object as bottomLayout.
   */
  @Override
  @u.O_2
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @u.O_2
  public static PlayerBinding2 inflate(@u.O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @u.O_2
  public static PlayerBinding2 inflate(@u.O_2 LayoutInflater inflater,
      @u.Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // still supplies layout parameters. Attaching by hand below gives the same tree, and bind
    // receives the right view.
    View root = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and fails on the first one
   * absent, so the order decides which view is reported when several are missing. A view found
   * with the wrong class throws ClassCastException at its cast instead.
   */
  @u.O_2
  public static PlayerBinding2 bind(@u.O_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerView;
      PlayerView playerView = (PlayerView) A3.c_2.a(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.titleText;
      AppCompatTextView titleText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.posterImage;
      AppCompatImageView posterImage = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.thumbnailImage;
      AppCompatImageView thumbnailImage = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.logoImage;
      AppCompatImageView logoImage = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.backButton;
      ImageButton backButton = (ImageButton) A3.c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.controlsLayout;
      ConstraintLayout controlsLayout = (ConstraintLayout) A3.c_2.a(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // bottomLayout is the root view itself, not a descendant, so it needs no lookup or null
      // check, and root and bottomLayout are the same object. This cast runs after the first eight
      // lookups, so a missing earlier view is reported before a root of the wrong type.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.timeText;
      AppCompatTextView timeText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.guidelineStart;
      Guideline guidelineStart = (Guideline) A3.c_2.a(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.guidelineTop;
      Guideline guidelineTop = (Guideline) A3.c_2.a(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.guidelineEnd;
      Guideline guidelineEnd = (Guideline) A3.c_2.a(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.channelList;
      HorizontalGridView channelList = (HorizontalGridView) A3.c_2.a(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.playIcon;
      AppCompatImageView playIcon = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.pauseIcon;
      AppCompatImageView pauseIcon = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.rewindIcon;
      AppCompatImageView rewindIcon = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (rewindIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.controlsBar;
      ConstraintLayout controlsBar = (ConstraintLayout) A3.c_2.a(rootView, id);
      if (controlsBar == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.forwardIcon;
      AppCompatImageView forwardIcon = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.infoLayout;
      ConstraintLayout infoLayout = (ConstraintLayout) A3.c_2.a(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.secondaryPlayerView;
      PlayerView secondaryPlayerView = (PlayerView) A3.c_2.a(rootView, id);
      if (secondaryPlayerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.durationText;
      AppCompatTextView durationText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.positionText;
      AppCompatTextView positionText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.channelNameText;
      AppCompatTextView channelNameText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) A3.c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.dividerView;
      // Kept as an untyped View, so any view class at this id is accepted.
      View dividerView = A3.c_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.vlcPlayer;
      // VLCPlayer is itself a view in this layout. A view of another class at this id throws
      // ClassCastException.
      VLCPlayer vlcPlayer = (VLCPlayer) A3.c_2.a(rootView, id);
      if (vlcPlayer == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.overlayContainer;
      FrameLayout overlayContainer = (FrameLayout) A3.c_2.a(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.closeIcon;
      AppCompatImageView closeIcon = (AppCompatImageView) A3.c_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.statusText;
      AppCompatTextView statusText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new PlayerBinding2((ConstraintLayout) rootView, playerView, titleText, subtitleText,
          posterImage, thumbnailImage, logoImage, backButton, controlsLayout, bottomLayout,
          timeText, guidelineStart, guidelineTop, guidelineEnd, channelList, playIcon, pauseIcon,
          rewindIcon, controlsBar, forwardIcon, infoLayout, secondaryPlayerView, durationText,
          positionText, channelNameText, progressBar, dividerView, vlcPlayer, overlayContainer,
          closeIcon, statusText);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
