/*
 * Wraps the player_remote layout, whose root is a RelativeLayout, and exposes two SurfaceView
 * children and one FrameLayout as fields. inflate builds the layout and hands the root to bind.
 * bind looks up the three ids in order and builds the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayerRemoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both this field and remoteSubtitlesSurface are SurfaceViews found by id. bind checks this one
   * first, so if both are missing, only remote_player_surface appears in the error.
   */
  @NonNull
  public final SurfaceView remotePlayerSurface;

  @NonNull
  public final FrameLayout remotePlayerSurfaceFrame;

  @NonNull
  public final SurfaceView remoteSubtitlesSurface;

  private PlayerRemoteBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView remotePlayerSurface,
      @NonNull FrameLayout remotePlayerSurfaceFrame,
      @NonNull SurfaceView remoteSubtitlesSurface) {
    this.rootView = rootView;
    this.remotePlayerSurface = remotePlayerSurface;
    this.remotePlayerSurfaceFrame = remotePlayerSurfaceFrame;
    this.remoteSubtitlesSurface = remoteSubtitlesSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRemoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The same early exit is used here: id keeps the id being checked, so the message after the
      // block names the lookup that failed.
      id = R.id.remote_player_surface;
      SurfaceView remotePlayerSurface = ViewBindings.findChildViewById(rootView, id);
      if (remotePlayerSurface == null) {
        break missingId;
      }

      id = R.id.remote_player_surface_frame;
      FrameLayout remotePlayerSurfaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (remotePlayerSurfaceFrame == null) {
        break missingId;
      }

      id = R.id.remote_subtitles_surface;
      SurfaceView remoteSubtitlesSurface = ViewBindings.findChildViewById(rootView, id);
      if (remoteSubtitlesSurface == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all three children were found.
      return new PlayerRemoteBinding((RelativeLayout) rootView, remotePlayerSurface,
          remotePlayerSurfaceFrame, remoteSubtitlesSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
