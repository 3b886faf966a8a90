/*
 * Binds the surface_view layout, whose whole content is a single SurfaceView root, and exposes it
 * only through getRoot. inflate builds the layout, and bind wraps the root after a null check and
 * a cast.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SurfaceViewBinding implements ViewBinding {
  @NonNull
  private final SurfaceView rootView;

  private SurfaceViewBinding(@NonNull SurfaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.surface_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a SurfaceView.
    return new SurfaceViewBinding((SurfaceView) rootView);
  }
}
