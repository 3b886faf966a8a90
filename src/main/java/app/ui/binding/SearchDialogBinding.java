/*
 * Binds the search dialog layout, whose root is a ConstraintLayout holding a label, a hint, a
 * separator, a Material text input with its layout, and an error text. inflate creates the tree
 * from the layout resource, optionally attaches it, and passes the root to bind. bind looks up six
 * children by id and throws with the resource name of the first missing one. contentLayout is the
 * root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources;

public final class SearchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Declared as AppCompatTextView, so the view under errorText must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView errorText;

  /**
   * inputLayout and editText are found separately by id; bind does not check that editText sits
   * inside inputLayout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  public SearchDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull View separatorView,
      @NonNull TextInputEditText editText, @NonNull AppCompatTextView errorText,
      @NonNull TextInputLayout inputLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.hintText = hintText;
    this.separatorView = separatorView;
    this.editText = editText;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(AppResources.LayoutIds.searchDialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.searchLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new SearchDialogBinding((ConstraintLayout) rootView, contentLayout, labelText,
          hintText, separatorView, editText, errorText, inputLayout);
    }
    // id names the lookup that returned null; for example, a missing separator puts
    // separatorView's package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
