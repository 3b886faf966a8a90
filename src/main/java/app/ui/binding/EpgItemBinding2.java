/*
 * Inflates or wraps the EPG item layout and keeps its root and seven named views in final fields
 * for direct access. inflate creates the view tree and passes it to bind. bind looks up six
 * children by ID in the constructor's order, and uses the root itself as the container. The first
 * lookup that returns null ends the search and produces a NullPointerException naming that
 * resource, so a partly matching layout never yields a binding.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvobex.iptv.lite.AppResources;

public final class EpgItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set to the root cast to ConstraintLayout, not to a child, so it refers to the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View separator;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final TextView valueText;

    public EpgItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView, @NonNull View divider,
            @NonNull ConstraintLayout container, @NonNull TextView valueText,
            @NonNull AppCompatTextView actionText, @NonNull View separator) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.container = container;
        this.valueText = valueText;
        this.actionText = actionText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpgItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpgItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; attachment happens in the
        // next step, after the parent has supplied layout params. A true flag with a null parent
        // fails in addView.
        View root = inflater.inflate(AppResources.LayoutIds.epg_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpgItemBinding2 bind(@NonNull View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        // id is overwritten before each required lookup, so when a lookup returns null it still
        // holds that view's ID. If epg_title and epg_value are both absent, only epg_title is
        // reported, because the search stops at the first null.
        missingId: {
            id = AppResources.ViewIds.epg_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = AppResources.ViewIds.epg_subtitle;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = AppResources.ViewIds.epg_divider;
                    // divider and separator are fetched as plain View with no cast, so any view
                    // type under these IDs is accepted.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The root is cast here, midway through the lookups, so a
                        // non-ConstraintLayout root fails with ClassCastException before epg_value
                        // is checked.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.epg_value;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = AppResources.ViewIds.epg_action;
                            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (actionText != null) {
                                id = AppResources.ViewIds.epg_separator;
                                View separator = ViewBindings.findChildViewById(rootView, id);
                                if (separator != null) {
                                    return new EpgItemBinding2((ConstraintLayout) rootView, titleView, subtitleView,
                                            divider, container, valueText, actionText, separator);
                                }
                            }
                        }
                    }
                }
            }
            // Only a null lookup reaches this point; success returns earlier from the innermost
            // if.
            break missingId;
        }
        // Converts the numeric ID of the missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
