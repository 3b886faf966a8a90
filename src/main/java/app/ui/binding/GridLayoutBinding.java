package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

import com.dorvobex.iptv.lite.AppResources;

public final class GridLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat headerContainer;

    @NonNull
    public final AppCompatImageView imgLogo;

    /**
     * A Guideline is an invisible ConstraintLayout helper. bind still requires it by id, so
     * removing left_guide from the layout breaks binding.
     */
    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final ProgressBar progressLivestream;

    @NonNull
    public final LinearLayoutCompat screenContent;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final VerticalGridView verticalGrid;

    /**
     * This is a second, separate VerticalGridView found by vertical_grid_2. Both grids are
     * required, and vertical_grid is checked first.
     */
    @NonNull
    public final VerticalGridView verticalGrid2;

    public GridLayoutBinding(@NonNull final ConstraintLayout rootView,
                             @NonNull final LinearLayoutCompat headerContainer,
                             @NonNull final AppCompatImageView imgLogo, @NonNull final Guideline leftGuide,
                             @NonNull final Guideline rightGuide, @NonNull final ProgressBar progressLivestream,
                             @NonNull final LinearLayoutCompat screenContent,
                             @NonNull final AppCompatTextView textTitle,
                             @NonNull final VerticalGridView verticalGrid,
                             @NonNull final VerticalGridView verticalGrid2) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.imgLogo = imgLogo;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.progressLivestream = progressLivestream;
        this.screenContent = screenContent;
        this.textTitle = textTitle;
        this.verticalGrid = verticalGrid;
        this.verticalGrid2 = verticalGrid2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The concrete ConstraintLayout return type is allowed because Java permits covariant
        // returns for the interface's View-typed getRoot.
        return rootView;
    }

    @NonNull
    public static GridLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the grid's own root, not parent, which
        // is the view bind expects. Attaching is done separately below.
        final View root = inflater.
                inflate(AppResources.LayoutIds.grid_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridLayoutBinding bind(@NonNull final View view) {
        // Each required child is looked up in turn; viewId keeps the id of the first one missing.
        int viewId;
        // The order of lookups decides which id is reported. For example, if both img_logo and
        // text_title are missing, the chain stops at img_logo and only that id appears in the
        // message.
        viewId = AppResources.ViewIds.header_container;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. It returns null when no view carries the id.
        final LinearLayoutCompat headerContainer = ViewBindings.findChildViewById
                (view, viewId);
        if (headerContainer != null) {
            viewId = AppResources.ViewIds.img_logo;
            final AppCompatImageView imgLogo = ViewBindings.findChildViewById
                    (view, viewId);
            if (imgLogo != null) {
                viewId = AppResources.ViewIds.left_guide;
                final Guideline leftGuide = ViewBindings.findChildViewById
                        (view, viewId);
                if (leftGuide != null) {
                    viewId = AppResources.ViewIds.right_guide;
                    final Guideline rightGuide = ViewBindings.findChildViewById
                            (view, viewId);
                    if (rightGuide != null) {
                        viewId = AppResources.ViewIds.progress_livestream;
                        final ProgressBar progressLivestream = ViewBindings.findChildViewById
                                (view, viewId);
                        if (progressLivestream != null) {
                            viewId = AppResources.ViewIds.screen_content;
                            final LinearLayoutCompat screenContent = ViewBindings.findChildViewById
                                    (view, viewId);
                            if (screenContent != null) {
                                viewId = AppResources.ViewIds.text_title;
                                final AppCompatTextView textTitle = ViewBindings.findChildViewById
                                        (view, viewId);
                                if (textTitle != null) {
                                    viewId = AppResources.ViewIds.vertical_grid;
                                    final VerticalGridView verticalGrid = ViewBindings.findChildViewById
                                            (view, viewId);
                                    if (verticalGrid != null) {
                                        viewId = AppResources.ViewIds.vertical_grid_2;
                                        final VerticalGridView verticalGrid2 = ViewBindings.findChildViewById
                                                (view, viewId);
                                        if (verticalGrid2 != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine children are found. A missing child is
                                            // therefore reported first, while a root of another
                                            // type throws ClassCastException here.
                                            return new
                                                    GridLayoutBinding((ConstraintLayout) view, headerContainer, imgLogo, leftGuide, rightGuide, progressLivestream, screenContent, textTitle, verticalGrid, verticalGrid2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a lookup has returned null, so viewId holds the absent
        // child's id. getResourceName turns it into a package:type/entry string for the message.
        final String missingId = view.getResources().getResourceName(viewId);
        // NullPointerException is unchecked, so callers need no try block, but a layout that does
        // not match these ids fails at its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
