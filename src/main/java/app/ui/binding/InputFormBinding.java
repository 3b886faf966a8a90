/*
 * Binds the input form layout: three text inputs, their three input layouts, four labels and a
 * footer, all under a ConstraintLayout root. The inflate overloads inflate LayoutIds.inputForm and
 * pass the root to bind. bind checks eleven IDs one after another and calls the constructor only
 * after all of them resolve. It uses the same editTextSecond, editTextThird, label,
 * inputLayoutSecond, inputLayoutThird and footerText IDs as DialogFormBinding, and adds
 * editTextFirst and inputLayoutFirst.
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

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from editTextFirst. inputTwo and inputThree come from editTextSecond and
     * editTextThird.
     */
    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final TextInputEditText inputThree;

    /**
     * layoutOne through layoutThree map to inputLayoutFirst through inputLayoutThird, in the same
     * order as the inputs.
     */
    @NonNull
    public final TextInputLayout layoutOne;

    @NonNull
    public final TextInputLayout layoutTwo;

    @NonNull
    public final TextInputLayout layoutThree;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView footerText;

    /**
     * The parameters group inputs, then labels, then layouts, then the footer, which differs from
     * the field order. Swapping two same-typed arguments would compile and bind the wrong views.
     */
    public InputFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText inputOne,
            @NonNull TextInputEditText inputTwo,
            @NonNull TextInputEditText inputThree,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextInputLayout layoutOne,
            @NonNull TextInputLayout layoutTwo,
            @NonNull TextInputLayout layoutThree,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is built without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here and attaching later lets the inflater apply the root's layout
        // attributes against that parent before bind runs.
        View root = inflater.inflate(LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Each nested check guards the next lookup, and id always names the view being looked up,
        // which the error path relies on.
        int id = ViewIds.editTextFirst;
        TextInputEditText inputOne = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputOne != null) {
            id = ViewIds.editTextSecond;
            TextInputEditText inputTwo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputTwo != null) {
                id = ViewIds.editTextThird;
                TextInputEditText inputThree = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (inputThree != null) {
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
                                    // The layouts are looked up after the labels. Changing this
                                    // order changes which ID is reported when several views are
                                    // missing.
                                    id = ViewIds.inputLayoutFirst;
                                    TextInputLayout layoutOne = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutOne != null) {
                                        id = ViewIds.inputLayoutSecond;
                                        TextInputLayout layoutTwo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutTwo != null) {
                                            id = ViewIds.inputLayoutThird;
                                            TextInputLayout layoutThree = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutThree != null) {
                                                id = ViewIds.footerText;
                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    // The root is cast only here, after all eleven
                                                    // lookups succeed. A root that is not a
                                                    // ConstraintLayout throws ClassCastException at this
                                                    // point.
                                                    return new InputFormBinding((ConstraintLayout) rootView,
                                                            inputOne, inputTwo, inputThree,
                                                            labelOne, labelTwo, labelThree,
                                                            labelFour, layoutOne, layoutTwo,
                                                            layoutThree, footerText);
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
        }
        // Example: with all inputs and labels present but inputLayoutFirst absent, id equals
        // ViewIds.inputLayoutFirst and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
