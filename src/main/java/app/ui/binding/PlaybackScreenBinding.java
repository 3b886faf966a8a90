/*
 * Gives typed access to the playback screen's views: text labels, images, frames, seven rows, a
 * paging indicator, a list, an animation view and a nested binding for the controls row. inflate
 * creates the layout and passes its root to bind. bind looks up each required child by ID in a
 * fixed order, stops and reports the first one missing, and otherwise builds the holder. The root
 * view is stored twice, as rootView and as actionsContainer, so both fields always point to the
 * same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.PagingIndicator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvobex.iptv.lite.AppResources;

public final class PlaybackScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Not a child lookup: bind fills this with the root itself, so it never takes part in the
   * missing-ID check.
   */
  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding built from the view with the controls ID rather than a plain view; the
   * children inside it are resolved by ImageTextRowBinding.bind.
   */
  @NonNull
  public final ImageTextRowBinding controls;

  @NonNull
  public final FrameLayout controlsOverlay;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final PagingIndicator pagingIndicator;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Only assigns fields. The parameter order follows the lookup order in bind, not the field
   * order, and the first and twenty-second arguments receive the same root object, so any change
   * to the list must keep the positions in step with the call in bind.
   */
  public PlaybackScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView iconImage,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText, @NonNull TextView infoText,
      @NonNull Button actionButton, @NonNull FrameLayout overlayFrame,
      @NonNull TextView messageText, @NonNull FrameLayout controlsOverlay,
      @NonNull ImageTextRowBinding controls, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull FrameLayout messageFrame, @NonNull RelativeLayout actionsContainer,
      @NonNull LinearLayout footerRow, @NonNull PagingIndicator pagingIndicator,
      @NonNull RecyclerView recyclerView, @NonNull TextView clockText, @NonNull TextView badgeText,
      @NonNull TextView durationText, @NonNull TextView progressText,
      @NonNull TextView channelText, @NonNull TextView genreText, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionsContainer = actionsContainer;
    this.animationView = animationView;
    this.badgeText = badgeText;
    this.channelText = channelText;
    this.clockText = clockText;
    this.contentFrame = contentFrame;
    this.controls = controls;
    this.controlsOverlay = controlsOverlay;
    this.durationText = durationText;
    this.footerRow = footerRow;
    this.genreText = genreText;
    this.iconImage = iconImage;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.infoText = infoText;
    this.messageFrame = messageFrame;
    this.messageText = messageText;
    this.overlayFrame = overlayFrame;
    this.pagingIndicator = pagingIndicator;
    this.progressText = progressText;
    this.ratingText = ratingText;
    this.recyclerView = recyclerView;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowSeven = rowSeven;
    this.rowSix = rowSix;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutResId = AppResources.LayoutIds.playback_screen;
    // Inflating with false returns the layout root itself; parent, when given, only supplies
    // layout params here, and attachment happens separately below.
    View root = inflater.inflate(layoutResId, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump to the error path after it, with id holding
    // the ID that was not found; the return inside is reached only if every lookup succeeds.
    missingId: {
      id = AppResources.ViewIds.animation_view;
      // findChildViewById is generic, so a view of a different class at any of these IDs throws
      // ClassCastException on assignment rather than the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The title field is looked up under the playback_title ID, so a rename of that ID in the
      // layout has to be matched here.
      id = AppResources.ViewIds.playback_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.controls_overlay;
      FrameLayout controlsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (controlsOverlay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.controls;
      // The controls child is fetched as a plain View, so only its absence is reported here.
      // Problems inside it surface from ImageTextRowBinding.bind, and id keeps the controls ID
      // until the next assignment.
      View controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }
      ImageTextRowBinding controls = ImageTextRowBinding.bind(controlsView);

      id = AppResources.ViewIds.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.row_six;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = AppResources.ViewIds.row_seven;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_frame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      // The actions container is the root cast to RelativeLayout, not a looked-up child. A root of
      // another type throws ClassCastException here, after all earlier lookups have succeeded, and
      // id is left unchanged.
      RelativeLayout actionsContainer = (RelativeLayout) rootView;

      id = AppResources.ViewIds.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paging_indicator;
      PagingIndicator pagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagingIndicator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.channel_text;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.genre_text;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root is passed as both the rootView and
      // the actionsContainer arguments.
      return new PlaybackScreenBinding(actionsContainer, animationView, iconImage, contentFrame,
          titleText, infoText, actionButton, overlayFrame, messageText, controlsOverlay, controls,
          rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, imageLeft, imageRight,
          messageFrame, actionsContainer, footerRow, pagingIndicator, recyclerView, clockText,
          badgeText, durationText, progressText, channelText, genreText, ratingText);
    }
    // id holds the ID of the first lookup that returned null. For example, if both clock_text and
    // rating_text are missing, clock_text is named because it is checked first. The failure is
    // raised as NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
