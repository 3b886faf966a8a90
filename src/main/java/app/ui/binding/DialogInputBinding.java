/*
 * Binds the dialog_input layout: a ConstraintLayout root holding title, subtitle and error text
 * views, two TextInputLayouts, two CustomTextInputEditText fields and two dividers. Callers get an
 * instance through inflate or inflateWithParent, both of which end in bind, or by calling bind on
 * a root they inflated themselves. bind casts the root first, then finds each child by ID and
 * throws a NullPointerException naming the first one missing, so a bind result holds no null view.
 * The cast root fills both root and contentLayout.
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

import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.views.CustomTextInputEditText;
import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

/**
 * ViewBinding for the {@code dialog_input} layout.
 */
public final class DialogInputBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind sets it to the same cast root it stores in contentLayout.
     */
    @NonNull public final ConstraintLayout root;

    /** Same view as {@link #root}. */
    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final CustomTextInputEditText nameInput;

    @NonNull public final CustomTextInputEditText urlInput;

    @NonNull public final TextInputLayout nameLayout;

    @NonNull public final TextInputLayout urlLayout;

    @NonNull public final TextView errorText;

    @NonNull public final View dividerTop;

    @NonNull public final View dividerBottom;

    // -----------------------------------------------------------------------

    public DialogInputBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull CustomTextInputEditText nameInput,
            @NonNull CustomTextInputEditText urlInput,
            @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout urlLayout,
            @NonNull TextView errorText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom) {

        // Assigns without checks; the @NonNull annotations do not reject nulls at run time, so
        // direct callers must pass real views.
        this.root          = root;
        this.contentLayout = contentLayout;
        this.titleText     = titleText;
        this.subtitleText  = subtitleText;
        this.nameInput     = nameInput;
        this.urlInput      = urlInput;
        this.nameLayout    = nameLayout;
        this.urlLayout     = urlLayout;
        this.errorText     = errorText;
        this.dividerTop    = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    // -----------------------------------------------------------------------
    // ViewBinding contract
    // -----------------------------------------------------------------------

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, which for an instance from bind is the same object as
        // contentLayout.
        return root;
    }

    // -----------------------------------------------------------------------
    // Inflate helpers
    // -----------------------------------------------------------------------

    /** Inflate from layout inflater. */
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the view comes back detached and without
        // parent-based layout params.
        return inflateWithParent(inflater, null, false);
    }

    /** Inflate from layout inflater, optionally attaching to a parent. */
    @NonNull
    public static DialogInputBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is always false, so inflate returns the layout root rather than the parent;
        // the parent, when given, only supplies layout params.
        View view = inflater.inflate(LayoutIds.dialog_input, parent, false);
        if (attachToParent) {
            // Calls addView on parent directly, so attachToParent true with a null parent cannot
            // work. The view is added before bind checks its children.
            parent.addView(view);
        }
        return bind(view);
    }

    // -----------------------------------------------------------------------
    // bind
    // -----------------------------------------------------------------------

    /** Bind an already-inflated root view. */
    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {

        // The root is also the content layout (ConstraintLayout)
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // Reused by each lookup so that the ID reported is the one that was not found. Because the
        // root cast has already run, a root of another type fails before any lookup.
        int id;

        id = ViewIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw missingViewException(id, rootView);

        id = ViewIds.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw missingViewException(id, rootView);

        // Each lookup is checked right away, so when several IDs are absent only the earliest in
        // this sequence appears in the exception.
        id = ViewIds.name_input;
        CustomTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput == null) throw missingViewException(id, rootView);

        id = ViewIds.url_input;
        CustomTextInputEditText urlInput = ViewBindings.findChildViewById(rootView, id);
        if (urlInput == null) throw missingViewException(id, rootView);

        id = ViewIds.name_layout;
        TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
        if (nameLayout == null) throw missingViewException(id, rootView);

        id = ViewIds.url_layout;
        TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
        if (urlLayout == null) throw missingViewException(id, rootView);

        id = ViewIds.error_text;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) throw missingViewException(id, rootView);

        id = ViewIds.divider_top;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) throw missingViewException(id, rootView);

        id = ViewIds.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) throw missingViewException(id, rootView);

        // The cast root is passed for both the root and the contentLayout parameters.
        return new DialogInputBinding(
                contentLayout,
                contentLayout,
                titleText,
                subtitleText,
                nameInput,
                urlInput,
                nameLayout,
                urlLayout,
                errorText,
                dividerTop,
                dividerBottom);
    }

    // -----------------------------------------------------------------------
    // Private
    // -----------------------------------------------------------------------

    @NonNull
    private static NullPointerException missingViewException(int id, @NonNull View rootView) {
        // Returned rather than thrown so the caller's throw ends the branch. getResourceName
        // renders the ID as its resource name and throws Resources.NotFoundException for an ID it
        // does not know.
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
