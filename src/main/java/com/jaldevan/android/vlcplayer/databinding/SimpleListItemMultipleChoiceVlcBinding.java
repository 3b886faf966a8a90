/*
 * Binds the simple_list_item_multiple_choice_vlc layout, whose root is itself a CheckedTextView,
 * so the binding holds that single view under two names. inflate builds the layout and passes it
 * to bind, which needs no id lookups.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SimpleListItemMultipleChoiceVlcBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView: bind casts the root and stores it in both fields.
   */
  @NonNull
  public final CheckedTextView text1;

  private SimpleListItemMultipleChoiceVlcBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemMultipleChoiceVlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemMultipleChoiceVlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.simple_list_item_multiple_choice_vlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemMultipleChoiceVlcBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups here that would fail first; a null
    // root gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any view other than a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleListItemMultipleChoiceVlcBinding((CheckedTextView) rootView, text1);
  }
}
