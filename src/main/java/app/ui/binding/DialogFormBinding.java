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
 * Typed handles to the views of the dialogForm layout. bind constructs an instance only after all
 * nine child views were found, so no field of a returned binding is null.
 */
public final class DialogFormBinding implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final TextInputEditText firstInput;

    @u.O_2
    public final TextInputEditText secondInput;

    @u.O_2
    public final TextView labelOne;

    @u.O_2
    public final TextView labelTwo;

    @u.O_2
    public final TextView labelThree;

    @u.O_2
    public final TextView labelFour;

    @u.O_2
    public final TextInputLayout firstLayout;

    @u.O_2
    public final TextInputLayout secondLayout;

    @u.O_2
    public final TextView footerText;

    public DialogFormBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 TextInputEditText firstInput,
            @u.O_2 TextInputEditText secondInput,
            @u.O_2 TextView labelOne,
            @u.O_2 TextView labelTwo,
            @u.O_2 TextView labelThree,
            @u.O_2 TextView labelFour,
            @u.O_2 TextInputLayout firstLayout,
            @u.O_2 TextInputLayout secondLayout,
            @u.O_2 TextView footerText) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static DialogFormBinding inflate(@u.O_2 LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so layout_
        // attributes on the layout's root element are dropped until the view is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static DialogFormBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout params here,
        // which keeps the returned view the layout root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(LayoutIds.dialogForm, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static DialogFormBinding bind(@u.O_2 View rootView) {
        // id is reassigned before every lookup. When a lookup returns null, id still names that
        // view, so the exception below reports the first missing view in this fixed order.
        int id = ViewIds.editTextSecond;
        // firstInput is bound to the editTextSecond id and secondInput to editTextThird; this
        // binding has no editTextFirst lookup.
        TextInputEditText firstInput = (TextInputEditText) A3.c_2.a(rootView, id);
        if (firstInput != null) {
            id = ViewIds.editTextThird;
            TextInputEditText secondInput = (TextInputEditText) A3.c_2.a(rootView, id);
            if (secondInput != null) {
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
                                id = ViewIds.inputLayoutSecond;
                                // Likewise, firstLayout and secondLayout come from
                                // inputLayoutSecond and inputLayoutThird.
                                TextInputLayout firstLayout = (TextInputLayout) A3.c_2.a(rootView, id);
                                if (firstLayout != null) {
                                    id = ViewIds.inputLayoutThird;
                                    TextInputLayout secondLayout = (TextInputLayout) A3.c_2.a(rootView, id);
                                    if (secondLayout != null) {
                                        id = ViewIds.footerText;
                                        TextView footerText = (TextView) A3.c_2.a(rootView, id);
                                        if (footerText != null) {
                                            // Throws ClassCastException if the root is not a
                                            // ConstraintLayout, but only after every lookup has
                                            // succeeded.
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
        // Reached only when a lookup returned null; id holds the id of that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
