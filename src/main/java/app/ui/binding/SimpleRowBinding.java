/*
 * Holds typed references to the simple row layout: a title, a message and a footer view under a
 * ConstraintLayout root. inflate loads the layout and passes the root to bind, which casts the
 * root first, then finds the three children by resource ID and throws a NullPointerException
 * naming the first ID it cannot find. The root fills both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for the simple row layout; the root layout doubles as the content layout.
 */
public final class SimpleRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * When built by bind, the same object as rootLayout; there is no separate content container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View footer;

    public SimpleRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
                            @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View footer) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; the inflated root is returned, and a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(AppResources.LayoutIds.simpleRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRowBinding bind(@NonNull View rootView) {
        // Casting before the lookups makes a root of the wrong type fail with ClassCastException
        // ahead of any missing-view check.
        ConstraintLayout root = (ConstraintLayout) rootView;

        // The ID searched is rowTitleText, so the error message carries that resource name rather
        // than the field name titleText.
        int id = AppResources.ViewIds.rowTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView messageText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.messageText);
        if (messageText == null) {
            id = AppResources.ViewIds.messageText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // footer is bound as a plain View, so a view of any type with this ID passes.
        View footer = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.footer);
        if (footer == null) {
            id = AppResources.ViewIds.footer;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new SimpleRowBinding(root, root, titleText, messageText, footer);
    }
}
