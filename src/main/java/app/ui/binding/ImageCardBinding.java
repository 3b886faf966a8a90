/*
 * Binds the image_card layout: a ConstraintLayout root with a left and a right image view and one
 * label text view. The root is exposed under both root and contentLayout. inflate and
 * inflateWithParent inflate the layout and pass its root to bind, which checks each child ID in
 * turn and throws a NullPointerException naming the first one missing.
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

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

/**
 * ViewBinding for the {@code image_card} layout.
 */
public final class ImageCardBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageView leftIcon;

    @NonNull public final ImageView rightIcon;

    /** Same view as {@link #root}. */
    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final TextView labelText;

    // -----------------------------------------------------------------------

    public ImageCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView labelText) {

        // The assignments run in a different order from the parameters. This has no effect,
        // because each field is set exactly once from its matching parameter.
        this.root          = root;
        this.contentLayout = contentLayout;
        this.leftIcon      = leftIcon;
        this.rightIcon     = rightIcon;
        this.labelText     = labelText;
    }

    // -----------------------------------------------------------------------
    // ViewBinding contract
    // -----------------------------------------------------------------------

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    // -----------------------------------------------------------------------
    // Inflate helpers
    // -----------------------------------------------------------------------

    /** Inflate from layout inflater. */
    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the card comes back detached, and its root layout_
        // attributes go unresolved.
        return inflateWithParent(inflater, null, false);
    }

    /** Inflate from layout inflater, optionally attaching to a parent. */
    @NonNull
    public static ImageCardBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false keeps the card root as the return value for bind; a given parent only
        // supplies layout params.
        View view = inflater.inflate(LayoutIds.image_card, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true needs a non-null
            // parent; attaching happens before bind.
            parent.addView(view);
        }
        return bind(view);
    }

    // -----------------------------------------------------------------------
    // bind
    // -----------------------------------------------------------------------

    /** Bind an already-inflated root view. */
    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {

        // Reused by every lookup so the reported ID is the one that failed.
        int id;

        id = ViewIds.left_icon;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) throw missingViewException(id, rootView);

        id = ViewIds.right_icon;
        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) throw missingViewException(id, rootView);

        // The root is also the content layout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // The root cast above runs before this lookup, so a root of the wrong type fails with
        // ClassCastException even when label_text is also missing.
        id = ViewIds.label_text;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) throw missingViewException(id, rootView);

        // The cast root fills both the root and the contentLayout parameters.
        return new ImageCardBinding(
                contentLayout,
                leftIcon,
                rightIcon,
                contentLayout,
                labelText);
    }

    // -----------------------------------------------------------------------
    // Private
    // -----------------------------------------------------------------------

    @NonNull
    private static NullPointerException missingViewException(int id, @NonNull View rootView) {
        // Returned, not thrown, so the caller's throw ends the branch; getResourceName throws
        // Resources.NotFoundException for an unknown ID.
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
