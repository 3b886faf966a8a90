/*
 * Binds the title layout to its ConstraintLayout root and its one message_text view. inflate and
 * inflateWithParent inflate the layout and call bind, which throws a NullPointerException naming
 * message_text if that child is missing.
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

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

/**
 * ViewBinding for the {@code title} layout.
 *
 * The layout root is a {@link ConstraintLayout} containing a single {@link TextView}.
 */
public final class TitleBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final TextView messageText;

    // -----------------------------------------------------------------------

    public TitleBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView messageText) {

        this.root         = root;
        this.messageText  = messageText;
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
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /** Inflate from layout inflater, optionally attaching to a parent. */
    @NonNull
    public static TitleBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false makes inflate return the layout root, which bind needs; the parent
        // only supplies layout params.
        View view = inflater.inflate(LayoutIds.title, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true needs a non-null
            // parent.
            parent.addView(view);
        }
        return bind(view);
    }

    // -----------------------------------------------------------------------
    // bind
    // -----------------------------------------------------------------------

    /** Bind an already-inflated root view. */
    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {

        int id;

        id = ViewIds.message_text;
        // findChildViewById searches below the root, so message_text must be on a descendant and
        // not on the root view itself.
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) throw missingViewException(id, rootView);

        // The cast comes after the lookup, so a missing message_text is reported before a root of
        // the wrong type could fail with ClassCastException.
        return new TitleBinding(
                (ConstraintLayout) rootView,
                messageText);
    }

    // -----------------------------------------------------------------------
    // Private
    // -----------------------------------------------------------------------

    @NonNull
    private static NullPointerException missingViewException(int id, @NonNull View rootView) {
        // Returned rather than thrown so the caller's throw ends the branch; getResourceName
        // throws Resources.NotFoundException for an unknown ID.
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
