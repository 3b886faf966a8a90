/*
 * Binds the video layout, a FrameLayout root that doubles as playerSurfaceFrame, plus three
 * ViewStub children. inflate produces the root detached, attaches it on request, and then calls
 * bind. bind casts the root and finds each stub by id in a fixed order, throwing for the first
 * stub that is missing.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VlcVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerSurfaceFrame;

  @NonNull
  public final ViewStub subtitlesSurfaceStub;

  @NonNull
  public final ViewStub surfaceStub;

  @NonNull
  public final ViewStub textureStub;

  private VlcVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerSurfaceFrame, @NonNull ViewStub subtitlesSurfaceStub,
      @NonNull ViewStub surfaceStub, @NonNull ViewStub textureStub) {
    this.rootView = rootView;
    this.playerSurfaceFrame = playerSurfaceFrame;
    this.subtitlesSurfaceStub = subtitlesSurfaceStub;
    this.surfaceStub = surfaceStub;
    this.textureStub = textureStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vlc_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlcVideoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root itself serves as playerSurfaceFrame. A root that is not a FrameLayout therefore
      // fails here with ClassCastException before any stub is checked.
      FrameLayout playerSurfaceFrame = (FrameLayout) rootView;

      id = R.id.subtitles_surface_stub;
      // The stubs are checked in the order subtitles, surface, texture, and that order decides
      // which id the error reports when several are missing.
      ViewStub subtitlesSurfaceStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSurfaceStub == null) {
        break missingId;
      }

      id = R.id.surface_stub;
      ViewStub surfaceStub = ViewBindings.findChildViewById(rootView, id);
      if (surfaceStub == null) {
        break missingId;
      }

      id = R.id.texture_stub;
      ViewStub textureStub = ViewBindings.findChildViewById(rootView, id);
      if (textureStub == null) {
        break missingId;
      }

      return new VlcVideoLayoutBinding((FrameLayout) rootView, playerSurfaceFrame,
          subtitlesSurfaceStub, surfaceStub, textureStub);
    }
    // id holds the stub that failed. For example, if the subtitles stub is found but surface_stub
    // is absent, the message names surface_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
