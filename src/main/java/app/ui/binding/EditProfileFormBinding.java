/*
 * Gives typed access to the edit-profile form's views: three text inputs, the input layouts around
 * them and five text labels, so callers avoid repeated view lookups. The inflate overloads create
 * the layout and pass its root to bind. bind finds every required child by ID, fails on the first
 * one missing, and only then builds the immutable holder whose getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources;

public final class EditProfileFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a layout with
   * any other root type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores references, with no lookup or checks. The parameter order differs from the field
   * order, so a new view must be added at matching positions both here and in the constructor call
   * inside bind.
   */
  public EditProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
      @NonNull TextView hintText, @NonNull TextView subtitleText,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText passwordInput, @NonNull TextView submitText,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.captionText = captionText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so inflate returns the layout root
    // itself rather than the parent; parent, when given, only supplies layout params, and
    // attachment is done separately below.
    int layoutResId = AppResources.LayoutIds.edit_profile_form;
    View root = inflater.inflate(layoutResId, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was not found; only a full pass reaches the return inside the
    // block.
    missingId: {
      id = AppResources.ViewIds.caption_text;
      // findChildViewById is generic, so a view of another class at this ID throws
      // ClassCastException on assignment instead of producing the missing-view error.
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.submit_text;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new EditProfileFormBinding((ConstraintLayout) rootView, captionText, hintText,
          subtitleText, emailInput, nameInput, passwordInput, submitText, emailLayout, nameLayout,
          passwordLayout, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if both
    // hint_text and title_text are missing, the message names hint_text, since lookups stop at the
    // first miss and later gaps go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
