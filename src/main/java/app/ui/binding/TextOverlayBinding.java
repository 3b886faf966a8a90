/*
 * Binds the text_overlay resource, whose ConstraintLayout root must contain a lbl_online_status
 * TextView. inflate builds the tree and bind finds that one child, so an instance exists only when
 * the label is present. Without the label, bind throws a NullPointerException naming the id.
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

public final class TextOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView lblOnlineStatus;

    public TextOverlayBinding(@NonNull final ConstraintLayout rootView,
                              @NonNull final TextView lblOnlineStatus) {
        this.rootView = rootView;
        this.lblOnlineStatus = lblOnlineStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOverlayBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the overlay's own root. parent
        // must be non-null if attachToParent is true.
        final View root = inflater.
                inflate(AppResources.LayoutIds.text_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOverlayBinding bind(@NonNull final View view) {
        final int id = AppResources.ViewIds.lbl_online_status;
        // The search covers only the root's children and their descendants, so the label cannot be
        // the root itself.
        final TextView lblOnlineStatus = ViewBindings.findChildViewById
                (view, id);
        if (lblOnlineStatus != null) {
            // The root cast comes after the lookup, so a missing label is reported before a root
            // of the wrong type would throw ClassCastException.
            return new
                    TextOverlayBinding((ConstraintLayout) view, lblOnlineStatus);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
