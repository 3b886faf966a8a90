/*
 * Wraps the layout_surface layout so player code gets typed access to its views: two SurfaceViews,
 * a progress bar, an aspect icon, three text views and the FrameLayout root. inflate builds the
 * tree and always ends in bind, which resolves seven children by id. The root itself is taken as
 * playerSurfaceFrame without any lookup. bind throws a NullPointerException naming the first
 * missing id, so a returned instance never has a null field. Because playerSurfaceFrame and
 * getRoot return the same view, changes made through either one act on a single FrameLayout.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutSurfaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mAspect;

  /**
   * Holds the same object as rootView. It is a separate public field so callers can reach the
   * surface frame without calling getRoot.
   */
  @NonNull
  public final FrameLayout playerSurfaceFrame;

  @NonNull
  public final ProgressBar progressBar123;

  /**
   * Two separate SurfaceViews, one looked up as subtitle_surface and one as surfaceView. Both must
   * exist for bind to succeed.
   */
  @NonNull
  public final SurfaceView subtitleSurface;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView textAspect;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView txtCastplay;

  private LayoutSurfaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView mAspect,
      @NonNull FrameLayout playerSurfaceFrame, @NonNull ProgressBar progressBar123,
      @NonNull SurfaceView subtitleSurface, @NonNull SurfaceView surfaceView,
      @NonNull TextView textAspect, @NonNull TextView textError, @NonNull TextView txtCastplay) {
    this.rootView = rootView;
    this.mAspect = mAspect;
    this.playerSurfaceFrame = playerSurfaceFrame;
    this.progressBar123 = progressBar123;
    this.subtitleSurface = subtitleSurface;
    this.surfaceView = surfaceView;
    this.textAspect = textAspect;
    this.textError = textError;
    this.txtCastplay = txtCastplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; the addView below does it, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurfaceBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, with playerSurfaceFrame needing none. A failed lookup breaks out
    // with id naming the view that was not found.
    missingId: {
      id = R.id.mAspect;
      ImageView mAspect = ViewBindings.findChildViewById(rootView, id);
      if (mAspect == null) {
        break missingId;
      }

      // The root view itself is the player surface frame.
      FrameLayout playerSurfaceFrame = (FrameLayout) rootView;

      // id is not updated for playerSurfaceFrame, so a failure from here on always reports one of
      // the looked-up ids and never the root.
      id = R.id.progressBar123;
      ProgressBar progressBar123 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar123 == null) {
        break missingId;
      }

      id = R.id.subtitle_surface;
      SurfaceView subtitleSurface = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSurface == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.text_aspect;
      TextView textAspect = ViewBindings.findChildViewById(rootView, id);
      if (textAspect == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.txt_castplay;
      TextView txtCastplay = ViewBindings.findChildViewById(rootView, id);
      if (txtCastplay == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as playerSurfaceFrame. If the root is
      // not a FrameLayout, the cast above already threw ClassCastException before this line.
      return new LayoutSurfaceBinding((FrameLayout) rootView, mAspect, playerSurfaceFrame,
          progressBar123, subtitleSurface, surfaceView, textAspect, textError, txtCastplay);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
