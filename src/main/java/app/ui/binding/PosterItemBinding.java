/*
 * Binds a poster cell: a ConstraintLayout root containing two images, a ShapeableImageView poster,
 * a divider and a title text. inflate builds the tree and passes the root to bind. bind casts the
 * root first, then requires each of the five children in turn and throws with the first missing
 * id. containerLayout and rootView end up as the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PosterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same view as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ShapeableImageView posterImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores references only. The constructor does not check that containerLayout is rootView,
   * although bind always passes the root for both.
   */
  public PosterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ShapeableImageView posterImage,
      @NonNull View divider, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.posterImage = posterImage;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back, not the parent, because attachToRoot is false. The manual addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Order of lookups decides the reported id. If the first image exists but the second is
      // absent, id is R.id.poster_image_second on exit.
      id = R.id.poster_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.poster_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.poster_image;
      // findChildViewById returns the requested type, so a poster view of another class with this
      // id fails with ClassCastException at this assignment, not with the missing-view exception.
      ShapeableImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.poster_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already cast into containerLayout.
      return new PosterItemBinding((ConstraintLayout) rootView, containerLayout, imageFirst,
          imageSecond, posterImage, divider, titleText);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
