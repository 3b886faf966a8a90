/*
 * Holds typed references to every view of the player screen. These include two media3 player
 * views, a second player view type from an imported library, the overlay and control icons, text
 * fields, guidelines and a horizontal channel list. inflate builds the layout, attaches it to a
 * parent if asked, and hands the tree to bind. bind resolves each of the thirty children by id in
 * a fixed sequence and stops at the first one that is absent, throwing an exception that names it.
 * The root is cast to ConstraintLayout and is referenced by two fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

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

public final class PlayerBinding2 implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and bottomLayout holds the same object.
   */
  @NonNull public final ConstraintLayout root;

  /**
   * playerView and secondaryPlayerView have the same type but are looked up under separate ids.
   */
  @NonNull public final PlayerView playerView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatImageView posterImage;

  @NonNull public final AppCompatImageView thumbnailImage;

  @NonNull public final AppCompatImageView logoImage;

  @NonNull public final ImageButton backButton;

  @NonNull public final ConstraintLayout controlsLayout;

  /**
   * Not found by id: bind assigns the root itself here, so changes made through bottomLayout
   * affect the same view as root.
   */
  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final AppCompatTextView timeText;

  /**
   * The three guideline fields are required like any other view, so a layout without them fails
   * bind even though guidelines draw nothing.
   */
  @NonNull public final Guideline guidelineStart;

  @NonNull public final Guideline guidelineTop;

  @NonNull public final Guideline guidelineEnd;

  /**
   * A leanback HorizontalGridView, which is a RecyclerView; its items come from whatever adapter
   * the caller attaches.
   */
  @NonNull public final HorizontalGridView channelList;

  @NonNull public final AppCompatImageView playIcon;

  @NonNull public final AppCompatImageView pauseIcon;

  @NonNull public final AppCompatImageView rewindIcon;

  @NonNull public final ConstraintLayout controlsBar;

  @NonNull public final AppCompatImageView forwardIcon;

  @NonNull public final ConstraintLayout infoLayout;

  @NonNull public final PlayerView secondaryPlayerView;

  @NonNull public final AppCompatTextView durationText;

  @NonNull public final AppCompatTextView positionText;

  @NonNull public final AppCompatTextView channelNameText;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final View dividerView;

  /**
   * Typed as the imported VLCPlayer view, so the layout must place that class or a subclass under
   * the vlcPlayer id.
   */
  @NonNull public final VLCPlayer vlcPlayer;

  @NonNull public final FrameLayout overlayContainer;

  @NonNull public final AppCompatImageView closeIcon;

  @NonNull public final AppCompatTextView statusText;

  /**
   * Many parameters share a type, for example eight AppCompatImageView and seven
   * AppCompatTextView. The compiler cannot catch swapped arguments, so this order must match the
   * call at the end of bind exactly.
   */
  public PlayerBinding2(@NonNull ConstraintLayout root, @NonNull PlayerView playerView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView posterImage, @NonNull AppCompatImageView thumbnailImage,
      @NonNull AppCompatImageView logoImage, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout controlsLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView timeText, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineEnd,
      @NonNull HorizontalGridView channelList, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView pauseIcon, @NonNull AppCompatImageView rewindIcon,
      @NonNull ConstraintLayout controlsBar, @NonNull AppCompatImageView forwardIcon,
      @NonNull ConstraintLayout infoLayout, @NonNull PlayerView secondaryPlayerView,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView positionText,
      @NonNull AppCompatTextView channelNameText, @NonNull ProgressBar progressBar,
      @NonNull View dividerView, @NonNull VLCPlayer vlcPlayer,
      @NonNull FrameLayout overlayContainer, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatTextView statusText) {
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
    // All fields are final, so a binding keeps pointing at the views it was built with for its
    // whole life.
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view that bind received, which is the inflated tree when created
    // through inflate.
    return root;
  }

  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout parameters from parent; attaching,
    // if any, is done once by the explicit addView below.
    View root = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.player, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, and id is set before each one. When several views are
      // missing, the exception names only the earliest in the sequence.
      id = com.dorvobex.iptv.lite.AppResources.ViewIds.playerView;
      // findChildViewById returns null when no view under rootView has this id. That null, not an
      // exception, is what triggers the break.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.posterImage;
      AppCompatImageView posterImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.thumbnailImage;
      AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.logoImage;
      AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.controlsLayout;
      ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // There is no lookup and no null check for this field; the root is cast directly. The first
      // eight lookups run before this cast, so a root that is not a ConstraintLayout passes them
      // and then fails here with ClassCastException.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      // Lookups resume after the bottomLayout cast and follow the same set-id, look-up, check
      // pattern.
      id = com.dorvobex.iptv.lite.AppResources.ViewIds.timeText;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.guidelineStart;
      // Each guideline cast throws ClassCastException if the view under this id is not a
      // Guideline; the same holds for every typed lookup in this method.
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.channelList;
      // The cast to HorizontalGridView requires the layout to declare exactly that class or a
      // subclass here.
      HorizontalGridView channelList = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.playIcon;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.pauseIcon;
      AppCompatImageView pauseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.rewindIcon;
      AppCompatImageView rewindIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewindIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.controlsBar;
      ConstraintLayout controlsBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsBar == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.forwardIcon;
      AppCompatImageView forwardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.infoLayout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.secondaryPlayerView;
      // Uses a different id from playerView, so the two fields can hold separate PlayerView
      // instances.
      PlayerView secondaryPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryPlayerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.durationText;
      AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.positionText;
      AppCompatTextView positionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.channelNameText;
      AppCompatTextView channelNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.dividerView;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.vlcPlayer;
      // If the layout places another view type under this id, the cast fails before the remaining
      // three lookups run.
      VLCPlayer vlcPlayer = (VLCPlayer) ViewBindings.findChildViewById(rootView, id);
      if (vlcPlayer == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.overlayContainer;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.closeIcon;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.statusText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast once more for the first argument; it is the same object passed again as
      // bottomLayout.
      return new PlayerBinding2((ConstraintLayout) rootView, playerView, titleText, subtitleText,
          posterImage, thumbnailImage, logoImage, backButton, controlsLayout, bottomLayout,
          timeText, guidelineStart, guidelineTop, guidelineEnd, channelList, playIcon, pauseIcon,
          rewindIcon, controlsBar, forwardIcon, infoLayout, secondaryPlayerView, durationText,
          positionText, channelNameText, progressBar, dividerView, vlcPlayer, overlayContainer,
          closeIcon, statusText);
    }
    // Example: if closeIcon and statusText are both absent, closeIcon is checked first. The break
    // leaves id at closeIcon, so the message reports that resource name and never mentions
    // statusText.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message names the missing view,
    // instead of leaving a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
