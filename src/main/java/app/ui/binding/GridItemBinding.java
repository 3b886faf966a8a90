/*
 * Holds typed references to the views of the grid_item layout: three FrameLayout and ImageView
 * pairs and three TextViews under a ConstraintLayout root. inflate builds the tree from grid_item
 * and hands its root to bind, which looks each child up by id in a fixed order and passes the
 * results to the constructor. bind can also be used on a tree inflated elsewhere. If any of the
 * nine children is missing, bind throws a NullPointerException naming it, and no binding is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  public GridItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameOne,
      @NonNull ImageView imageOne, @NonNull FrameLayout frameTwo, @NonNull ImageView imageTwo,
      @NonNull FrameLayout frameThree, @NonNull ImageView imageThree, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.imageOne = imageOne;
    this.frameTwo = frameTwo;
    this.imageTwo = imageTwo;
    this.frameThree = frameThree;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, which contains every view referenced
    // by the other fields.
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent while passing false lets the inflater create layout params suited to parent
    // without adding the view. The addView below attaches it only when asked, and attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out of this block with id still set to the failed id. For example, if
    // grid_frame_two is absent, the block is left there and the later lookups never run.
    missingId: {
      id = AppResources.ViewIds.grid_frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.grid_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view. The cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException. Several arguments share a type, so
      // swapping two would compile but bind the wrong views.
      return new GridItemBinding((ConstraintLayout) rootView, frameOne, imageOne, frameTwo,
          imageTwo, frameThree, imageThree, textOne, textTwo, textThree);
    }
    // The resource name turns the numeric id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
