/*
 * Binds simple_text, a ConstraintLayout root that holds one required TextView with the id label.
 * inflate creates the layout and hands its root to bind. bind casts the root, looks up the label,
 * and throws naming that id if the label is absent.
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

import com.dorvobex.iptv.lite.R;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * Same object as root; bind fills it with the cast root view rather than a lookup.
     */
    @NonNull public final ConstraintLayout rootAlias;

    @NonNull public final TextView label;

    public SimpleTextBinding(@NonNull ConstraintLayout root,
        @NonNull ConstraintLayout rootAlias, @NonNull TextView label) {
        this.root = root;
        this.rootAlias = rootAlias;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below, so bind gets this layout's
        // own root.
        View root = inflater.inflate(R.layout.simple_text, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id set.
        int id;
        missingId: {
            // This cast runs before the lookup, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new SimpleTextBinding((ConstraintLayout) rootView, rootAlias, label);
        }
        // Reached only when the label lookup breaks, so id is R.id.label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
