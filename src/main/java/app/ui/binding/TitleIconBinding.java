/*
 * Holds typed references to the title_icon layout: a text view and an image view under a
 * FrameLayout root. inflate builds the tree and passes its root to bind, which finds both children
 * by id. container is the root itself, so it and rootView are one object. A missing child makes
 * bind throw a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class TitleIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout container;

  public TitleIconBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false with a parent gives the root layout params for parent. addView
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.title_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIconBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.title_icon_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and the same object
      // is passed twice to the constructor.
      FrameLayout container = (FrameLayout) rootView;

      return new TitleIconBinding((FrameLayout) rootView, titleText, iconImage, container);
    }
    // Reached only after a break, with id set to title_icon_text or title_icon_image, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
