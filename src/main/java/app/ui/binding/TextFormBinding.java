/*
 * Gives typed access to the views of the text_form layout, using seven of the same form_ ID
 * constants that ScrollFormBinding reads but with a ConstraintLayout root. inflate creates the
 * tree and hands its root to bind. bind checks those seven IDs in order, then either builds the
 * binding or throws, naming the first missing one.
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
import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class TextFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Field names keep the numbering of ScrollFormBinding, which is why only the second and fifth
   * inputs and layouts appear here.
   */
  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  public TextFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextView thirdText, @NonNull TextInputLayout fifthInputLayout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondInput = secondInput;
    this.fifthInput = fifthInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdText = thirdText;
    this.fifthInputLayout = fifthInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static TextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout parameters; a null parent is allowed
    // unless attaching is requested.
    View root = inflater.inflate(LayoutIds.text_form, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = ViewIds.form_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.form_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.form_second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.form_fifth_input;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.form_second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.form_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.form_fifth_input_layout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point.
      return new TextFormBinding((ConstraintLayout) rootView, firstText, secondText, secondInput,
          fifthInput, secondInputLayout, thirdText, fifthInputLayout);
    }
    // Example: if form_fifth_input is missing, id holds that constant, its resource name ends the
    // message, and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
