/*
 * Binds a layout whose root is itself the RecyclerView, so getRoot and recyclerVlcMediaTrack
 * return the same view. inflate creates the root detached, adds it to parent when asked, and hands
 * it to bind.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VlcTrackSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerVlcMediaTrack;

  private VlcTrackSelectionFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerVlcMediaTrack) {
    this.rootView = rootView;
    this.recyclerVlcMediaTrack = recyclerVlcMediaTrack;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcTrackSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlcTrackSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vlc_track_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlcTrackSelectionFragmentBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named after the argument,
    // before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens. If the root is not a RecyclerView, the cast throws
    // ClassCastException.
    RecyclerView recyclerVlcMediaTrack = (RecyclerView) rootView;

    return new VlcTrackSelectionFragmentBinding((RecyclerView) rootView, recyclerVlcMediaTrack);
  }
}
