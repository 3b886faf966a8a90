/*
 * Binds the form_frame layout: a FrameLayout root holding two labels, two TextInputEditText
 * fields, two MaterialTextView hints and a caption. inflate builds the tree and hands the root to
 * bind. bind looks up the seven children in order and throws a NullPointerException naming the
 * first absent id. The frame2 field is not found by id at all: bind casts the root itself, so
 * frame2 and rootView refer to the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dorvobex.iptv.lite.R;

public final class FormFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextInputEditText input1;

    /**
     * When the binding comes from bind, this is the same object as rootView, so changes made
     * through either field act on the one root view.
     */
    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final TextInputEditText input2;

    @NonNull
    public final MaterialTextView hint1;

    @NonNull
    public final MaterialTextView hint2;

    @NonNull
    public final TextView caption;

    /**
     * Takes frame2 separately from rootView, although bind passes the same root object for both.
     */
    public FormFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView label1,
            @NonNull TextView label2, @NonNull TextInputEditText input1, @NonNull FrameLayout frame2,
            @NonNull TextInputEditText input2, @NonNull MaterialTextView hint1,
            @NonNull MaterialTextView hint2, @NonNull TextView caption) {
        this.rootView = rootView;
        this.label1 = label1;
        this.label2 = label2;
        this.input1 = input1;
        this.frame2 = frame2;
        this.input2 = input2;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.caption = caption;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the form's root instead of the parent; attaching, if asked
        // for, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.form_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFrameBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress. For example, if form_hint1 is absent,
        // the labels and both inputs are found, id becomes form_hint1, its lookup gives null, and
        // the exception names form_hint1.
        missingId: {
            id = R.id.form_label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 != null) {
                id = R.id.form_label2;
                TextView label2 = ViewBindings.findChildViewById(rootView, id);
                if (label2 != null) {
                    id = R.id.form_input1;
                    TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
                    if (input1 != null) {
                        // A cast of the root, not a child lookup, so id is not changed and no null
                        // check follows. A root that is not a FrameLayout fails here with a
                        // ClassCastException even if every child exists.
                        FrameLayout frame2 = (FrameLayout) rootView;
                        id = R.id.form_input2;
                        TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
                        if (input2 != null) {
                            id = R.id.form_hint1;
                            MaterialTextView hint1 = ViewBindings.findChildViewById(rootView, id);
                            if (hint1 != null) {
                                id = R.id.form_hint2;
                                MaterialTextView hint2 = ViewBindings.findChildViewById(rootView, id);
                                if (hint2 != null) {
                                    id = R.id.form_caption;
                                    TextView caption = ViewBindings.findChildViewById(rootView, id);
                                    if (caption != null) {
                                        // frame2 is passed twice, once as the root and once as the
                                        // frame2 field.
                                        return new FormFrameBinding(frame2, label1, label2, input1, frame2,
                                                input2, hint1, hint2, caption);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resolves the failing numeric id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
