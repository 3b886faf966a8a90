/*
 * Binds the radio_item layout, which needs a single radio button below a ConstraintLayout root.
 * inflate creates the layout, optionally adds it to a parent and then calls bind, which looks the
 * button up and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

/**
 * Typed view binding for radio_item.xml.
 */
public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RadioButton radioButton;

    public RadioItemBinding(@NonNull ConstraintLayout root,
            @NonNull RadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // With only one required child, bind throws directly instead of using a labeled block to
        // carry the failing id out.
        int id = R.id.radio_item_radio_button;
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
        if (radioButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after the lookup, so a root of another type that does contain the
        // button throws ClassCastException.
        return new RadioItemBinding((ConstraintLayout) rootView, radioButton);
    }
}
