/*
 * Wraps one inflated card layout so callers reach its seven required child views through final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which fetches every
 * child by ID in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find. An instance keeps only the references taken at bind time, so it stays tied to
 * that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.dorvobex.iptv.lite.AppResources;

public final class ImageCardBinding3 implements ViewBinding {

  /**
   * Same object as the view handed to bind, cast there to ConstraintLayout; getRoot returns it to
   * satisfy the ViewBinding contract.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure none of
   * them is null.
   */
  public ImageCardBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ShapeableImageView shapeableImageView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View view1, @NonNull AppCompatTextView textView1) {
    this.root = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.shapeableImageView = shapeableImageView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.view1 = view1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // the parent's type, yet still return the layout's own root, which bind needs.
    View root = inflater.inflate(AppResources.LayoutIds.imageCard3, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding3 bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first view that is missing.
    missingId: {
      id = AppResources.ViewIds.imageCardImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageCardImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageCardShapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageCardConstraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageCardConstraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageCardView1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageCardTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ImageCardBinding3((ConstraintLayout) rootView, imageView1, imageView2,
          shapeableImageView, constraintLayout1, constraintLayout2, view1, textView1);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
