/*
 * Holds typed references to the login form views, the two text inputs with their surrounding
 * layouts, the texts, logo and divider. inflate builds the layout and optionally attaches it to a
 * parent, then delegates to bind. bind finds each child by id in a fixed order and stops at the
 * first one that is absent. In that case it throws with the missing view's resource name instead
 * of returning a partly filled binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding3 implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final View dividerView;

  @NonNull public final ImageView logoImage;

  @NonNull public final TextInputEditText usernameInput;

  @NonNull public final TextInputEditText passwordInput;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView errorText;

  @NonNull public final TextInputLayout usernameLayout;

  @NonNull public final TextInputLayout passwordLayout;

  /**
   * Stores each reference as given without checking it; bind passes only non-null views, after
   * every lookup has succeeded.
   */
  public LoginFormBinding3(@NonNull ConstraintLayout root, @NonNull View dividerView,
      @NonNull ImageView logoImage, @NonNull TextInputEditText usernameInput,
      @NonNull TextInputEditText passwordInput, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView errorText,
      @NonNull TextInputLayout usernameLayout, @NonNull TextInputLayout passwordLayout) {
    this.root = root;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here, because attachToRoot is false;
    // attaching is left to the step below.
    View root = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.loginForm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups start with the divider and follow field order. When several views are missing,
      // only the first one in this order is reported.
      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginDivider;
      // findChildViewById returns null when no view under rootView carries the id, and each null
      // check turns that into a jump out of the block.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginLogo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.usernameInput;
      // A view found under this id that is not a TextInputEditText makes the cast throw
      // ClassCastException rather than the missing-view exception.
      TextInputEditText usernameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.passwordInput;
      TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.usernameLayout;
      TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a
      // ConstraintLayout therefore passes every lookup and fails here.
      return new LoginFormBinding3((ConstraintLayout) rootView, dividerView, logoImage,
          usernameInput, passwordInput, titleText, subtitleText, errorText, usernameLayout,
          passwordLayout);
    }
    // Example: if usernameInput and passwordInput are both absent, the break happens at
    // usernameInput. id then holds that id, and the message names only its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
