/*
 * Binds a small layout whose root is a FrameLayout holding a label text and an icon image. inflate
 * builds the tree and delegates to bind, which requires both children and exposes the root twice:
 * as rootView and as frameLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvobex.iptv.lite.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * frameLayout and rootView are expected to be the same object, since bind passes the root for
   * both.
   */
  public FrameItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView iconImage, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back for bind. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The label is looked up before the icon. If both are missing, the exception names the label
    // id.
    missingId: {
      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.frame_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Casting here, after both lookups, means a non-FrameLayout root with both children throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new FrameItemBinding((FrameLayout) rootView, labelText, iconImage, frameLayout);
    }
    // The resource name gives a readable id in the message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
