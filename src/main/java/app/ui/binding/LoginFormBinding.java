/*
 * Binds the login_form layout by casting the root to ConstraintLayout before any lookup. It then
 * resolves the title, subtitle, input field, error text and TextInputLayout in that order, and the
 * first missing id ends the labeled block and becomes the exception message. The root is stored
 * twice, as root and as content.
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

import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.views.CustomTextInputEditText;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CustomTextInputEditText inputField;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputLayout inputLayout;

    public LoginFormBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull CustomTextInputEditText inputField, @NonNull TextView errorText,
            @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the form root stays unattached and gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the return value stays the form root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // The cast comes before the labeled block, so a root of another class fails with
        // ClassCastException before any child is checked.
        ConstraintLayout content = (ConstraintLayout) rootView;
        int id;
        // Leaving this block early reports the id of the view that was not found.
        missingId: {
            id = AppResources.ViewIds.primary_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.form_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The lookup's result type comes from this variable. A view under input_field that is
            // not a CustomTextInputEditText throws ClassCastException at this assignment instead
            // of reaching the missing-view exception.
            id = AppResources.ViewIds.input_field;
            CustomTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // errorText is read from detail_text, the same id EpgRowBinding uses for its
            // description.
            id = AppResources.ViewIds.detail_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // inputField and inputLayout are each found from rootView, so finding the field does
            // not depend on the layout having been found first.
            id = AppResources.ViewIds.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // content is passed for both root and content, so getRoot() and content return the
            // same view.
            return new LoginFormBinding(content, content, titleText, subtitleText,
                   inputField, errorText, inputLayout);
        }
        // If the input field is missing, id was last set to input_field and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
