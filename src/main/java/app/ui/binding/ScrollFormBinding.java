/*
 * Gives typed access to the views of the scroll_form layout, whose root is a NestedScrollView
 * containing three text views, five text inputs and five input layouts. inflate creates the tree
 * and passes its root to bind. bind looks up all thirteen IDs in a fixed order and either builds
 * the binding or throws, naming the first missing one. Unlike the other bindings in this package,
 * no second field aliases the root, so rootView is the only reference to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * The only field pointing at the root; there is no separate alias for it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Inputs and input layouts are separate fields found by separate IDs; this class does not record
   * which input sits inside which layout.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  public ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputEditText fifthInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextView thirdText,
      @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputLayout fifthInputLayout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdText = thirdText;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout parameters; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent only supplies layout parameters; attaching is handled on the next
    // lines.
    View root = inflater.inflate(LayoutIds.scroll_form, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a break leaves the block, it names the view that
    // failed.
    int id;
    missingId: {
      id = ViewIds.form_first_text;
      // findChildViewById searches every descendant of the root, so these views may sit at any
      // depth below the scroll view.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.form_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.form_first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.form_second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.form_third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.form_fourth_input;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.form_fifth_input;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      // The input layouts are checked only after all five inputs. If both an input and a layout
      // are absent, the input is the one reported.
      id = ViewIds.form_first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.form_second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.form_third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // thirdText is checked between the third and fourth input layouts, so its absence is
      // reported only once the first three layouts are found.
      id = ViewIds.form_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.form_fourth_input_layout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.form_fifth_input_layout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups succeed. A root that is not a
      // NestedScrollView therefore throws ClassCastException only when every ID was found.
      return new ScrollFormBinding((NestedScrollView) rootView, firstText, secondText, firstInput,
          secondInput, thirdInput, fourthInput, fifthInput, firstInputLayout, secondInputLayout,
          thirdInputLayout, thirdText, fourthInputLayout, fifthInputLayout);
    }
    // Example: if form_fourth_input is the first ID not found, id still holds it, the message
    // carries its resource name, and the fifth input and all later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
