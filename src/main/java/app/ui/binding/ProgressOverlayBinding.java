/*
 * Gives typed access to the views of the progress_overlay layout, whose root is a FrameLayout.
 * inflate creates the tree and passes the root to bind. bind looks up five children by ID in order
 * and reuses the root as overlayFrame, then either builds the binding or throws, naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.views.CircularProgressBar;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  public ProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar progressBar, @NonNull FrameLayout overlayFrame,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.overlayFrame = overlayFrame;
    this.innerLayout = innerLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that parent only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.progress_overlay, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = ViewIds.overlay_progress;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here. This cast comes after the
      // overlay_progress lookup, so a missing progress view is reported before a wrong root type.
      FrameLayout overlayFrame = (FrameLayout) rootView;

      id = ViewIds.overlay_inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.overlay_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.overlay_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.overlay_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new ProgressOverlayBinding((FrameLayout) rootView, progressBar, overlayFrame,
          innerLayout, firstTextView, secondTextView, thirdTextView);
    }
    // Example: if overlay_second_text is missing, id holds that constant, the message carries its
    // resource name, and overlay_third_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
