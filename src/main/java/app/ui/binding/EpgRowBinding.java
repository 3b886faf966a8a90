/*
 * Builds a typed holder for the four text views of the epg_row layout. inflate produces a detached
 * root, optionally adds it to a parent, and passes it to bind. bind resolves the start time, end
 * time, title and description in that order, stopping at the first missing one and throwing with
 * its resource name.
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

public final class EpgRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView programTitleText;

    @NonNull
    public final TextView descriptionText;

    public EpgRowBinding(@NonNull ConstraintLayout root, @NonNull TextView startTimeText,
            @NonNull TextView endTimeText, @NonNull TextView programTitleText,
            @NonNull TextView descriptionText) {
        this.root = root;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.programTitleText = programTitleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EpgRowBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflate with a null parent and no attaching, so the row's layout
        // parameters are not derived from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpgRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the row itself, and addView attaches it afterwards, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.epg_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpgRowBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early reports the id of the view that was not found.
        missingId: {
            id = AppResources.ViewIds.start_time_text;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none carries the id.
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.end_time_text;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.primary_text;
            TextView programTitleText = ViewBindings.findChildViewById(rootView, id);
            if (programTitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detail_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root of another class
            // therefore fails with ClassCastException rather than the missing-view message.
            return new EpgRowBinding((ConstraintLayout) rootView, startTimeText, endTimeText,
                   programTitleText, descriptionText);
        }
        // If only detail_text is absent, the first three lookups pass, id is left at detail_text,
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
