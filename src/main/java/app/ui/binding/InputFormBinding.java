package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvobex.iptv.lite.R.LayoutIds;
import com.dorvobex.iptv.lite.R.ViewIds;

/**
 * Typed handles to the views of the inputForm layout. It looks up the same editTextSecond,
 * editTextThird, labelText, inputLayoutSecond, inputLayoutThird and footerText ids as
 * DialogFormBinding, plus editTextFirst and inputLayoutFirst. Renaming one of the shared ids
 * affects both bindings.
 */
public final class InputFormBinding implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final TextInputEditText inputOne;

    @u.O_2
    public final TextInputEditText inputTwo;

    @u.O_2
    public final TextInputEditText inputThree;

    @u.O_2
    public final TextInputLayout layoutOne;

    @u.O_2
    public final TextInputLayout layoutTwo;

    @u.O_2
    public final TextInputLayout layoutThree;

    @u.O_2
    public final TextView labelOne;

    @u.O_2
    public final TextView labelTwo;

    @u.O_2
    public final TextView labelThree;

    @u.O_2
    public final TextView labelFour;

    @u.O_2
    public final TextView footerText;

    /**
     * The parameters run inputs, then labels, then layouts, then footerText. Their position, not
     * the field order, decides which view lands in which field.
     */
    public InputFormBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 TextInputEditText inputOne,
            @u.O_2 TextInputEditText inputTwo,
            @u.O_2 TextInputEditText inputThree,
            @u.O_2 TextView labelOne,
            @u.O_2 TextView labelTwo,
            @u.O_2 TextView labelThree,
            @u.O_2 TextView labelFour,
            @u.O_2 TextInputLayout layoutOne,
            @u.O_2 TextInputLayout layoutTwo,
            @u.O_2 TextInputLayout layoutThree,
            @u.O_2 TextView footerText) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static InputFormBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static InputFormBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent only supplies layout params, so the
        // view returned and bound is the layout root; attaching happens below.
        View root = inflater.inflate(LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static InputFormBinding bind(@u.O_2 View rootView) {
        // id is reassigned before each of the eleven lookups. On the first null result it still
        // holds that view's id, and the exception at the end names it.
        int id = ViewIds.editTextFirst;
        TextInputEditText inputOne = (TextInputEditText) A3.c_2.a(rootView, id);
        if (inputOne != null) {
            id = ViewIds.editTextSecond;
            TextInputEditText inputTwo = (TextInputEditText) A3.c_2.a(rootView, id);
            if (inputTwo != null) {
                id = ViewIds.editTextThird;
                TextInputEditText inputThree = (TextInputEditText) A3.c_2.a(rootView, id);
                if (inputThree != null) {
                    id = ViewIds.labelTextFirst;
                    TextView labelOne = (TextView) A3.c_2.a(rootView, id);
                    if (labelOne != null) {
                        id = ViewIds.labelTextSecond;
                        TextView labelTwo = (TextView) A3.c_2.a(rootView, id);
                        if (labelTwo != null) {
                            id = ViewIds.labelTextThird;
                            TextView labelThree = (TextView) A3.c_2.a(rootView, id);
                            if (labelThree != null) {
                                id = ViewIds.labelTextFourth;
                                TextView labelFour = (TextView) A3.c_2.a(rootView, id);
                                if (labelFour != null) {
                                    id = ViewIds.inputLayoutFirst;
                                    TextInputLayout layoutOne = (TextInputLayout) A3.c_2.a(rootView, id);
                                    if (layoutOne != null) {
                                        id = ViewIds.inputLayoutSecond;
                                        TextInputLayout layoutTwo = (TextInputLayout) A3.c_2.a(rootView, id);
                                        if (layoutTwo != null) {
                                            id = ViewIds.inputLayoutThird;
                                            TextInputLayout layoutThree = (TextInputLayout) A3.c_2.a(rootView, id);
                                            if (layoutThree != null) {
                                                id = ViewIds.footerText;
                                                TextView footerText = (TextView) A3.c_2.a(rootView, id);
                                                if (footerText != null) {
                                                    // Throws ClassCastException if the root is not a
                                                    // ConstraintLayout. This is checked only after every
                                                    // child view was found.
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
        // Reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
