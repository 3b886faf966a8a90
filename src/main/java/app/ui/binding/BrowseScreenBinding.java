/*
 * Gives callers typed references to the browse screen's views, so each one is looked up once
 * rather than on every use. inflate loads the layout, optionally adds it to a parent, and passes
 * the root to bind. bind finds eight required child views by resource ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. Only after every lookup
 * succeeds is the root cast to ConstraintLayout and the immutable binding built, with getRoot
 * returning that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for the browse screen layout.
 */
public final class BrowseScreenBinding implements ViewBinding {
    /**
     * When built by bind, this is the root view that was passed in, not a child found by ID;
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final VerticalGridView rowsGrid;
    @NonNull
    public final VerticalGridView sideGrid;
    @NonNull
    public final View overlay;

    /**
     * Assigns the views without checking them; the non-null guarantee on the fields comes from
     * bind, which calls this only after every lookup has succeeded, and direct callers get no such
     * check.
     */
    public BrowseScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage,
                               @NonNull BrowseFrameLayout browseFrame,
                               @NonNull AppCompatImageView backgroundImage,
                               @NonNull AppCompatTextView headerText,
                               @NonNull ConstraintLayout panelLayout,
                               @NonNull VerticalGridView rowsGrid,
                               @NonNull VerticalGridView sideGrid,
                               @NonNull View overlay) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.browseFrame = browseFrame;
        this.backgroundImage = backgroundImage;
        this.headerText = headerText;
        this.panelLayout = panelLayout;
        this.rowsGrid = rowsGrid;
        this.sideGrid = sideGrid;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BrowseScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout params from, so the
        // root's parent-dependent layout attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root while still returning the root itself rather than the parent; attachment, when
        // wanted, is done separately just below.
        View root = inflater.inflate(AppResources.LayoutIds.browseScreen, parent, false);
        // Asking for attachment with a null parent reaches addView on null, so a parent is
        // required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a required view is missing the exception
        // is thrown with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static BrowseScreenBinding bind(@NonNull View rootView) {
        // id exists only to name the failing view in the error message; each later check reassigns
        // it just before throwing.
        int id = AppResources.ViewIds.iconImage;
        // findChildViewById searches beneath rootView; null means the inflated layout has no view
        // with this ID, and getResourceName turns the ID into its package:type/entry name for the
        // message.
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Checks run in this fixed order, so when several views are missing the exception names
        // the first one in the sequence.
        BrowseFrameLayout browseFrame = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.browseFrame);
        if (browseFrame == null) {
            id = AppResources.ViewIds.browseFrame;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.backgroundImage);
        if (backgroundImage == null) {
            id = AppResources.ViewIds.backgroundImage;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.browseHeaderText);
        if (headerText == null) {
            id = AppResources.ViewIds.browseHeaderText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.panelLayout);
        if (panelLayout == null) {
            id = AppResources.ViewIds.panelLayout;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        VerticalGridView rowsGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.rowsGrid);
        if (rowsGrid == null) {
            id = AppResources.ViewIds.rowsGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        VerticalGridView sideGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.sideGrid);
        if (sideGrid == null) {
            id = AppResources.ViewIds.sideGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        View overlay = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.overlay);
        if (overlay == null) {
            id = AppResources.ViewIds.overlay;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast comes after all eight lookups, so a root that is not a ConstraintLayout fails
        // with ClassCastException only when every child was found.
        return new BrowseScreenBinding((ConstraintLayout) rootView, iconImage, browseFrame, backgroundImage, headerText,
                panelLayout, rowsGrid, sideGrid, overlay);
    }
}
