/*
 * Binds the grid page layout by finding five required child views under a ConstraintLayout root
 * and holding them in final fields. Either inflate overload produces the root and hands it to
 * bind. bind looks the children up in a fixed order and stops at the first one that is absent. A
 * missing child ends in a NullPointerException that names that child's resource, and a root of
 * another type fails at the cast with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class GridPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final VerticalGridView gridView;

    public GridPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleText, @NonNull VerticalGridView gridView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent without being attached, so it still takes parent's
        // layout params. The attach step follows and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.grid_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridPageBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name
        int id = AppResources.ViewIds.grid_icon_view;
        // findChildViewById returns whatever type the assignment expects. A view that has this id
        // but a different class throws ClassCastException here instead of returning null.
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = AppResources.ViewIds.grid_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.ViewIds.grid_content_layout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = AppResources.ViewIds.grid_subtitle_text;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = AppResources.ViewIds.grid_view;
                        VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
                        if (gridView != null) {
                            // Reached only when all five lookups have succeeded.
                            return new GridPageBinding((ConstraintLayout) rootView, iconView, titleText,
                                    contentLayout, subtitleText, gridView);
                        }
                    }
                }
            }
        }

        // Falling through leaves id at the lookup that returned null. For example, if the icon and
        // title are found but the content layout is not, id still holds grid_content_layout and
        // the message names that resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
