/*
 * Binds a login form layout under a ConstraintLayout root: a title, three text inputs with their
 * TextInputLayout wrappers, a progress bar, an error text and a divider. bind looks up the ten
 * required children one after another in a fixed nested chain and builds the binding only when all
 * ten are present. formContainer is not looked up; it is the root itself, so it and rootView are
 * the same object. Any missing child is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources;

public final class LoginFormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputEditText usernameInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText serverInput;

    /**
     * Same view as rootView, since bind assigns the cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout serverLayout;

    @NonNull
    public final TextView errorText;

    /**
     * Typed as a plain View, so the divider may be any view class.
     */
    @NonNull
    public final View dividerView;

    public LoginFormBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextInputEditText usernameInput, @NonNull TextInputEditText passwordInput,
            @NonNull TextInputEditText serverInput, @NonNull ConstraintLayout formContainer,
            @NonNull ProgressBar progressBar, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout serverLayout,
            @NonNull TextView errorText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.serverInput = serverInput;
        this.formContainer = formContainer;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.serverLayout = serverLayout;
        this.errorText = errorText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes parent's layout params without being attached. The manual attach below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.login_form_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding2 bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name
        int id = AppResources.ViewIds.login_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = AppResources.ViewIds.login_username_input;
            // Each input is looked up before its wrapping layout. If both an input and its layout
            // are missing, the input's id is the one reported.
            TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput != null) {
                id = AppResources.ViewIds.login_password_input;
                TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                if (passwordInput != null) {
                    id = AppResources.ViewIds.login_server_input;
                    TextInputEditText serverInput = ViewBindings.findChildViewById(rootView, id);
                    if (serverInput != null) {
                        // This cast comes after the four input lookups, so a wrong root type is
                        // only noticed once those succeed. It then throws ClassCastException
                        // rather than the missing-view error.
                        ConstraintLayout formContainer = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.login_progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = AppResources.ViewIds.login_email_layout;
                            // The variable's type decides the result type. A view with this id
                            // that is not a TextInputLayout throws ClassCastException here instead
                            // of being treated as missing.
                            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                            if (emailLayout != null) {
                                id = AppResources.ViewIds.login_password_layout;
                                TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                if (passwordLayout != null) {
                                    id = AppResources.ViewIds.login_server_layout;
                                    TextInputLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (serverLayout != null) {
                                        id = AppResources.ViewIds.login_error_text;
                                        TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                        if (errorText != null) {
                                            id = AppResources.ViewIds.login_divider_view;
                                            // With plain View as the target type, any view
                                            // carrying this id passes the final check.
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root is cast again here, giving the same object
                                                // already stored as formContainer.
                                                return new LoginFormBinding2((ConstraintLayout) rootView, titleText,
                                                        usernameInput, passwordInput, serverInput, formContainer,
                                                        progressBar, emailLayout, passwordLayout, serverLayout,
                                                        errorText, dividerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the last lookup attempted. If every view up to the server layout is found but
        // the error text is not, the chain falls through with id equal to login_error_text, and
        // that resource's name ends the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
