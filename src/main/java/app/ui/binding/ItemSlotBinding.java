/*
 * Binds the item_slot layout to a holder with typed references: a ConstraintLayout root, three
 * LinearLayout rows, three ImageViews and four TextViews. The inflate overloads create the view
 * tree and pass it to bind. bind resolves each child by id, rows first, then icons, then labels,
 * and builds the holder only when all ten are found. A missing child ends bind with a
 * NullPointerException naming that id. So a layout edit that drops or renames one of these ids
 * fails as soon as binding happens, not later when the field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

public final class ItemSlotBinding implements ViewBinding {
    /**
     * The inflated top view, taken from rootView by a cast rather than by id lookup.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout firstRow;
    @NonNull public final LinearLayout secondRow;
    @NonNull public final LinearLayout thirdRow;
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    @NonNull public final ImageView icon3;
    @NonNull public final TextView label1;
    @NonNull public final TextView label2;
    @NonNull public final TextView label3;
    @NonNull public final TextView label4;

    /**
     * Stores each view as given. Only bind checks them for null first, so anything calling this
     * directly takes on that check.
     */
    public ItemSlotBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label4
    ) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root's layout_ attributes are therefore
        // not turned into layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlotBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params during inflation. Attaching is the separate
        // addView below, which needs parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_slot, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSlotBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break occurs it still holds the id that failed.
        int id;
        // A missing child view breaks out to the error thrown below.
        missingId: {
            // Order matters for the error reported. If slot_second_row is missing, bind breaks
            // with id equal to R.id.slot_second_row, and none of the later row, icon or label
            // lookups run.
            id = R.id.slot_first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) break missingId;
            id = R.id.slot_second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) break missingId;
            id = R.id.slot_third_row;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) break missingId;
            id = R.id.slot_icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) break missingId;
            id = R.id.slot_icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) break missingId;
            id = R.id.slot_icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) break missingId;
            id = R.id.slot_label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) break missingId;
            id = R.id.slot_label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) break missingId;
            id = R.id.slot_label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) break missingId;
            id = R.id.slot_label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) break missingId;

            // The root cast happens only after all ten lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException only when no child was missing.
            return new ItemSlotBinding(
                    (ConstraintLayout) rootView,
                    firstRow,
                    secondRow,
                    thirdRow,
                    icon1,
                    icon2,
                    icon3,
                    label1,
                    label2,
                    label3,
                    label4
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the full package:type/entry name of the first absent id. It is
        // thrown as NullPointerException, so callers catching a different exception type will not
        // see it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
