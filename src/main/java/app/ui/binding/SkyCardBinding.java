package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.alletec.player.customviews.SkyRoundCornerLayout;

import A3.b_2;
import A3.c_2;
import com.dorvobex.iptv.lite.AppResources;

/**
 * Holds the views of the sky_card layout. All twelve children are required, and bind fails on the
 * first one absent.
 */
public final class SkyCardBinding implements b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final AppCompatImageView badgeView;

    @u.O_2
    public final LinearLayout centerRow;

    @u.O_2
    public final SkyRoundCornerLayout cornerLayout;

    @u.O_2
    public final MaterialTextView captionText;

    @u.O_2
    public final View divider;

    @u.O_2
    public final AppCompatImageView logoView;

    @u.O_2
    public final LinearLayout leftRow;

    @u.O_2
    public final AppCompatImageView posterView;

    @u.O_2
    public final LinearLayout rightRow;

    @u.O_2
    public final MaterialTextView subtitleText;

    @u.O_2
    public final MaterialTextView titleText;

    @u.O_2
    public final AppCompatImageView thumbView;

    /**
     * Arguments are matched by position, and types repeat: four AppCompatImageView, three
     * LinearLayout and three MaterialTextView. Reordering these parameters or the call in bind
     * still compiles but swaps views.
     */
    public SkyCardBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 AppCompatImageView logoView,
            @u.O_2 AppCompatImageView posterView,
            @u.O_2 AppCompatImageView badgeView,
            @u.O_2 AppCompatImageView thumbView, @u.O_2 LinearLayout leftRow,
            @u.O_2 LinearLayout centerRow, @u.O_2 LinearLayout rightRow,
            @u.O_2 SkyRoundCornerLayout cornerLayout,
            @u.O_2 MaterialTextView titleText,
            @u.O_2 MaterialTextView subtitleText,
            @u.O_2 MaterialTextView captionText, @u.O_2 View divider) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.posterView = posterView;
        this.badgeView = badgeView;
        this.thumbView = thumbView;
        this.leftRow = leftRow;
        this.centerRow = centerRow;
        this.rightRow = rightRow;
        this.cornerLayout = cornerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.divider = divider;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left detached, so the
     * caller must add it.
     */
    @u.O_2
    public static SkyCardBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static SkyCardBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching. addView below attaches only when requested, and it throws if attachToParent
        // is true while parent is null.
        View root = inflater.inflate(AppResources.LayoutIds.sky_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static SkyCardBinding bind(@u.O_2 View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        // Lookups run in a fixed order and id is reassigned before each one, so after a failure it
        // holds the first missing ID. Reordering the lookups changes which name the error reports.
        missingId: {
            id = AppResources.ViewIds.sky_card_logo;
            AppCompatImageView logoView = (AppCompatImageView) c_2.a(rootView, id);
            if (logoView != null) {
                // poster_image has no sky_card prefix, and ImageRowBinding also looks it up, so
                // renaming it affects both bindings.
                id = AppResources.ViewIds.poster_image;
                AppCompatImageView posterView = (AppCompatImageView) c_2.a(rootView, id);
                if (posterView != null) {
                    id = AppResources.ViewIds.sky_card_badge;
                    AppCompatImageView badgeView = (AppCompatImageView) c_2.a(rootView, id);
                    if (badgeView != null) {
                        id = AppResources.ViewIds.sky_card_thumb;
                        AppCompatImageView thumbView = (AppCompatImageView) c_2.a(rootView, id);
                        if (thumbView != null) {
                            id = AppResources.ViewIds.sky_card_left_row;
                            LinearLayout leftRow = (LinearLayout) c_2.a(rootView, id);
                            if (leftRow != null) {
                                id = AppResources.ViewIds.sky_card_center_row;
                                LinearLayout centerRow = (LinearLayout) c_2.a(rootView, id);
                                if (centerRow != null) {
                                    id = AppResources.ViewIds.sky_card_right_row;
                                    LinearLayout rightRow = (LinearLayout) c_2.a(rootView, id);
                                    if (rightRow != null) {
                                        id = AppResources.ViewIds.sky_card_corner_layout;
                                        SkyRoundCornerLayout cornerLayout = (SkyRoundCornerLayout) c_2.a(rootView, id);
                                        if (cornerLayout != null) {
                                            id = AppResources.ViewIds.sky_card_title;
                                            MaterialTextView titleText = (MaterialTextView) c_2.a(rootView, id);
                                            if (titleText != null) {
                                                id = AppResources.ViewIds.sky_card_subtitle;
                                                MaterialTextView subtitleText = (MaterialTextView) c_2.a(rootView, id);
                                                if (subtitleText != null) {
                                                    id = AppResources.ViewIds.sky_card_caption;
                                                    MaterialTextView captionText = (MaterialTextView) c_2.a(rootView, id);
                                                    if (captionText != null) {
                                                        id = AppResources.ViewIds.sky_card_divider;
                                                        View divider = c_2.a(rootView, id);
                                                        if (divider != null) {
                                                            // The root is cast rather than looked up. A root
                                                            // that is not a ConstraintLayout throws
                                                            // ClassCastException here, only after all children
                                                            // were found.
                                                            return new SkyCardBinding((ConstraintLayout) rootView, logoView, posterView, badgeView, thumbView, leftRow, centerRow, rightRow, cornerLayout, titleText, subtitleText, captionText, divider);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the numeric ID into its resource name so the message is readable. The exception is
        // unchecked and reaches callers as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
