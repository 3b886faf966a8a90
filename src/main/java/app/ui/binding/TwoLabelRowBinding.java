/*
 * Binds a two-line row: a ConstraintLayout root with a title and a subtitle text view. bind looks
 * up the title, then the subtitle, and throws a NullPointerException naming the first one missing.
 * Both inflate overloads end in bind.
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

public final class TwoLabelRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public TwoLabelRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent provides layout params only. Attaching is done below and then needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.LayoutIds.two_label_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLabelRowBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name
        int id = AppResources.ViewIds.two_label_title_text;
        // A view with this id that is not a TextView throws ClassCastException here, because the
        // lookup returns the variable's type.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = AppResources.ViewIds.two_label_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // The root cast happens only after both children are found, so a root that is not
                // a ConstraintLayout fails here with ClassCastException.
                return new TwoLabelRowBinding((ConstraintLayout) rootView, titleText, subtitleText);
            }
        }

        // If the title exists but the subtitle does not, id holds two_label_subtitle_text and the
        // message names that resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
