/*
 * Holds direct references to the views of the dialog_form layout so callers reach them without
 * repeated id lookups. Either inflate creates the layout and hands it to bind, or a caller passes
 * an already inflated view straight to bind. bind looks up seven child views by id, stops at the
 * first one not found and throws with that id's resource name, and otherwise builds the instance.
 * The root view is stored twice, as root and as container, because bind casts the same view for
 * both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dorvobex.iptv.lite.R;

/**
 * Typed view binding for dialog_form.xml.
 */
public final class DialogFormBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public DialogFormBinding2(@NonNull FrameLayout root,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull TextInputEditText editText,
            @NonNull FrameLayout container,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
        this.container = container;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no parent layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters only; attaching
        // is a separate step below, and bind always receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_form, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFormBinding2 bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so after a break id still holds the one not
        // found; for example, if the edit text is missing, both buttons succeed, id stays at
        // dialog_form_edit_text and the message names it.
        int id;
        missingId: {
            id = R.id.dialog_form_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.dialog_form_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.dialog_form_edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, but only after
            // the first three lookups succeed, since a missing button or edit text breaks out
            // earlier.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.dialog_form_content_layout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dialog_form_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.dialog_form_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.dialog_form_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new DialogFormBinding2(
                    (FrameLayout) rootView,
                    firstButton,
                    secondButton,
                    editText,
                    container,
                    contentLayout,
                    progressBar,
                    firstText,
                    secondText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name, and only the first missing view is reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
