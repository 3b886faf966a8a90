/*
 * Gives typed access to the twenty views of the search_screen layout: a back icon, a
 * SearchEditTextView, three Guidelines, a filter row, a sort bar and three parallel groups of
 * label, panel, button and VerticalGridView. inflate builds the tree and passes its root to bind.
 * bind looks up the nineteen children one after another in a fixed order, each nested inside the
 * previous success. The first one missing ends binding with a NullPointerException that names its
 * id, so a binding returned by bind holds no null view. All fields are final and set only by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;
import com.alletec.player.views.SearchEditTextView;

public final class SearchScreenBinding implements ViewBinding {
    /**
     * The ConstraintLayout that every other field lies under; getRoot returns it, and it is what a
     * caller attaches or sets as content.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final SearchEditTextView searchView;

    /**
     * The three Guidelines are looked up like any other child, so each one must carry its id in
     * the layout or bind fails.
     */
    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideMid;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final LinearLayout filterRow;

    @NonNull
    public final LinearLayoutCompat sortBar;

    /**
     * The labels, panels, buttons and grids come in A, B and C sets that bind finds set by set:
     * all three labels first, then all panels, buttons and grids.
     */
    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView labelB;

    @NonNull
    public final TextView labelC;

    @NonNull
    public final ConstraintLayout panelA;

    @NonNull
    public final ConstraintLayout panelB;

    @NonNull
    public final ConstraintLayout panelC;

    @NonNull
    public final AppCompatTextView buttonA;

    @NonNull
    public final AppCompatTextView buttonB;

    @NonNull
    public final AppCompatTextView buttonC;

    /**
     * The three VerticalGridView fields are the last lookups in bind, so gridA, gridB and gridC
     * are checked only after every earlier view has been found.
     */
    @NonNull
    public final VerticalGridView gridA;

    @NonNull
    public final VerticalGridView gridB;

    @NonNull
    public final VerticalGridView gridC;

    /**
     * Assigns the twenty views as given, in the same order bind passes them. Nothing is looked up
     * or checked here, so a direct caller must make sure the views belong to one search_screen
     * tree.
     */
    public SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon,
            @NonNull SearchEditTextView searchView, @NonNull Guideline guideStart,
            @NonNull Guideline guideMid, @NonNull Guideline guideEnd,
            @NonNull LinearLayout filterRow, @NonNull LinearLayoutCompat sortBar,
            @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC,
            @NonNull ConstraintLayout panelA, @NonNull ConstraintLayout panelB,
            @NonNull ConstraintLayout panelC, @NonNull AppCompatTextView buttonA,
            @NonNull AppCompatTextView buttonB, @NonNull AppCompatTextView buttonC,
            @NonNull VerticalGridView gridA, @NonNull VerticalGridView gridB,
            @NonNull VerticalGridView gridC) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.searchView = searchView;
        this.guideStart = guideStart;
        this.guideMid = guideMid;
        this.guideEnd = guideEnd;
        this.filterRow = filterRow;
        this.sortBar = sortBar;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.gridA = gridA;
        this.gridB = gridB;
        this.gridC = gridC;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than parent, which
        // bind needs; attachment follows as a separate step.
        View root = inflater.inflate(R.layout.search_screen, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so when control leaves this block id names the lookup that
        // returned null. For example, if panel_b is missing, the eleven lookups before it succeed,
        // id becomes panel_b, its lookup gives null, and the exception names panel_b.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // only the first absent one in this order appears in the message.
            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = R.id.search_view;
                SearchEditTextView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    // The three Guidelines are checked in a row, start before mid before end.
                    id = R.id.guide_start;
                    Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
                    if (guideStart != null) {
                        id = R.id.guide_mid;
                        Guideline guideMid = ViewBindings.findChildViewById(rootView, id);
                        if (guideMid != null) {
                            id = R.id.guide_end;
                            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
                            if (guideEnd != null) {
                                id = R.id.filter_row;
                                LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
                                if (filterRow != null) {
                                    id = R.id.sort_bar;
                                    LinearLayoutCompat sortBar = ViewBindings.findChildViewById(rootView, id);
                                    if (sortBar != null) {
                                        // From here on the A, B and C views are fetched in sets of
                                        // three of the same type, labels first.
                                        id = R.id.label_a;
                                        TextView labelA = ViewBindings.findChildViewById(rootView, id);
                                        if (labelA != null) {
                                            id = R.id.label_b;
                                            TextView labelB = ViewBindings.findChildViewById(rootView, id);
                                            if (labelB != null) {
                                                id = R.id.label_c;
                                                TextView labelC = ViewBindings.findChildViewById(rootView, id);
                                                if (labelC != null) {
                                                    id = R.id.panel_a;
                                                    ConstraintLayout panelA = ViewBindings.findChildViewById(rootView, id);
                                                    if (panelA != null) {
                                                        id = R.id.panel_b;
                                                        ConstraintLayout panelB = ViewBindings.findChildViewById(rootView, id);
                                                        if (panelB != null) {
                                                            id = R.id.panel_c;
                                                            ConstraintLayout panelC = ViewBindings.findChildViewById(rootView, id);
                                                            if (panelC != null) {
                                                                id = R.id.button_a;
                                                                AppCompatTextView buttonA = ViewBindings.findChildViewById(rootView, id);
                                                                if (buttonA != null) {
                                                                    id = R.id.button_b;
                                                                    AppCompatTextView buttonB = ViewBindings.findChildViewById(rootView, id);
                                                                    if (buttonB != null) {
                                                                        id = R.id.button_c;
                                                                        AppCompatTextView buttonC = ViewBindings.findChildViewById(rootView, id);
                                                                        if (buttonC != null) {
                                                                            // The grids come last, so a layout lacking only
                                                                            // grid_c still runs all eighteen lookups before it
                                                                            // fails.
                                                                            id = R.id.grid_a;
                                                                            VerticalGridView gridA = ViewBindings.findChildViewById(rootView, id);
                                                                            if (gridA != null) {
                                                                                id = R.id.grid_b;
                                                                                VerticalGridView gridB = ViewBindings.findChildViewById(rootView, id);
                                                                                if (gridB != null) {
                                                                                    id = R.id.grid_c;
                                                                                    VerticalGridView gridC = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (gridC != null) {
                                                                                        // Reached only when all nineteen lookups succeeded;
                                                                                        // the cast requires the root to be a
                                                                                        // ConstraintLayout and otherwise throws a
                                                                                        // ClassCastException.
                                                                                        return new SearchScreenBinding((ConstraintLayout) rootView, backIcon,
                                                                                                searchView, guideStart, guideMid, guideEnd,
                                                                                                filterRow, sortBar, labelA, labelB, labelC,
                                                                                                panelA, panelB, panelC, buttonA, buttonB,
                                                                                                buttonC, gridA, gridB, gridC);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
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
        // getResourceName turns the failing numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of a null return, so callers never receive a
        // partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
