/*
 * Gives typed access to the info text layout: two divider views and four TextViews under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and hands its root to
 * bind. bind finds each child by ID in a fixed order, throws a NullPointerException naming the
 * first ID it cannot find, and then passes the views to the constructor.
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
 * Every field is final and set once by the constructor, so a binding always refers to the same
 * views.
 */
public final class InfoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as plain View because bind does no cast here, so any view class declared under this ID
     * is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public InfoTextBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull View divider1,
                           @NonNull View divider2,
                           @NonNull TextView textView1,
                           @NonNull TextView textView2,
                           @NonNull TextView textView3,
                           @NonNull TextView textView4) {
        this.rootLayout = rootLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the concrete ConstraintLayout, so callers can use constraint-specific methods
        // without a cast.
        return rootLayout;
    }

    @NonNull
    public static InfoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent only supplies layout params, and attaching is never done by the inflater.
        // This keeps the returned view as the layout root that bind expects.
        View root = inflater.inflate(AppResources.LayoutIds.info_text, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoTextBinding bind(@NonNull View root) {
        int id;
        id = AppResources.ViewIds.info_divider_1;
        // The divider lookups have no cast, so they fail only when the view is missing. The
        // TextView lookups below can also throw ClassCastException if their ID sits on another
        // view type.
        View divider1 = ViewBindings.findChildViewById(root, id);
        if (divider1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.info_divider_2;
        View divider2 = ViewBindings.findChildViewById(root, id);
        if (divider2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.info_text_1;
        TextView textView1 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.info_text_2;
        TextView textView2 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.info_text_3;
        TextView textView3 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.info_text_4;
        TextView textView4 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView4 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // root is cast only here, after all six lookups succeed, so a missing child is reported
        // before a root of the wrong type.
        return new InfoTextBinding((ConstraintLayout) root, divider1, divider2, textView1, textView2,
                textView3, textView4);
    }
}
