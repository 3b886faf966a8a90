package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvobex.iptv.lite.R;

import u.O_2;
import u.Q_2;

/**
 * Holds the fourteen views of R.layout.program_detail. Every lookup is required, and innerLayout
 * is the root itself rather than a child view.
 */
public final class ProgramDetailBinding implements b_2 {
  @O_2
  public final RelativeLayout rootView;

  @O_2
  public final RelativeLayout innerLayout;

  @O_2
  public final ImageView iconImage;

  @O_2
  public final LinearLayout rowOne;

  @O_2
  public final LinearLayout rowTwo;

  @O_2
  public final LinearLayout rowThree;

  @O_2
  public final TextView titleText;

  @O_2
  public final ImageView badgeImage;

  @O_2
  public final LinearLayout rowFour;

  @O_2
  public final TextView detailOne;

  @O_2
  public final TextView detailTwo;

  @O_2
  public final TextView detailThree;

  @O_2
  public final TextView detailFour;

  @O_2
  public final TextView detailFive;

  @O_2
  public final TextView detailSix;

  public ProgramDetailBinding(@O_2 RelativeLayout rootView,
      @O_2 RelativeLayout innerLayout, @O_2 ImageView iconImage,
      @O_2 LinearLayout rowOne, @O_2 LinearLayout rowTwo, @O_2 LinearLayout rowThree,
      @O_2 TextView titleText, @O_2 ImageView badgeImage, @O_2 LinearLayout rowFour,
      @O_2 TextView detailOne, @O_2 TextView detailTwo, @O_2 TextView detailThree,
      @O_2 TextView detailFour, @O_2 TextView detailFive, @O_2 TextView detailSix) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.iconImage = iconImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.rowFour = rowFour;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
  }

  @Override
  @O_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @O_2
  public static ProgramDetailBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ProgramDetailBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. Attaching happens separately
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ProgramDetailBinding bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException, never the missing-ID error.
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      // The thirteen lookups run in field order and stop at the first null. Reordering them
      // changes which ID a broken layout reports.
      id = R.id.icon_image;
      ImageView iconImage = c_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = c_2.a(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = c_2.a(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = c_2.a(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.program_title_text;
      TextView titleText = c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = c_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = c_2.a(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.detail_one;
      TextView detailOne = c_2.a(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = R.id.detail_two;
      TextView detailTwo = c_2.a(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.detail_three;
      TextView detailThree = c_2.a(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = R.id.detail_four;
      TextView detailFour = c_2.a(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = R.id.detail_five;
      TextView detailFive = c_2.a(rootView, id);
      if (detailFive == null) {
        break missingId;
      }

      id = R.id.detail_six;
      TextView detailSix = c_2.a(rootView, id);
      if (detailSix == null) {
        break missingId;
      }

      // rootView and innerLayout are passed the same object, so changes through either field
      // affect one view.
      return new ProgramDetailBinding((RelativeLayout) rootView, innerLayout, iconImage, rowOne,
          rowTwo, rowThree, titleText, badgeImage, rowFour, detailOne, detailTwo, detailThree,
          detailFour, detailFive, detailSix);
    }
    // id still holds the lookup that failed first, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
