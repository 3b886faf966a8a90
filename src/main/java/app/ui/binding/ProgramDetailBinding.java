/*
 * Binds a program detail layout whose RelativeLayout root holds an icon, four linear rows, a
 * title, a badge image and six detail texts. The two inflate overloads build the tree and delegate
 * to bind, which casts the root, then requires thirteen children in a fixed order. The first child
 * that cannot be found ends the lookups and becomes the id named in the exception. innerLayout is
 * not a child but the root itself, so the binding carries fourteen required views over fifteen
 * fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvobex.iptv.lite.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProgramDetailBinding implements ViewBinding {
  /**
   * rootView and innerLayout refer to the same RelativeLayout once built through bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final TextView detailSix;

  /**
   * Fifteen positional parameters, many of the same type, so argument order must match the field
   * order exactly. bind is the only path that checks the views exist.
   */
  public ProgramDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout innerLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull TextView titleText, @NonNull ImageView badgeImage, @NonNull LinearLayout rowFour,
      @NonNull TextView detailOne, @NonNull TextView detailTwo, @NonNull TextView detailThree,
      @NonNull TextView detailFour, @NonNull TextView detailFive, @NonNull TextView detailSix) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout attributes are not applied, so the caller must
    // give layout params when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the program root that bind needs, not the
    // parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Thirteen lookups run in sequence and the block is left at the first null. If rows three and
    // four are both absent, the message names R.id.row_three, because id is overwritten only by
    // lookups that are reached.
    missingId: {
      // The cast comes before any lookup. A root of another type throws ClassCastException before
      // any missing view can be reported.
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The four rows are separate fields. A row found under the wrong type throws
      // ClassCastException at the assignment rather than breaking out.
      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The title uses the program_title_text id; other bindings' title ids are distinct resource
      // entries.
      id = R.id.program_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      // The six detail texts are checked in numeric order, so a gap in the middle stops the
      // lookups there and hides any later gaps.
      id = R.id.detail_one;
      TextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = R.id.detail_two;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.detail_three;
      TextView detailThree = ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = R.id.detail_four;
      TextView detailFour = ViewBindings.findChildViewById(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = R.id.detail_five;
      TextView detailFive = ViewBindings.findChildViewById(rootView, id);
      if (detailFive == null) {
        break missingId;
      }

      id = R.id.detail_six;
      TextView detailSix = ViewBindings.findChildViewById(rootView, id);
      if (detailSix == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView. It is the same object already stored in
      // innerLayout.
      return new ProgramDetailBinding((RelativeLayout) rootView, innerLayout, iconImage, rowOne,
          rowTwo, rowThree, titleText, badgeImage, rowFour, detailOne, detailTwo, detailThree,
          detailFour, detailFive, detailSix);
    }
    // Only a break reaches here, so id is always the id whose lookup returned null.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
