/*
 * Binds one inflated layout (AppResources.LayoutIds.listItem) to typed AppCompat text and image
 * fields. inflate and inflateWithAttach create the view tree and pass its root to bind. bind casts
 * the root first, then looks up five children by ID in order, and either returns a full instance
 * or throws naming the first ID it could not find. Both rootLayout and containerLayout hold the
 * root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding implementation for the {@link AppResources.LayoutIds#listItem} layout.
 */
public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Not a separate child: bind sets it to the root itself, so it is the same object as
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatTextView textPrimary;

    @NonNull
    public final AppCompatImageView imageIconPrimary;

    @NonNull
    public final AppCompatTextView textSecondary;

    @NonNull
    public final AppCompatImageView imageIconSecondary;

    @NonNull
    public final AppCompatImageView imageIconTertiary;

    /**
     * Assigns the seven references as given, with no checks; bind is the path that ensures each
     * one is present before this runs.
     */
    public ListItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout,
            @NonNull AppCompatTextView textPrimary,
            @NonNull AppCompatImageView imageIconPrimary,
            @NonNull AppCompatTextView textSecondary,
            @NonNull AppCompatImageView imageIconSecondary,
            @NonNull AppCompatImageView imageIconTertiary
    ) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.textPrimary = textPrimary;
        this.imageIconPrimary = imageIconPrimary;
        this.textSecondary = textSecondary;
        this.imageIconSecondary = imageIconSecondary;
        this.imageIconTertiary = imageIconTertiary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflateWithAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root layout parameters suited to parent
        // without adding it. addView below attaches the root only when attachToParent is true, and
        // in that case parent must not be null.
        View root = inflater.inflate(AppResources.LayoutIds.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View root) {
        // Unlike the other binding classes here, this cast runs before the labeled block, so a
        // root of the wrong type fails with ClassCastException before any child is searched.
        ConstraintLayout containerLayout = (ConstraintLayout) root;

        // Set before each lookup, so a break leaves it holding the ID that could not be found.
        int viewId;
        missingId:
        {
            viewId = AppResources.ViewIds.textPrimary;
            AppCompatTextView textPrimary = ViewBindings.findChildViewById(root, viewId);
            if (textPrimary == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconPrimary;
            AppCompatImageView imageIconPrimary = ViewBindings.findChildViewById(root, viewId);
            if (imageIconPrimary == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textSecondary;
            AppCompatTextView textSecondary = ViewBindings.findChildViewById(root, viewId);
            if (textSecondary == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconSecondary;
            AppCompatImageView imageIconSecondary = ViewBindings.findChildViewById(root, viewId);
            if (imageIconSecondary == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconTertiary;
            AppCompatImageView imageIconTertiary = ViewBindings.findChildViewById(root, viewId);
            if (imageIconTertiary == null) {
                break missingId;
            }

            // The root is passed twice, once directly and once as containerLayout, so both fields
            // end up pointing at one view.
            return new ListItemBinding(
                    (ConstraintLayout) root,
                    containerLayout,
                    textPrimary,
                    imageIconPrimary,
                    textSecondary,
                    imageIconSecondary,
                    imageIconTertiary
            );
        }
        // For example, if the first three views exist but imageIconSecondary does not, the break
        // happens there and the message names imageIconSecondary's resource; imageIconTertiary is
        // never searched.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
