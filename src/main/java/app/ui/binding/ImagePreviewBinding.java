package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

import u.O_2;
import u.Q_2;

/**
 * Holds the views of R.layout.image_preview. bind fails only when one of the two image views is
 * missing.
 */
public final class ImagePreviewBinding implements b_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final ConstraintLayout containerLayout;

  @O_2
  public final ImageView firstImage;

  @O_2
  public final ImageView secondImage;

  @Q_2
  public final TextView titleText;

  @Q_2
  public final View divider;

  public ImagePreviewBinding(@O_2 ConstraintLayout rootView,
      @O_2 ConstraintLayout containerLayout, @O_2 ImageView firstImage,
      @O_2 ImageView secondImage, @Q_2 TextView titleText, @Q_2 View divider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static ImagePreviewBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ImagePreviewBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params to the root. Attaching is done
    // separately below, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ImagePreviewBinding bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root itself serves as containerLayout, so both fields hold one object. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any ID is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.first_image;
      ImageView firstImage = c_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = c_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // titleText and divider are never null-checked, so the binding is still built without them
      // and those fields can be null.
      id = R.id.title_text;
      TextView titleText = c_2.a(rootView, id);

      id = R.id.divider;
      View divider = c_2.a(rootView, id);

      return new ImagePreviewBinding((ConstraintLayout) rootView, containerLayout, firstImage,
          secondImage, titleText, divider);
    }
    // id still holds the lookup that failed first, and only that view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
