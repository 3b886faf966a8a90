/*
 * Binds the radio_options layout, giving typed access to three text views, two radio buttons and
 * their radio group, two plain views and two nested layouts. bind looks up ten children by id in a
 * fixed order, breaks out of the labeled block at the first one not found and throws a
 * NullPointerException naming it; otherwise the constructor receives the views in that same order.
 * The root ConstraintLayout is kept twice, as root and container. inflate only creates the layout,
 * optionally adds it to a parent and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

/**
 * Typed view binding for radio_options.xml.
 */
public final class RadioOptionsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; container refers to the same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final AppCompatTextView thirdText;
    /**
     * firstView and secondView are typed only as View, so their lookups accept a view of any class
     * under those ids.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    /**
     * Parameters are positional and follow the lookup order in bind, with container sixth;
     * swapping two of the same type, such as the two radio buttons, still compiles but binds the
     * wrong views.
     */
    public RadioOptionsBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ConstraintLayout container,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton firstRadioButton,
            @NonNull RadioButton secondRadioButton,
            @NonNull AppCompatTextView thirdText,
            @NonNull View firstView,
            @NonNull View secondView) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.container = container;
        this.radioGroup = radioGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdText = thirdText;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching lets parent supply layout parameters; addView below attaches
        // once and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.radio_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is set before each one, so if both the radio group
        // and the third text are missing, the break after the radio group leaves id at
        // radio_options_radio_group and only that name is reported.
        missingId: {
            id = R.id.radio_options_first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.radio_options_second_text;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.radio_options_content_layout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.radio_options_inner_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            // This cast runs only after the first four lookups pass; a root that is not a
            // ConstraintLayout then throws ClassCastException even if later children are missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.radio_options_radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radio_options_first_radio_button;
            // The radio buttons are looked up from rootView, not from radioGroup, so the lookup
            // only needs them somewhere below the root.
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.radio_options_second_radio_button;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.radio_options_third_text;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.radio_options_first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.radio_options_second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            return new RadioOptionsBinding(
                    (ConstraintLayout) rootView,
                    firstText,
                    secondText,
                    contentLayout,
                    innerLayout,
                    container,
                    radioGroup,
                    firstRadioButton,
                    secondRadioButton,
                    thirdText,
                    firstView,
                    secondView);
        }
        // getResourceName converts the last assigned id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
