/*
 * Wraps the item_icon_grid layout in a holder with typed references to a ConstraintLayout root,
 * five ImageViews and six TextViews. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child by id in a fixed order. It then either returns a holder whose fields are all set or
 * throws. The fields are final and set once, so a holder keeps pointing at the views that existed
 * when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

public final class ItemIconGridBinding implements ViewBinding {
    /**
     * The layout's top view itself, not looked up by id. getRoot returns it.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    @NonNull public final ImageView icon3;
    @NonNull public final ImageView icon4;
    @NonNull public final ImageView icon5;
    @NonNull public final TextView label1;
    @NonNull public final TextView label2;
    @NonNull public final TextView label3;
    @NonNull public final TextView label4;
    @NonNull public final TextView label5;
    @NonNull public final TextView label6;

    /**
     * Stores the given views as they are. bind is the path that null-checks each one before
     * calling this, so direct callers must supply non-null views themselves.
     */
    public ItemIconGridBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4,
            @NonNull ImageView icon5,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label4,
            @NonNull TextView label5,
            @NonNull TextView label6
    ) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding, so generic code can get the top view to add to a container or set
        // as content.
        return root;
    }

    @NonNull
    public static ItemIconGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes from the XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent but not attaching gives the root proper layout params. The
        // addView below does the attaching, which means attachToParent true requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_icon_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemIconGridBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the child that
        // was not found.
        int id;
        // A missing child view breaks out to the error thrown below.
        missingId: {
            // Lookups run top to bottom and stop at the first miss. If both grid_icon3 and
            // grid_label2 are absent, id is left at R.id.grid_icon3 and only that one is reported.
            id = R.id.grid_icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) break missingId;
            id = R.id.grid_icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) break missingId;
            id = R.id.grid_icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) break missingId;
            id = R.id.grid_icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) break missingId;
            id = R.id.grid_icon5;
            ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) break missingId;
            id = R.id.grid_label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) break missingId;
            id = R.id.grid_label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) break missingId;
            id = R.id.grid_label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) break missingId;
            id = R.id.grid_label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) break missingId;
            id = R.id.grid_label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) break missingId;
            id = R.id.grid_label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) break missingId;

            // This cast throws ClassCastException if the root is not a ConstraintLayout. It only
            // runs after all eleven children have been found.
            return new ItemIconGridBinding(
                    (ConstraintLayout) rootView,
                    icon1,
                    icon2,
                    icon3,
                    icon4,
                    icon5,
                    label1,
                    label2,
                    label3,
                    label4,
                    label5,
                    label6
            );
        }
        // getResourceName returns the id in its full package:type/entry form, which makes the
        // exception message point at the exact view id to check in the layout file.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
