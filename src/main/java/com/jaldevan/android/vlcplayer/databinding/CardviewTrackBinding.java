/*
 * Wraps the cardview_track layout, exposing its FrameLayout root, a LinearLayout and a TextView as
 * typed fields. inflate builds the tree and always finishes in bind, which can also wrap a tree
 * inflated elsewhere. bind checks the two children in order and throws a NullPointerException
 * naming the first id it cannot find. A returned instance therefore never holds a null view.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardviewTrackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView sfText;

  private CardviewTrackBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout sfLinear,
      @NonNull TextView sfText) {
    this.rootView = rootView;
    this.sfLinear = sfLinear;
    this.sfText = sfText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not passed to the inflater; the root is added by addView below
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTrackBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first missing view ends the block with its id left
    // in id for the message below.
    missingId: {
      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.sf_text;
      TextView sfText = ViewBindings.findChildViewById(rootView, id);
      if (sfText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type in the layout makes this cast throw
      // ClassCastException.
      return new CardviewTrackBinding((FrameLayout) rootView, sfLinear, sfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
