/*
 * Wraps one inflated detail panel and exposes its eleven required views as final fields: a title,
 * a subtitle, two images, five numbered texts and a divider, plus the ConstraintLayout root. The
 * inflate overloads create the tree from the detail layout and pass its root to bind. bind is also
 * the entry point for a view that was inflated elsewhere. bind checks the ten child views one at a
 * time in a fixed order and returns a binding only when every one is found. Otherwise it throws
 * with the resource name of the first missing view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Field order mirrors both the constructor parameters and the lookup order in bind. Keep all three
 * in step when adding a view.
 */
public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final View divider;

  /**
   * The parameters are positional and several share the type TextView, so swapping two arguments
   * compiles but binds the wrong views.
   */
  public DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params. It is suitable when the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params while
    // still returning the root, not the parent. addView then attaches it when asked, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The lookups run in order and stop at the first null. If the second image and every text are
    // absent, the message names only R.id.image_second, because id still holds it when the block
    // is left.
    missingId: {
      // Lookup order affects only which id a failure reports, not the resulting binding.
      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a ConstraintLayout
      // but has every child fails here with ClassCastException, not with the missing-view
      // exception.
      return new DetailInfoBinding((ConstraintLayout) rootView, titleText, subtitleText, imageFirst,
          imageSecond, textOne, textTwo, textThree, textFour, textFive, divider);
    }
    // Only reachable through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
