package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

import u.O_2;
import u.Q_2;

/**
 * Holds the eleven views of R.layout.detail_info. All are required, including the divider, so bind
 * either fills every field or throws.
 */
public final class DetailInfoBinding implements b_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final TextView titleText;

  @O_2
  public final TextView subtitleText;

  @O_2
  public final ImageView imageFirst;

  @O_2
  public final ImageView imageSecond;

  @O_2
  public final TextView textOne;

  @O_2
  public final TextView textTwo;

  @O_2
  public final TextView textThree;

  @O_2
  public final TextView textFour;

  @O_2
  public final TextView textFive;

  @O_2
  public final View divider;

  public DetailInfoBinding(@O_2 ConstraintLayout rootView, @O_2 TextView titleText,
      @O_2 TextView subtitleText, @O_2 ImageView imageFirst, @O_2 ImageView imageSecond,
      @O_2 TextView textOne, @O_2 TextView textTwo, @O_2 TextView textThree,
      @O_2 TextView textFour, @O_2 TextView textFive, @O_2 View divider) {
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
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static DetailInfoBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static DetailInfoBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. Attaching happens separately
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static DetailInfoBinding bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Checks run in field order and stop at the first null. When several views are missing, the
      // message names only the earliest one in this sequence.
      id = R.id.detail_title_text;
      TextView titleText = c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      TextView subtitleText = c_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = c_2.a(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = c_2.a(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = c_2.a(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = c_2.a(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = c_2.a(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = c_2.a(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = c_2.a(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root of the wrong type throws
      // ClassCastException rather than a missing-ID error.
      return new DetailInfoBinding((ConstraintLayout) rootView, titleText, subtitleText, imageFirst,
          imageSecond, textOne, textTwo, textThree, textFour, textFive, divider);
    }
    // id still holds the ID of the lookup that broke out, and it is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
