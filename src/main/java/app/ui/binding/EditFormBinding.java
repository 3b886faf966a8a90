/*
 * Wraps the edit form layout, exposing four text inputs, four input layouts, three labels and a
 * TextView named arrowColor as fields. inflate and inflateWithParent create the view tree and pass
 * its root to bind. bind looks up the twelve children by id in a fixed order and throws at the
 * first absent one. Only after all twelve lookups succeed does it cast the root to
 * ConstraintLayout and call the constructor.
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
import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class EditFormBinding implements ViewBinding {
    @NonNull public final TextView arrowColor;
    @NonNull public final TextInputEditText firstInput;
    @NonNull public final TextInputEditText secondInput;
    @NonNull public final TextInputEditText thirdInput;
    @NonNull public final TextInputEditText fourthInput;
    @NonNull public final TextView firstLabel;
    @NonNull public final TextView secondLabel;
    @NonNull public final TextView thirdLabel;
    /**
     * Each TextInputLayout is found by its own id, separately from the TextInputEditText fields;
     * bind does not check which input sits inside which layout.
     */
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final ConstraintLayout root;

    /**
     * Values are assigned by position, and several arguments share a type (four inputs, three
     * labels, four layouts), so a swapped pair compiles but binds the wrong views; bind's call
     * gives the expected order.
     */
    public EditFormBinding(@NonNull ConstraintLayout root,
                           @NonNull TextView arrowColor,
                           @NonNull TextInputEditText firstInput,
                           @NonNull TextInputEditText secondInput,
                           @NonNull TextInputEditText thirdInput,
                           @NonNull TextInputEditText fourthInput,
                           @NonNull TextView firstLabel,
                           @NonNull TextView secondLabel,
                           @NonNull TextView thirdLabel,
                           @NonNull TextInputLayout firstInputLayout,
                           @NonNull TextInputLayout secondInputLayout,
                           @NonNull TextInputLayout thirdInputLayout,
                           @NonNull TextInputLayout fourthInputLayout) {
        this.root = root;
        this.arrowColor = arrowColor;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays unattached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attached) {
        // attachToRoot false returns the form's own root instead of the parent, while a non-null
        // parent still provides layout params for it.
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        // With attached true a null parent makes addView throw NullPointerException, so callers
        // passing true must supply the parent.
        if (attached) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Checks run in this order, so when several views are absent the exception names only the
        // first, for example arrowColor before firstLabel.
        int id = ViewIds.arrowColor;
        TextView arrowColor = ViewBindings.findChildViewById(rootView, id);
        if (arrowColor == null) { throw missing(rootView, id); }
        id = ViewIds.firstInput;
        // The generic return type is taken from the variable, so a view of another class under
        // this id fails here with ClassCastException rather than giving null.
        TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
        if (firstInput == null) { throw missing(rootView, id); }
        id = ViewIds.secondInput;
        TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
        if (secondInput == null) { throw missing(rootView, id); }
        id = ViewIds.thirdInput;
        TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
        if (thirdInput == null) { throw missing(rootView, id); }
        id = ViewIds.fourthInput;
        TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
        if (fourthInput == null) { throw missing(rootView, id); }
        id = ViewIds.firstLabel;
        TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (firstLabel == null) { throw missing(rootView, id); }
        id = ViewIds.secondLabel;
        TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondLabel == null) { throw missing(rootView, id); }
        id = ViewIds.thirdLabel;
        TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
        if (thirdLabel == null) { throw missing(rootView, id); }
        id = ViewIds.firstInputLayout;
        TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (firstInputLayout == null) { throw missing(rootView, id); }
        id = ViewIds.secondInputLayout;
        TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (secondInputLayout == null) { throw missing(rootView, id); }
        id = ViewIds.thirdInputLayout;
        TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (thirdInputLayout == null) { throw missing(rootView, id); }
        id = ViewIds.fourthInputLayout;
        TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (fourthInputLayout == null) { throw missing(rootView, id); }
        // The root is cast only after every lookup succeeded, so a missing child is reported
        // before a root that is not a ConstraintLayout.
        return new EditFormBinding((ConstraintLayout) rootView,
                arrowColor, firstInput, secondInput, thirdInput, fourthInput, firstLabel, secondLabel, thirdLabel,
                firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName gives the full package:type/entry name, and throws
        // Resources.NotFoundException for an id these resources do not know.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
