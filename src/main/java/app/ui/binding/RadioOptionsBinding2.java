/*
 * Binds a layout with a title, subtitle and header, a RadioGroup, two RadioButtons, a text label
 * and two divider views under a ConstraintLayout root. Inflation hands the new root to bind. bind
 * checks nine children in a fixed order, each lookup nested in the success of the one before, and
 * constructs the binding only when all are found. On the first miss it throws a
 * NullPointerException naming that child's resource. The root is stored twice, as rootView and as
 * footerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class RadioOptionsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Keeps the views as passed without lookup or null checks; bind is what makes sure they exist.
     */
    public RadioOptionsBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull LinearLayoutCompat headerLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull RadioGroup optionsGroup,
            @NonNull AppCompatTextView labelView,
            @NonNull RadioButton firstOption,
            @NonNull RadioButton secondOption,
            @NonNull View topDivider,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.optionsGroup = optionsGroup;
        this.labelView = labelView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    /**
     * Same object as rootView; bind passes the cast root for this argument.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final RadioGroup optionsGroup;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final RadioButton firstOption;

    @NonNull
    public final RadioButton secondOption;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public static RadioOptionsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionsBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the parent, if any, only supplies layout parameters;
        // attaching is done below and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.radioOptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionsBinding2 bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a null result it names the failing child;
        // for example, a missing secondOption leaves id at ViewIds.secondOption, which the error
        // message then resolves.
        int id = ViewIds.optionsTitleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ViewIds.optionsSubtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = ViewIds.optionsHeaderLayout;
                LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    // Cast only after the title, subtitle and header are found, so a root of
                    // another type with one of those missing reports the missing view rather than
                    // a ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = ViewIds.optionsGroup;
                    RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
                    if (optionsGroup != null) {
                        // Uses the shared ViewIds.labelView, the same id PlayerListBinding looks
                        // up for its label.
                        id = ViewIds.labelView;
                        AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
                        if (labelView != null) {
                            id = ViewIds.firstOption;
                            RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
                            if (firstOption != null) {
                                id = ViewIds.secondOption;
                                RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
                                if (secondOption != null) {
                                    id = ViewIds.topDivider;
                                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (topDivider != null) {
                                        id = ViewIds.bottomDivider;
                                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomDivider != null) {
                                            // The cast root fills both rootView and footerLayout;
                                            // every other argument matches its field by name.
                                            return new RadioOptionsBinding2((ConstraintLayout) rootView, titleView, subtitleView, headerLayout, root, optionsGroup, labelView, firstOption, secondOption, topDivider, bottomDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reachable only after a failed lookup; the stored id becomes the full resource name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
