/*
 * Inflates or wraps the button row layout and keeps its root and seven named views in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when every
 * lookup succeeds. If any child is missing, bind stops at the first gap and throws a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvobex.iptv.lite.AppResources;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a separate child: bind casts the root itself into this field, so it is the same object
     * as rootView.
     */
    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView secondaryText;

    public ButtonRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton, @NonNull Button secondButton,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout buttonContainer,
            @NonNull TextView primaryText, @NonNull TextView secondaryText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.buttonContainer = buttonContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes do not become layout params, and
        // the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below, so a given parent still
        // supplies layout params. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        // id holds the ID of the latest required lookup, so when control leaves this block the
        // message names exactly the view that was null. For example, if first_button is found but
        // second_button is not, id is second_button here.
        missingId: {
            id = AppResources.ViewIds.first_button;
            // Each cast assumes the view under this ID has the named type; a view of another type
            // throws ClassCastException rather than the missing-view error.
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = AppResources.ViewIds.second_button;
                Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = AppResources.ViewIds.button_row_icon;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconView != null) {
                        // No lookup here: the root is cast directly, so a root that is not a
                        // ConstraintLayout throws ClassCastException before the two text views are
                        // checked.
                        ConstraintLayout buttonContainer = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.button_row_primary_text;
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (primaryText != null) {
                            id = AppResources.ViewIds.button_row_secondary_text;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                                id = AppResources.ViewIds.button_row_divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    return new ButtonRowBinding((ConstraintLayout) rootView, firstButton, secondButton, iconView, buttonContainer, primaryText, secondaryText, divider);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null; a complete set returns from inside the
            // nested ifs.
            break missingId;
        }
        // Converts the numeric ID into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
