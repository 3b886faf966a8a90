/*
 * Wraps the dialog form layout, giving typed access to two text inputs with their input layouts,
 * four labels and a footer under a ConstraintLayout root. inflate creates the tree from
 * LayoutIds.dialogForm and delegates to bind. bind walks the required IDs in a fixed order and
 * constructs the binding only when all nine children are found. If any child is absent, it throws
 * a NullPointerException that carries the full resource name of the first missing ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class DialogFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by ViewIds.editTextSecond, while secondInput is looked up by editTextThird. The
     * field names do not match the ID names, so map them by what bind does, not by name.
     */
    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Bound from inputLayoutSecond, and secondLayout from inputLayoutThird, the same offset as the
     * two inputs.
     */
    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Performs no lookups or checks. bind is what ensures each argument is a real child of
     * rootView.
     */
    public DialogFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText firstInput,
            @NonNull TextInputEditText secondInput,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextInputLayout firstLayout,
            @NonNull TextInputLayout secondLayout,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent and does not attach, which leaves placing getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialogForm, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFormBinding bind(@NonNull View rootView) {
        // The lookups run in this order and id is overwritten before each one. A failure report
        // therefore names the earliest missing view, even if later ones are missing too.
        int id = ViewIds.editTextSecond;
        TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (firstInput != null) {
            id = ViewIds.editTextThird;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput != null) {
                id = ViewIds.labelTextFirst;
                TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelOne != null) {
                    id = ViewIds.labelTextSecond;
                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelTwo != null) {
                        id = ViewIds.labelTextThird;
                        TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelThree != null) {
                            id = ViewIds.labelTextFourth;
                            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelFour != null) {
                                id = ViewIds.inputLayoutSecond;
                                TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (firstLayout != null) {
                                    id = ViewIds.inputLayoutThird;
                                    TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (secondLayout != null) {
                                        id = ViewIds.footerText;
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // The root cast comes last, so a root that is not a
                                            // ConstraintLayout shows up as ClassCastException only
                                            // once every child was found.
                                            return new DialogFormBinding((ConstraintLayout) rootView,
                                                    firstInput, secondInput, labelOne, labelTwo,
                                                    labelThree, labelFour, firstLayout,
                                                    secondLayout, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both inputs and all four labels resolve but inputLayoutSecond does not,
        // id still holds ViewIds.inputLayoutSecond when this line runs, and that name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
