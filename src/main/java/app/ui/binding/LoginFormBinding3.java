package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference to each view of the login form layout. The top view must be a
 * ConstraintLayout.
 */
public final class LoginFormBinding3 implements A3.b_2 {
  @u.O_2 public final ConstraintLayout root;

  @u.O_2 public final View dividerView;

  @u.O_2 public final ImageView logoImage;

  @u.O_2 public final TextInputEditText usernameInput;

  @u.O_2 public final TextInputEditText passwordInput;

  @u.O_2 public final TextView titleText;

  @u.O_2 public final TextView subtitleText;

  @u.O_2 public final TextView errorText;

  @u.O_2 public final TextInputLayout usernameLayout;

  @u.O_2 public final TextInputLayout passwordLayout;

  public LoginFormBinding3(@u.O_2 ConstraintLayout root, @u.O_2 View dividerView,
      @u.O_2 ImageView logoImage, @u.O_2 TextInputEditText usernameInput,
      @u.O_2 TextInputEditText passwordInput, @u.O_2 TextView titleText,
      @u.O_2 TextView subtitleText, @u.O_2 TextView errorText,
      @u.O_2 TextInputLayout usernameLayout, @u.O_2 TextInputLayout passwordLayout) {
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
  @u.O_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @u.O_2
  public static LoginFormBinding3 inflate(@u.O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u.O_2
  public static LoginFormBinding3 inflate(@u.O_2 LayoutInflater inflater,
      @u.Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's own root, not parent, while parent
    // still supplies layout parameters. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.loginForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which missing view is reported when several are absent. A
   * view found with the wrong class throws ClassCastException at its cast instead of the
   * missing-view error.
   */
  @u.O_2
  public static LoginFormBinding3 bind(@u.O_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginDivider;
      // Kept as an untyped View, so any view class at this id is accepted.
      View dividerView = A3.c_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginLogo;
      ImageView logoImage = (ImageView) A3.c_2.a(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.usernameInput;
      TextInputEditText usernameInput = (TextInputEditText) A3.c_2.a(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.passwordInput;
      TextInputEditText passwordInput = (TextInputEditText) A3.c_2.a(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginTitleText;
      TextView titleText = (TextView) A3.c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loginSubtitleText;
      TextView subtitleText = (TextView) A3.c_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.errorText;
      TextView errorText = (TextView) A3.c_2.a(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.usernameLayout;
      TextInputLayout usernameLayout = (TextInputLayout) A3.c_2.a(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) A3.c_2.a(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of the wrong type therefore fails
      // only once every child has been found.
      return new LoginFormBinding3((ConstraintLayout) rootView, dividerView, logoImage,
          usernameInput, passwordInput, titleText, subtitleText, errorText, usernameLayout,
          passwordLayout);
    }
    // The full resource name of the id makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
