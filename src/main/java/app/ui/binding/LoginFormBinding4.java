/*
 * Binds the login form layout, whose scrolling root holds a title, an avatar, a footer, three text
 * input fields and three TextInputLayout views. Callers obtain it from inflate, which loads the
 * layout and passes its root to bind, or call bind on an already inflated view. bind resolves the
 * nine children in a fixed order, the inputs before the avatar and the layouts after it, and stops
 * at the first one missing, throwing with that view's resource name. A returned binding therefore
 * has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources;

public final class LoginFormBinding4 implements ViewBinding {
    /**
     * A NestedScrollView root lets the form scroll when its content is taller than the space it is
     * given.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the edit field itself; nameLayout is a separate reference found by its own id.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText urlInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final AppCompatImageView avatar;

    /**
     * Found independently of nameInput; bind does not check how the two views are nested.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout urlLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView footerText;

    public LoginFormBinding4(@NonNull NestedScrollView root,
            @NonNull TextView titleText,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText urlInput,
            @NonNull TextInputEditText passwordInput,
            @NonNull AppCompatImageView avatar,
            @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout urlLayout,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.urlInput = urlInput;
        this.passwordInput = passwordInput;
        this.avatar = avatar;
        this.nameLayout = nameLayout;
        this.urlLayout = urlLayout;
        this.passwordLayout = passwordLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static LoginFormBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; false keeps the return value as the form's
        // root, which bind requires.
        View root = inflater.inflate(AppResources.LayoutIds.LOGIN_FORM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding4 bind(@NonNull View rootView) {
        int id;
        // id always names the last attempted lookup; if the title, all three inputs and the avatar
        // are found but nameLayout is not, the error names the nameLayout id and the URL layout,
        // password layout and footer lookups never run.
        missingId: {
            id = AppResources.ViewIds.TITLE_TEXT;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = AppResources.ViewIds.NAME_INPUT;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = AppResources.ViewIds.URL_INPUT;
            TextInputEditText urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }
            id = AppResources.ViewIds.PASSWORD_INPUT;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = AppResources.ViewIds.AVATAR;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = AppResources.ViewIds.NAME_LAYOUT;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = AppResources.ViewIds.URL_LAYOUT;
            TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
            if (urlLayout == null) {
                break missingId;
            }
            id = AppResources.ViewIds.PASSWORD_LAYOUT;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = AppResources.ViewIds.FOOTER_TEXT;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The lookups above do not check the root's class, so a root other than
            // NestedScrollView throws ClassCastException here.
            return new LoginFormBinding4((NestedScrollView) rootView, titleText, nameInput, urlInput, passwordInput,
                    avatar, nameLayout, urlLayout, passwordLayout, footerText);
        }
        // Only reached via a break, so id holds the first missing view's id, and getResourceName
        // turns it into the package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
