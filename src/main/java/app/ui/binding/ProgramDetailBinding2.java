/*
 * Binds the program detail layout to typed fields for a root ConstraintLayout, eight images, seven
 * text views and a divider. inflate produces the view tree from the layout resource, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves each child by id in a fixed
 * order and either builds the binding or throws, naming the first id that was not found.
 * contentLayout is not looked up: it is the root view itself, so it and rootLayout refer to the
 * same object.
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

public final class ProgramDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Set from the same root view as rootLayout in bind, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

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
   * Typed as plain View, so bind accepts any view class found under dividerView without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  public ProgramDetailBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull ImageView posterImage, @NonNull ImageView logoImage, @NonNull ImageView statusImage,
      @NonNull ImageView playImage, @NonNull ImageView favoriteImage,
      @NonNull ImageView recordImage, @NonNull ImageView menuImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView durationText,
      @NonNull TextView categoryText, @NonNull TextView descriptionText,
      @NonNull TextView channelText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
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
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use
    // constraint-specific methods without a cast.
    return rootLayout;
  }

  @NonNull
  public static ProgramDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the root tag are dropped and the root is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only
    // supplies layout params. The addView below does the attaching, which ensures bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(AppResources.LayoutIds.programDetail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramDetailBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.posterImage;
      // findChildViewById is generic in its return type, so a view found under this id that is not
      // an ImageView fails with ClassCastException at the assignment instead of returning null.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.logoImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.statusImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.playImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.favoriteImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailFavoriteImage;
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
      // Lookup order decides which id is reported: if both dividerView and channelText were
      // absent, the channelText check breaks out first and its name appears in the message.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ProgramDetailBinding2((ConstraintLayout) rootView, contentLayout, iconImage,
          posterImage, logoImage, statusImage, playImage, favoriteImage, recordImage, menuImage,
          titleText, subtitleText, timeText, durationText, categoryText, descriptionText,
          channelText, divider);
    }
    // Reached only by a break; id is the id whose lookup just returned null, and getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException rather than as a resource exception, so
    // a handler must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
