/*
 * Binds the views of the form layout under a ConstraintLayout root. The layout holds three
 * TextInputLayout views, three TextInputEditText fields and four TextView labels. inflate creates
 * the layout and hands its root to bind. bind finds each child by id and builds the binding, or
 * throws naming the first id it could not find.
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
import com.dorvobex.iptv.lite.R;

/**
 * Every field is set once by the constructor; when the binding is built through bind, none of them
 * is null.
 */
public final class FormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * Bound to R.id.formFirstLabel, not R.id.firstLabel. The label fields map to ids with a form
     * prefix, while the input and input-layout fields use ids that match their names.
     */
    @NonNull public final TextView firstLabel;

    @NonNull public final TextView secondLabel;

    /**
     * The edit text fields are separate from the TextInputLayout fields below. bind looks up each
     * one by its own id and does not check how they are nested.
     */
    @NonNull public final TextInputEditText firstInput;

    @NonNull public final TextInputEditText secondInput;

    @NonNull public final TextInputEditText thirdInput;

    @NonNull public final TextInputLayout firstInputLayout;

    @NonNull public final TextView thirdLabel;

    @NonNull public final TextInputLayout secondInputLayout;

    @NonNull public final TextInputLayout thirdInputLayout;

    @NonNull public final TextView fourthLabel;

    public FormBinding(@NonNull ConstraintLayout root, @NonNull TextView firstLabel,
        @NonNull TextView secondLabel, @NonNull TextInputEditText firstInput,
        @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
        @NonNull TextInputLayout firstInputLayout, @NonNull TextView thirdLabel,
        @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
        @NonNull TextView fourthLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstInputLayout = firstInputLayout;
        this.thirdLabel = thirdLabel;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthLabel = fourthLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is given only so the inflater can build fitting layout params. Attaching is
        // done below, so the returned root is the form's own ConstraintLayout.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id set.
        int id;
        // Lookups run in this order. If formSecondLabel and thirdInput were both absent, the
        // exception would name formSecondLabel, because id is set just before the lookup that may
        // break.
        missingId: {
            id = R.id.formFirstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.formSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.firstInput;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.secondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.thirdInput;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.formThirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.thirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = R.id.formFourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all lookups have passed.
            return new FormBinding((ConstraintLayout) rootView, firstLabel, secondLabel, firstInput,
                secondInput, thirdInput, firstInputLayout, thirdLabel, secondInputLayout,
                thirdInputLayout, fourthLabel);
        }
        // At this point id still holds the id of the failed lookup, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
