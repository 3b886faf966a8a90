/*
 * Binds the program row layout. inflate builds the view tree from its layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind resolves an icon image first, then seven
 * more images, seven text views and a divider, in the order listed. It stops at the first id that
 * is not found and throws with that id's resource name. contentLayout is the root view cast to
 * ConstraintLayout, so it and rootLayout are the same object; only the sixteen looked-up children
 * are separate views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ProgramRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the root itself rather than a nested layout, because bind assigns it from the cast
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView channelText;

  /**
   * Typed as plain View, so any view class found under dividerView is accepted.
   */
  @NonNull
  public final View divider;

  public ProgramRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView posterImage,
      @NonNull ImageView logoImage, @NonNull ImageView statusImage, @NonNull ImageView playImage,
      @NonNull ImageView favoriteImage, @NonNull ImageView recordImage,
      @NonNull ImageView menuImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView durationText, @NonNull TextView categoryText,
      @NonNull TextView descriptionText, @NonNull TextView channelText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.posterImage = posterImage;
    this.logoImage = logoImage;
    this.statusImage = statusImage;
    this.playImage = playImage;
    this.favoriteImage = favoriteImage;
    this.recordImage = recordImage;
    this.menuImage = menuImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.channelText = channelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, the same object as contentLayout, narrowed to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ProgramRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's own layout params and does not attach the
    // row; the caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root rather than the parent;
    // passing a non-null parent still lets the root keep its layout parameters.
    View root = inflater.inflate(AppResources.LayoutIds.programRow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.iconImage;
      // The icon is checked before the root is cast, so for a root that lacks iconImage the
      // missing-view message wins even if the root is not a ConstraintLayout.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // From here on, a root of the wrong type throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.favoriteImage;
      // The result type is inferred from the variable, so a view under favoriteImage that is not
      // an ImageView throws ClassCastException on assignment.
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recordImage;
      ImageView recordImage = ViewBindings.findChildViewById(rootView, id);
      if (recordImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.channelText;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dividerView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All sixteen children were found non-null by this point, so every constructor argument
      // meets its @NonNull annotation.
      return new ProgramRowBinding((ConstraintLayout) rootView, iconImage, contentLayout,
          posterImage, logoImage, statusImage, playImage, favoriteImage, recordImage, menuImage,
          titleText, subtitleText, timeText, durationText, categoryText, descriptionText,
          channelText, divider);
    }
    // Only a break reaches this line, and id then names the failing lookup. For example, if
    // titleText is absent after all eight images succeed, id is titleText and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
