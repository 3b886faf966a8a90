/*
 * Binds the grid_screen layout, exposing three icon views, three LinearLayout panels, a leanback
 * VerticalGridView and a nested binding for an included toolbar section. bind finds each child by
 * ID in a fixed order and throws a NullPointerException naming the first one not found. The
 * toolbar view is found like the others and then handed to ImageTextRowBinding.bind, so this
 * binding holds a binding object, not a raw view, for that section. The ConstraintLayout root is
 * stored as both root and contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

/**
 * ViewBinding for the {@code grid_screen} layout.
 */
public final class GridScreenBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final AppCompatImageView backIcon;

    @NonNull public final AppCompatImageView searchIcon;

    @NonNull public final AppCompatImageView menuIcon;

    /** Binding of the included toolbar section. */
    @NonNull public final ImageTextRowBinding toolbarSection;

    @NonNull public final LinearLayout leftPanel;

    @NonNull public final LinearLayout centerPanel;

    @NonNull public final LinearLayout rightPanel;

    /** Same view as {@link #root}. */
    @NonNull public final ConstraintLayout contentRoot;

    /**
     * Only the reference is stored; this binding sets no adapter or column count on the grid.
     */
    @NonNull public final VerticalGridView gridView;

    // -----------------------------------------------------------------------

    public GridScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatImageView menuIcon,
            @NonNull ImageTextRowBinding toolbarSection,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout centerPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull ConstraintLayout contentRoot,
            @NonNull VerticalGridView gridView) {

        // Plain assignment with no checks; root and contentRoot are the same object only when bind
        // builds the instance.
        this.root           = root;
        this.backIcon       = backIcon;
        this.searchIcon     = searchIcon;
        this.menuIcon       = menuIcon;
        this.toolbarSection = toolbarSection;
        this.leftPanel      = leftPanel;
        this.centerPanel    = centerPanel;
        this.rightPanel     = rightPanel;
        this.contentRoot    = contentRoot;
        this.gridView       = gridView;
    }

    // -----------------------------------------------------------------------
    // ViewBinding contract
    // -----------------------------------------------------------------------

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, which for an instance from bind is also contentRoot.
        return root;
    }

    // -----------------------------------------------------------------------
    // Inflate helpers
    // -----------------------------------------------------------------------

    /** Inflate from layout inflater. */
    @NonNull
    public static GridScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the view is returned detached, and its root layout_
        // attributes go unresolved.
        return inflateWithParent(inflater, null, false);
    }

    /** Inflate from layout inflater, optionally attaching to a parent. */
    @NonNull
    public static GridScreenBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false makes inflate return the layout root itself, which is the view bind
        // expects; the parent only helps create layout params.
        View view = inflater.inflate(LayoutIds.grid_screen, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true needs a non-null
            // parent. The view joins the parent before bind runs.
            parent.addView(view);
        }
        return bind(view);
    }

    // -----------------------------------------------------------------------
    // bind
    // -----------------------------------------------------------------------

    /** Bind an already-inflated root view. */
    @NonNull
    public static GridScreenBinding bind(@NonNull View rootView) {

        // Reused across lookups so that missingViewException receives the ID that actually failed.
        int id;

        // ----- icons -----
        id = ViewIds.back_icon;
        AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) throw missingViewException(id, rootView);

        id = ViewIds.search_icon;
        AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
        if (searchIcon == null) throw missingViewException(id, rootView);

        id = ViewIds.menu_icon;
        AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
        if (menuIcon == null) throw missingViewException(id, rootView);

        // ----- included toolbar section -----
        id = ViewIds.toolbar_section;
        // The include's root is looked up as a plain View because only its existence is checked
        // here; the null check covers the include itself before the nested bind runs.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) throw missingViewException(id, rootView);
        // The nested bind receives the included subtree rather than this screen's root, so its
        // lookups are limited to that section. Any exception it throws passes straight out of this
        // bind.
        ImageTextRowBinding toolbarSection = ImageTextRowBinding.bind(toolbarView);

        // ----- panels -----
        id = ViewIds.left_panel;
        LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) throw missingViewException(id, rootView);

        id = ViewIds.center_panel;
        LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
        if (centerPanel == null) throw missingViewException(id, rootView);

        id = ViewIds.right_panel;
        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
        if (rightPanel == null) throw missingViewException(id, rootView);

        // ----- content root -----
        // The root is also the content root ConstraintLayout.
        ConstraintLayout contentRoot = (ConstraintLayout) rootView;

        // ----- grid view -----
        id = ViewIds.grid_view;
        // The root cast just above runs before this lookup, so a root of another type fails with
        // ClassCastException before a missing grid_view would be reported.
        VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
        if (gridView == null) throw missingViewException(id, rootView);

        // contentRoot is passed as both root and contentRoot.
        return new GridScreenBinding(
                contentRoot,
                backIcon,
                searchIcon,
                menuIcon,
                toolbarSection,
                leftPanel,
                centerPanel,
                rightPanel,
                contentRoot,
                gridView);
    }

    // -----------------------------------------------------------------------
    // Private
    // -----------------------------------------------------------------------

    @NonNull
    private static NullPointerException missingViewException(int id, @NonNull View rootView) {
        // Returned rather than thrown so each caller's throw ends the null branch; getResourceName
        // supplies the readable ID and throws Resources.NotFoundException if the ID is unknown.
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
