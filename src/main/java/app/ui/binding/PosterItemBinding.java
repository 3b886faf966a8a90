package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

import u.O_2;
import u.Q_2;

/**
 * Holds the views of R.layout.poster_item. All five looked-up views are required, and
 * containerLayout is the root itself.
 */
public final class PosterItemBinding implements b_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final ConstraintLayout containerLayout;

  @O_2
  public final ImageView imageFirst;

  @O_2
  public final ImageView imageSecond;

  @O_2
  public final ShapeableImageView posterImage;

  @O_2
  public final View divider;

  @O_2
  public final AppCompatTextView titleText;

  public PosterItemBinding(@O_2 ConstraintLayout rootView,
      @O_2 ConstraintLayout containerLayout, @O_2 ImageView imageFirst,
      @O_2 ImageView imageSecond, @O_2 ShapeableImageView posterImage,
      @O_2 View divider, @O_2 AppCompatTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.posterImage = posterImage;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static PosterItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static PosterItemBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. Attaching happens separately
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static PosterItemBinding bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when views are also missing.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Checks stop at the first null, and only that ID is reported.
      id = R.id.poster_image_first;
      ImageView imageFirst = c_2.a(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.poster_image_second;
      ImageView imageSecond = c_2.a(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ShapeableImageView posterImage = c_2.a(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_divider;
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.poster_title_text;
      AppCompatTextView titleText = c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and containerLayout are passed the same object.
      return new PosterItemBinding((ConstraintLayout) rootView, containerLayout, imageFirst,
          imageSecond, posterImage, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
