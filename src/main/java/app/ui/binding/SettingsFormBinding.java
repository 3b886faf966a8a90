/*
 * Binds the settings form layout, whose root is a NestedScrollView, to ten typed child views: two
 * text views, a Material input field, a shapeable avatar image, two linear containers, a footer
 * ConstraintLayout, a check box and two Material text views. inflate creates the tree from its
 * layout resource, optionally attaches it, and passes the root to bind. bind resolves the children
 * in that order and throws, naming the first id that is not found. No separate content field is
 * kept for the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dorvobex.iptv.lite.AppResources;

public final class SettingsFormBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts rootView to NestedScrollView only when constructing, after
   * all ten lookups succeed.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CheckBox enabledCheckBox;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  public SettingsFormBinding(@NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextInputEditText inputField,
      @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull ConstraintLayout footerLayout,
      @NonNull CheckBox enabledCheckBox, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText) {
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.avatarImage = avatarImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.footerLayout = footerLayout;
    this.enabledCheckBox = enabledCheckBox;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows the return type to NestedScrollView, so callers can call scroll methods without
    // casting.
    return scrollView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the resource are ignored and the scroll
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the scroll view itself, not the parent, comes back and goes to
    // bind.
    View root = inflater.inflate(AppResources.LayoutIds.settingsForm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.settingsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.settingsSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.inputField;
      // The variable type drives the generic lookup, so a view under inputField that is not a
      // TextInputEditText throws ClassCastException here rather than being reported as missing.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.enabledCheckBox;
      // A view under enabledCheckBox must be a CheckBox or a subclass for this assignment to
      // succeed.
      CheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enabledCheckBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.primaryText;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.secondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all lookups pass, so a wrong root type surfaces
      // as ClassCastException only when every child exists.
      return new SettingsFormBinding((NestedScrollView) rootView, titleText, subtitleText,
          inputField, avatarImage, leftContainer, rightContainer, footerLayout, enabledCheckBox,
          primaryText, secondaryText);
    }
    // id holds the failing lookup. For example, if avatarImage is absent, the three earlier
    // lookups succeed and the message names avatarImage's package:type/entry resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
