/*
 * Binds the settings layout: a ConstraintLayout root with a switch, a linear container, a
 * separator, a Group and eighteen TextView fields, all of them required. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up twenty-two children by ID in a fixed
 * order, throws a NullPointerException naming the first ID it cannot find, and casts the root. The
 * constructor then takes twenty-four positional arguments, with the root filling both rootLayout
 * and contentLayout, and every field is final once set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for the settings layout.
 * Holds the required child views of that layout.
 */
public final class SettingsBinding implements ViewBinding {

    /**
     * Returned by getRoot. When the binding is built by bind, this is the same view as
     * contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the first child bind looks up, so a missing switch is reported ahead of every other
     * missing view.
     */
    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    /**
     * Distinct from valueText2, which bind fills from a separate ID. Both are TextViews, so only
     * the IDs keep them apart.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    /**
     * Set from the constructor parameter named linearLayout. bind finds it under its own ID before
     * it casts the root.
     */
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Has no ID of its own: bind passes the cast root here as well as to rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView tipText;

    /**
     * Set from the constructor parameter extraTextTextView, which bind fills from its local
     * extraTextView.
     */
    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final View separator;

    /**
     * As a ConstraintLayout Group, this is a helper that applies visibility changes to the views
     * it references. It is the last child bind requires.
     */
    @NonNull
    public final Group optionGroup;

    /**
     * Assigns all twenty-four arguments positionally with no checks. Eighteen of them are
     * TextViews, so a reordered call still compiles and silently puts views in the wrong fields.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SwitchCompat switchView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView summaryText,
            @NonNull TextView valueText,
            @NonNull TextView descriptionText,
            @NonNull TextView hintText,
            @NonNull TextView statusText,
            @NonNull TextView footerText,
            @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView labelText,
            @NonNull TextView valueText2,
            @NonNull TextView captionText,
            @NonNull TextView noteText,
            @NonNull TextView warningText,
            @NonNull TextView errorText,
            @NonNull TextView infoText,
            @NonNull TextView tipText,
            @NonNull TextView extraTextTextView,
            @NonNull TextView footnoteText,
            @NonNull View separator,
            @NonNull Group optionGroup) {
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.linearContainer = linearLayout;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText2 = valueText2;
        this.captionText = captionText;
        this.noteText = noteText;
        this.warningText = warningText;
        this.errorText = errorText;
        this.infoText = infoText;
        this.tipText = tipText;
        this.extraText = extraTextTextView;
        this.footnoteText = footnoteText;
        this.separator = separator;
        this.optionGroup = optionGroup;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, which leaves the root unattached and without parent layout
     * params.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root rather than the
        // parent. A given parent still supplies layout params.
        View root = inflater.inflate(AppResources.LayoutIds.settings, parent, false);
        // Manual attachment needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child under the root in the order below. The first ID with no match
     * ends the call with a NullPointerException whose message appends the resource name from
     * getResourceName. A layout missing several views therefore reports only the earliest one.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        // The shared id variable covers the first nine lookups, from the switch through the
        // footer. Later lookups declare their own ID variables and behave the same way.
        int id = AppResources.ViewIds.settings_switch;
        SwitchCompat switchView = ViewBindings.findChildViewById(view, id);
        if (switchView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_summary_text;
        TextView summaryText = ViewBindings.findChildViewById(view, id);
        if (summaryText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_value_text;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_description_text;
        TextView descriptionText = ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_hint_text;
        TextView hintText = ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_status_text;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.settings_footer_text;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int linearId = AppResources.ViewIds.settings_linear_container;
        // The generic return type is taken from this declaration. A view of another class under
        // this ID therefore fails with ClassCastException here instead of reaching the null check.
        LinearLayout linearContainer = ViewBindings.findChildViewById(view, linearId);
        if (linearContainer == null) {
            String name = view.getResources().getResourceName(linearId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root is cast after ten lookups, so a wrong root type is reported only once the
        // switch through the linear container have all been found. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int labelId = AppResources.ViewIds.settings_label_text;
        TextView labelText = ViewBindings.findChildViewById(view, labelId);
        if (labelText == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The local value2Text becomes the valueText2 field. Keep it apart from valueText above,
        // since both are TextViews.
        int value2Id = AppResources.ViewIds.settings_value_text2;
        TextView value2Text = ViewBindings.findChildViewById(view, value2Id);
        if (value2Text == null) {
            String name = view.getResources().getResourceName(value2Id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int captionId = AppResources.ViewIds.settings_caption_text;
        TextView captionText = ViewBindings.findChildViewById(view, captionId);
        if (captionText == null) {
            String name = view.getResources().getResourceName(captionId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int noteId = AppResources.ViewIds.settings_note_text;
        TextView noteText = ViewBindings.findChildViewById(view, noteId);
        if (noteText == null) {
            String name = view.getResources().getResourceName(noteId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int warningId = AppResources.ViewIds.settings_warning_text;
        TextView warningText = ViewBindings.findChildViewById(view, warningId);
        if (warningText == null) {
            String name = view.getResources().getResourceName(warningId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int errorId = AppResources.ViewIds.settings_error_text;
        TextView errorText = ViewBindings.findChildViewById(view, errorId);
        if (errorText == null) {
            String name = view.getResources().getResourceName(errorId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int infoId = AppResources.ViewIds.settings_info_text;
        TextView infoText = ViewBindings.findChildViewById(view, infoId);
        if (infoText == null) {
            String name = view.getResources().getResourceName(infoId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int tipId = AppResources.ViewIds.settings_tip_text;
        TextView tipText = ViewBindings.findChildViewById(view, tipId);
        if (tipText == null) {
            String name = view.getResources().getResourceName(tipId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The local extraTextView is passed as the extraTextTextView argument and ends up in the
        // extraText field.
        int extraId = AppResources.ViewIds.settings_extra_text;
        TextView extraTextView = ViewBindings.findChildViewById(view, extraId);
        if (extraTextView == null) {
            String name = view.getResources().getResourceName(extraId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int footnoteId = AppResources.ViewIds.settings_footnote_text;
        TextView footnoteText = ViewBindings.findChildViewById(view, footnoteId);
        if (footnoteText == null) {
            String name = view.getResources().getResourceName(footnoteId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The separator is typed as a plain View, so any view class under this ID is accepted.
        int separatorId = AppResources.ViewIds.settings_separator;
        View separator = ViewBindings.findChildViewById(view, separatorId);
        if (separator == null) {
            String name = view.getResources().getResourceName(separatorId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // This is the last lookup. The Group is found by ID under the root like any other child,
        // even though it is a helper rather than a container.
        int groupId = AppResources.ViewIds.settings_option_group;
        Group optionGroup = ViewBindings.findChildViewById(view, groupId);
        if (optionGroup == null) {
            String name = view.getResources().getResourceName(groupId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Arguments must line up with the constructor's parameter order. contentLayout is passed
        // in both the first and the twelfth positions.
        return new SettingsBinding(
                contentLayout,
                switchView,
                titleText,
                subtitleText,
                summaryText,
                valueText,
                descriptionText,
                hintText,
                statusText,
                footerText,
                linearContainer,
                contentLayout,
                labelText,
                value2Text,
                captionText,
                noteText,
                warningText,
                errorText,
                infoText,
                tipText,
                extraTextView,
                footnoteText,
                separator,
                optionGroup);
    }
}
