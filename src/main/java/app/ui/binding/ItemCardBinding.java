/*
 * Gives typed access to the views of the item_card layout. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by ID in a fixed order, then either wraps
 * them all in a new instance or throws, naming the first ID it could not find. The constructor
 * fills every field once and they are final, so a binding reflects the tree it was built from and
 * does not follow later changes to that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by
   * looking up an ID.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final View firstView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ConstraintLayout cardLayout,
      @NonNull SkyRoundCornerLayout roundCornerLayout, @NonNull AppCompatImageView thirdImageView,
      @NonNull View firstView, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull View secondView,
      @NonNull View thirdView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.cardLayout = cardLayout;
    this.roundCornerLayout = roundCornerLayout;
    this.thirdImageView = thirdImageView;
    this.firstView = firstView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout parameters from
    // parent without attaching the view; attaching happens separately below and only on request.
    View root = inflater.inflate(LayoutIds.item_card, parent, false);
    // With attachToParent true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the labeled block it still holds
    // the ID that failed; the code after the block turns that ID into the error message.
    int id;
    missingId: {
      id = ViewIds.card_first_image;
      // findChildViewById searches the root's descendants, not the root itself, so a null here
      // means no child carries this ID.
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.card_second_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = ViewIds.card_round_corner;
      SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayout == null) {
        break missingId;
      }

      id = ViewIds.card_third_image;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = ViewIds.card_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.card_first_text;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.card_second_text;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.card_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ViewIds.card_third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemCardBinding((ConstraintLayout) rootView, firstImageView, secondImageView,
          cardLayout, roundCornerLayout, thirdImageView, firstView, firstTextView, secondTextView,
          secondView, thirdView);
    }
    // Example: the two images are found but card_round_corner is not. id still holds
    // card_round_corner, getResourceName turns it into its package:type/entry name, and the thrown
    // message is that name after the fixed prefix. Lookups after the first failure never run, so
    // only one missing ID is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
