/*
 * Binds the three_column layout, a ConstraintLayout root with three rows of one LinearLayout, one
 * ImageView and one TextView each, numbered 1 to 3. inflate builds the tree from that layout and
 * passes the root to bind. bind finds the nine children by id, all rows first, then all icons,
 * then all labels. The first id not found stops binding with a NullPointerException that names it,
 * so a binding returned by bind always has every view set. The fields are final and assigned once
 * in the constructor.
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

public final class ThreeColumnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * row1 to row3 are looked up before any icon or label, so a missing row is reported ahead of
     * any missing icon or label.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    /**
     * The icons share index numbers with the rows and labels, but bind does not check that icon1
     * actually sits inside row1; it only finds each id under the root.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    /**
     * Stores the given views without looking anything up, so callers other than bind must pass
     * views that belong together.
     */
    public ThreeColumnBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout row1,
            @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull TextView label1,
            @NonNull TextView label2, @NonNull TextView label3) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the three_column root rather than parent; when requested,
        // the view is attached below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.three_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeColumnBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so on leaving this block it names the lookup that
        // failed. For example, with column_icon2 absent, the three rows and icon1 are found, id
        // becomes column_icon2, the lookup yields null, and the message names column_icon2.
        missingId: {
            // The lookup order here also decides which id is reported when more than one is
            // missing: only the earliest absent id in this sequence appears.
            id = R.id.column_row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 != null) {
                id = R.id.column_row2;
                LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
                if (row2 != null) {
                    id = R.id.column_row3;
                    LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
                    if (row3 != null) {
                        id = R.id.column_icon1;
                        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
                        if (icon1 != null) {
                            id = R.id.column_icon2;
                            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
                            if (icon2 != null) {
                                id = R.id.column_icon3;
                                ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
                                if (icon3 != null) {
                                    // Labels are looked up last, after all three rows and all
                                    // three icons have been found.
                                    id = R.id.column_label1;
                                    TextView label1 = ViewBindings.findChildViewById(rootView, id);
                                    if (label1 != null) {
                                        id = R.id.column_label2;
                                        TextView label2 = ViewBindings.findChildViewById(rootView, id);
                                        if (label2 != null) {
                                            id = R.id.column_label3;
                                            TextView label3 = ViewBindings.findChildViewById(rootView, id);
                                            if (label3 != null) {
                                                // Reached only when all nine lookups succeeded; the
                                                // cast requires the root to be a ConstraintLayout
                                                // and otherwise fails with a ClassCastException.
                                                return new ThreeColumnBinding((ConstraintLayout) rootView, row1,
                                                        row2, row3, icon1, icon2, icon3, label1, label2,
                                                        label3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failing numeric id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null return, so callers never get a binding with some of its
        // views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
