/*
 * Binds an image preview layout whose ConstraintLayout root holds two required images and two
 * optional views, a title text and a divider. inflate creates the tree and passes it to bind. bind
 * throws only when one of the two images is missing, and stores null for an absent title or
 * divider. Code reading titleText or divider must therefore check for null first.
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

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Null when the inflated layout has no title view; bind does not require it.
   */
  @Nullable
  public final TextView titleText;

  /**
   * Null when the layout has no divider view; like titleText, it is never checked in bind.
   */
  @Nullable
  public final View divider;

  public ImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @Nullable TextView titleText, @Nullable View divider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the preview root, not the parent, because attachToRoot is false. The manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Only the two images can trigger the exception; id stays on R.id.second_image or earlier
      // when the block is left.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // No null check here: a missing title leaves titleText null and the binding is still built.
      // The assignment to id only matters for the failure path, which these two lookups cannot
      // reach.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);

      // Same as the title: an absent divider is stored as null rather than reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);

      return new ImagePreviewBinding((ConstraintLayout) rootView, containerLayout, firstImage,
          secondImage, titleText, divider);
    }
    // Reached only from the two image checks above, so the message can name only first_image or
    // second_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
