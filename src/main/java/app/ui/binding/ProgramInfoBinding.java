/*
 * Gives typed access to the program info layout's views: eight TextViews and a separator view
 * under a ConstraintLayout root. inflate loads the layout and passes the root to bind. bind finds
 * the nine child views by resource ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. The root is cast to ConstraintLayout last and becomes what getRoot
 * returns. Fields are final, so a binding stays tied to the view tree it was built from.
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
 * View binding for the program info layout.
 */
public final class ProgramInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView channelText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final View separator;

    /**
     * Eight TextView parameters sit side by side and bind fills them positionally; swapping two in
     * either the signature or the call would compile and bind the wrong text fields without any
     * error.
     */
    public ProgramInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView timeText,
                              @NonNull TextView startTimeText, @NonNull TextView endTimeText,
                              @NonNull TextView channelText, @NonNull TextView ratingText,
                              @NonNull TextView summaryText, @NonNull TextView categoryText,
                              @NonNull TextView languageText, @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.channelText = channelText;
        this.ratingText = ratingText;
        this.summaryText = summaryText;
        this.categoryText = categoryText;
        this.languageText = languageText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached and without layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build layout params for the root; with attach false, the root
        // rather than the parent is returned and bound.
        View root = inflater.inflate(AppResources.LayoutIds.programInfo, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramInfoBinding bind(@NonNull View rootView) {
        // id is set up front for the first check and reassigned before each later throw, so the
        // message always names the view that was not found.
        int id = AppResources.ViewIds.timeText;
        // findChildViewById searches beneath rootView; on a failure getResourceName yields the
        // package:type/entry name used in the message.
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Checks run in this order, so when several views are absent only the first in the
        // sequence is reported.
        TextView startTimeText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.startTimeText);
        if (startTimeText == null) {
            id = AppResources.ViewIds.startTimeText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView endTimeText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.endTimeText);
        if (endTimeText == null) {
            id = AppResources.ViewIds.endTimeText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView channelText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.channelText);
        if (channelText == null) {
            id = AppResources.ViewIds.channelText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView ratingText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.ratingText);
        if (ratingText == null) {
            id = AppResources.ViewIds.ratingText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView summaryText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.summaryText);
        if (summaryText == null) {
            id = AppResources.ViewIds.summaryText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView categoryText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.categoryText);
        if (categoryText == null) {
            id = AppResources.ViewIds.categoryText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView languageText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.languageText);
        if (languageText == null) {
            id = AppResources.ViewIds.languageText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The separator is bound as a plain View, so any view type with this ID satisfies the
        // check.
        View separator = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.separator);
        if (separator == null) {
            id = AppResources.ViewIds.separator;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Reached only when all nine lookups succeed; the cast then throws ClassCastException if
        // the root is not a ConstraintLayout.
        return new ProgramInfoBinding((ConstraintLayout) rootView, timeText, startTimeText, endTimeText,
                channelText, ratingText, summaryText, categoryText, languageText, separator);
    }
}
