package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvobex.iptv.lite.R;

import u.O_2;
import u.Q_2;

/**
 * Holds the views of R.layout.frame_item. Both looked-up views are required, and frameLayout is
 * the root itself.
 */
public final class FrameItemBinding implements b_2 {
  @O_2
  public final FrameLayout rootView;

  @O_2
  public final AppCompatTextView labelText;

  @O_2
  public final AppCompatImageView iconImage;

  @O_2
  public final FrameLayout frameLayout;

  public FrameItemBinding(@O_2 FrameLayout rootView, @O_2 AppCompatTextView labelText,
      @O_2 AppCompatImageView iconImage, @O_2 FrameLayout frameLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
  }

  @Override
  @O_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @O_2
  public static FrameItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static FrameItemBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. Attaching happens separately
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static FrameItemBinding bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.label_text;
      AppCompatTextView labelText = c_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.frame_icon_image;
      AppCompatImageView iconImage = c_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root that is not a FrameLayout throws
      // ClassCastException only when no view is missing.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // rootView and frameLayout are passed the same object.
      return new FrameItemBinding((FrameLayout) rootView, labelText, iconImage, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
