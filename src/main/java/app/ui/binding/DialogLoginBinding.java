/*
 * Binds the views of one inflated layout (AppResources.LayoutIds.dialogLogin) to typed final
 * fields, so callers reach each label, input and text-input wrapper without repeated ID lookups.
 * inflate and inflateWithAttach both create the view tree and pass its root to bind, and code that
 * already holds an inflated root can call bind directly. bind looks up nine children by resource
 * ID in a fixed order and stops at the first one that is absent, throwing an exception that names
 * that ID. The constructor is reached only when every lookup succeeds, and the root view itself
 * fills two of the eleven fields.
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

/**
 * View binding implementation for the {@link AppResources.LayoutIds#dialogLogin} layout.
 */
public final class DialogLoginBinding implements ViewBinding {

    /**
     * Root of the bound tree and the value getRoot returns; when the instance comes from bind,
     * this is the same object as layoutFooter.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textLabelOne;

    @NonNull
    public final TextView textLabelTwo;

    @NonNull
    public final CustomTextInputEditText inputFirst;

    @NonNull
    public final CustomTextInputEditText inputSecond;

    @NonNull
    public final CustomTextInputEditText inputThird;

    /**
     * Not looked up by ID: bind fills it with the root view itself, cast to ConstraintLayout, so
     * it is the same view as rootLayout.
     */
    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextInputLayout layoutFieldFirst;

    @NonNull
    public final TextInputLayout layoutFieldSecond;

    @NonNull
    public final TextInputLayout layoutFieldThird;

    /**
     * Only stores the given references and does no lookup or null check, so the non-null guarantee
     * holds for instances built by bind, where every value has been checked first.
     */
    public DialogLoginBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView textLabelOne,
            @NonNull TextView textLabelTwo,
            @NonNull CustomTextInputEditText inputFirst,
            @NonNull CustomTextInputEditText inputSecond,
            @NonNull CustomTextInputEditText inputThird,
            @NonNull ConstraintLayout layoutFooter,
            @NonNull TextView textHint,
            @NonNull TextInputLayout layoutFieldFirst,
            @NonNull TextInputLayout layoutFieldSecond,
            @NonNull TextInputLayout layoutFieldThird
    ) {
        this.rootLayout = rootLayout;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.layoutFooter = layoutFooter;
        this.textHint = textHint;
        this.layoutFieldFirst = layoutFieldFirst;
        this.layoutFieldSecond = layoutFieldSecond;
        this.layoutFieldThird = layoutFieldThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left detached for the caller to place.
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflateWithAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is handed to LayoutInflater only so it can build matching layout parameters;
        // attachToRoot stays false, and attaching is done by the explicit addView below. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(AppResources.LayoutIds.dialogLogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned fields refer to the views that now sit
        // under parent.
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View root) {
        // Holds the ID of the lookup in progress. A break leaves it set to the ID that returned
        // null, and the message after the block reports that ID.
        int viewId;
        // The labeled block has two exits. The return at its end runs when all lookups succeed,
        // and any break missingId skips that return and falls through to the throw.
        missingId:
        {
            viewId = AppResources.ViewIds.textLabelOne;
            // findChildViewById searches root's descendants, so null means no view with this ID
            // exists under root. The result is cast to the declared type on assignment, so a view
            // that has this ID but a different class fails with ClassCastException instead.
            TextView textLabelOne = ViewBindings.findChildViewById(root, viewId);
            if (textLabelOne == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textLabelTwo;
            TextView textLabelTwo = ViewBindings.findChildViewById(root, viewId);
            if (textLabelTwo == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.inputFirst;
            CustomTextInputEditText inputFirst = ViewBindings.findChildViewById(root, viewId);
            if (inputFirst == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.inputSecond;
            CustomTextInputEditText inputSecond = ViewBindings.findChildViewById(root, viewId);
            if (inputSecond == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.inputThird;
            CustomTextInputEditText inputThird = ViewBindings.findChildViewById(root, viewId);
            if (inputThird == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a ConstraintLayout
            // throws ClassCastException here, but only after the first five lookups have passed,
            // so a missing earlier view is reported first.
            ConstraintLayout layoutFooter = (ConstraintLayout) root;

            viewId = AppResources.ViewIds.textHint;
            TextView textHint = ViewBindings.findChildViewById(root, viewId);
            if (textHint == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.layoutFieldFirst;
            TextInputLayout layoutFieldFirst = ViewBindings.findChildViewById(root, viewId);
            if (layoutFieldFirst == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.layoutFieldSecond;
            TextInputLayout layoutFieldSecond = ViewBindings.findChildViewById(root, viewId);
            if (layoutFieldSecond == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.layoutFieldThird;
            TextInputLayout layoutFieldThird = ViewBindings.findChildViewById(root, viewId);
            if (layoutFieldThird == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view. The root goes in both as rootLayout
            // and, through layoutFooter, as a second field.
            return new DialogLoginBinding(
                    (ConstraintLayout) root,
                    textLabelOne,
                    textLabelTwo,
                    inputFirst,
                    inputSecond,
                    inputThird,
                    layoutFooter,
                    textHint,
                    layoutFieldFirst,
                    layoutFieldSecond,
                    layoutFieldThird
            );
        }
        // getResourceName expands viewId into its full package:type/entry name, so the message
        // names the exact view. If several views are absent, only the first in lookup order is
        // reported.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
