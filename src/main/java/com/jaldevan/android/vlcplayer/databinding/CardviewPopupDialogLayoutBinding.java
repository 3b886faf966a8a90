/*
 * Wraps the cardview_popup_dialog_layout layout so callers get its FrameLayout root, one image
 * view and one text view as typed fields instead of looking them up by id. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child and constructs the
 * instance, and it can also be called directly on a tree inflated elsewhere. If a child is
 * missing, bind throws a NullPointerException naming the id, so a returned instance always has
 * every field set.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardviewPopupDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePopupItem;

  @NonNull
  public final TextView textPopupItem;

  private CardviewPopupDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imagePopupItem, @NonNull TextView textPopupItem) {
    this.rootView = rootView;
    this.imagePopupItem = imagePopupItem;
    this.textPopupItem = textPopupItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params here.
    // Attaching is done separately below through addView.
    View root = inflater.inflate(R.layout.cardview_popup_dialog_layout, parent, false);
    // parent is marked @Nullable, but passing true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPopupDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    // Reaching the return means both views were present.
    missingId: {
      id = R.id.image_popup_item;
      ImageView imagePopupItem = ViewBindings.findChildViewById(rootView, id);
      if (imagePopupItem == null) {
        break missingId;
      }

      id = R.id.text_popup_item;
      TextView textPopupItem = ViewBindings.findChildViewById(rootView, id);
      if (textPopupItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CardviewPopupDialogLayoutBinding((FrameLayout) rootView, imagePopupItem,
          textPopupItem);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
