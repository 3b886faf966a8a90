/*
 * Wraps the layout_popup_recycler layout, exposing its FrameLayout root and the RecyclerView
 * inside it. inflate creates the tree and passes it to bind, which can also be used on an already
 * inflated tree. If the RecyclerView is missing, bind throws a NullPointerException naming its id,
 * so a returned instance always holds a usable RecyclerView.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutPopupRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerPopup;

  private LayoutPopupRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerPopup) {
    this.rootView = rootView;
    this.recyclerPopup = recyclerPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; attaching happens below only when requested,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupRecyclerBinding bind(@NonNull View rootView) {
    // There is only one required child, so a single if replaces the labeled break block used by
    // the multi-view bindings.
    int id = R.id.recycler_popup;
    RecyclerView recyclerPopup = ViewBindings.findChildViewById(rootView, id);
    if (recyclerPopup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new LayoutPopupRecyclerBinding((FrameLayout) rootView, recyclerPopup);
  }
}
