/*
 * Gives typed access to the seven views of the constraint_row layout: a ConstraintLayout root, two
 * LinearLayout rows, two ImageViews and two TextViews. inflate creates the tree and passes its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up the six
 * children in a fixed order, from first_row to row_subtitle. The first one missing aborts with a
 * NullPointerException naming its id, so a binding returned by bind never holds a null view.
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

public final class ConstraintRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Stores the given views as they are and does no lookups or checks of its own, so a caller
     * other than bind must pass views that really belong to one constraint_row tree.
     */
    public ConstraintRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull ImageView icon, @NonNull ImageView badge,
            @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and its layout_ attributes get no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root rather than parent; the attach
        // step, when requested, happens through addView below.
        View root = inflater.inflate(R.layout.constraint_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintRowBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check sets id just before its lookup, so leaving this block means one lookup
        // returned null and id names it. For example, if row_icon is absent, both rows are found
        // first, id becomes row_icon, the lookup yields null, and the exception message names
        // row_icon.
        missingId: {
            id = R.id.first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow != null) {
                id = R.id.second_row;
                LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
                if (secondRow != null) {
                    id = R.id.row_icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.row_badge;
                        ImageView badge = ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            id = R.id.row_title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.row_subtitle;
                                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    // Reached only when all six lookups succeeded; the cast
                                    // requires the root to be a ConstraintLayout.
                                    return new ConstraintRowBinding((ConstraintLayout) rootView, firstRow,
                                            secondRow, icon, badge, title, subtitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failing numeric id into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
