/*
 * Binds the track selection dialog layout, a FrameLayout root holding cancel and ok TextViews, a
 * TabLayout and a ViewPager. Both inflate overloads inflate the root detached, add it to the
 * parent only on request, and pass it to bind. bind resolves every child by id and fails on the
 * first one missing. The constructor is private, so instances come only from bind.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaldevan.android.vlcplayer.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VlcDialogTrackSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TabLayout tabVlcTrackSelection;

  @NonNull
  public final ViewPager viewpagerVlcTrack;

  private VlcDialogTrackSelectionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TabLayout tabVlcTrackSelection,
      @NonNull ViewPager viewpagerVlcTrack) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tabVlcTrackSelection = tabVlcTrackSelection;
    this.viewpagerVlcTrack = viewpagerVlcTrack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcDialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlcDialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params, while addView
    // below does the attaching. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.vlc_dialog_track_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlcDialogTrackSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tabVlcTrackSelection;
      TabLayout tabVlcTrackSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabVlcTrackSelection == null) {
        break missingId;
      }

      id = R.id.viewpagerVlcTrack;
      ViewPager viewpagerVlcTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerVlcTrack == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new VlcDialogTrackSelectionBinding((FrameLayout) rootView, btnCancel, btnOk,
          tabVlcTrackSelection, viewpagerVlcTrack);
    }
    // id still holds the last id tried. For example, if btn_cancel is found but btn_ok is absent,
    // the message names btn_ok. getResourceName throws NotFoundException if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
