/*
 * Binds the texture_view layout, which consists of a single TextureView root, and exposes it only
 * through getRoot. inflate builds the layout, and bind wraps the root after a null check and a
 * cast.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextureViewBinding implements ViewBinding {
  @NonNull
  private final TextureView rootView;

  private TextureViewBinding(@NonNull TextureView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextureView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params without attaching; addView
    // below attaches, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.texture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextureViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextureView.
    return new TextureViewBinding((TextureView) rootView);
  }
}
