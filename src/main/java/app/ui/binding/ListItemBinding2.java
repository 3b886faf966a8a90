/*
 * Holds typed references to the eleven required children of one list-item layout, plus its
 * ConstraintLayout root, so code filling the item needs no further searches. inflate builds the
 * view tree and passes it to bind. bind can also be called on its own with a tree inflated
 * elsewhere. bind resolves the children in the order the fields are declared and throws at the
 * first one missing, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ListItemBinding2 implements ViewBinding {

  /**
   * The top-level view of the item; getRoot hands back this same reference.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Only assigns fields and performs no checks. Callers that skip bind must themselves supply
   * non-null views that belong to the same tree.
   */
  public ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View view1,
      @NonNull View view2, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.root = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves later, such as by returning it
    // to a container that adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater only so the root's layout_* attributes are converted into the
    // parent's LayoutParams type; attaching is left to the explicit addView below.
    View root = inflater.inflate(AppResources.LayoutIds.listItem2, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first view that is missing.
    missingId: {
      id = AppResources.ViewIds.listItemView1;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A child with the right ID but an incompatible class throws ClassCastException
      // rather than counting as missing.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemView2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemLinearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemLinearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The image views are checked only after both linear layouts were found. If a linear layout
      // is missing, the image views are never looked at.
      id = AppResources.ViewIds.listItemImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemTextView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listItemTextView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Last required child; once it is found, all eleven references are known to be non-null.
      id = AppResources.ViewIds.listItemTextView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Requires the item's top-level view to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new ListItemBinding2((ConstraintLayout) rootView, view1, view2, linearLayout1,
          linearLayout2, imageView1, imageView2, textView1, textView2, textView3, textView4,
          textView5);
    }
    // Reached only through a break. The message names the first absent view, for example one
    // ending in listItemTextView3 if that text view were the earliest one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding ever escapes; the caller gets either a complete object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
