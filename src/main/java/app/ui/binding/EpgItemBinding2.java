package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import A3.b_2;
import A3.c_2;
import com.dorvobex.iptv.lite.AppResources;

/**
 * Holds the views of the epg_item_2 layout. Every field except rootView and container is a child
 * found by ID in bind.
 */
public final class EpgItemBinding2 implements b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final ConstraintLayout container;

    @u.O_2
    public final AppCompatTextView actionText;

    @u.O_2
    public final View separator;

    @u.O_2
    public final View divider;

    @u.O_2
    public final AppCompatTextView subtitleView;

    @u.O_2
    public final AppCompatTextView titleView;

    @u.O_2
    public final TextView valueText;

    /**
     * Arguments are matched by position, and three of them are AppCompatTextView. Swapping
     * titleView, subtitleView or actionText still compiles but wires the wrong views.
     */
    public EpgItemBinding2(@u.O_2 ConstraintLayout rootView,
            @u.O_2 AppCompatTextView titleView,
            @u.O_2 AppCompatTextView subtitleView, @u.O_2 View divider,
            @u.O_2 ConstraintLayout container, @u.O_2 TextView valueText,
            @u.O_2 AppCompatTextView actionText, @u.O_2 View separator) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static EpgItemBinding2 inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static EpgItemBinding2 inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching the
        // view; attaching happens below only when asked. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(AppResources.LayoutIds.epg_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static EpgItemBinding2 bind(@u.O_2 View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        // id is reassigned before each lookup, so after a failure it holds the first missing ID in
        // the order title, subtitle, divider, value, action, separator.
        missingId: {
            id = AppResources.ViewIds.epg_title;
            AppCompatTextView titleView = (AppCompatTextView) c_2.a(rootView, id);
            if (titleView != null) {
                id = AppResources.ViewIds.epg_subtitle;
                AppCompatTextView subtitleView = (AppCompatTextView) c_2.a(rootView, id);
                if (subtitleView != null) {
                    id = AppResources.ViewIds.epg_divider;
                    View divider = c_2.a(rootView, id);
                    if (divider != null) {
                        // container is the root itself, not a looked-up child, so it is never
                        // reported missing. A root that is not a ConstraintLayout throws
                        // ClassCastException here.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.epg_value;
                        TextView valueText = (TextView) c_2.a(rootView, id);
                        if (valueText != null) {
                            id = AppResources.ViewIds.epg_action;
                            AppCompatTextView actionText = (AppCompatTextView) c_2.a(rootView, id);
                            if (actionText != null) {
                                id = AppResources.ViewIds.epg_separator;
                                View separator = c_2.a(rootView, id);
                                if (separator != null) {
                                    return new EpgItemBinding2((ConstraintLayout) rootView, titleView, subtitleView,
                                            divider, container, valueText, actionText, separator);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The block label and this local share a name but live in separate namespaces, so they do
        // not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
