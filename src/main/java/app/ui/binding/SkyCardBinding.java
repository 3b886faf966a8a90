/*
 * Inflates or wraps the sky card layout and keeps its root and twelve named children in final
 * fields: four images, three rows, a rounded corner container, three text views and a divider.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every child by ID
 * in the same order the constructor takes them. A null at any step ends the search and throws a
 * NullPointerException naming that resource. Every child is required here, so a layout missing any
 * of the twelve cannot be bound.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.alletec.player.customviews.SkyRoundCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvobex.iptv.lite.AppResources;

public final class SkyCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; every lookup in bind searches beneath this view, and bind casts it to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final LinearLayout centerRow;

    /**
     * Typed as the custom SkyRoundCornerLayout, so bind's cast fails with ClassCastException if
     * the layout uses another view type under this ID.
     */
    @NonNull
    public final SkyRoundCornerLayout cornerLayout;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final LinearLayout leftRow;

    /**
     * Bound from the poster_image ID, which ImageRowBinding treats as optional; in this layout its
     * absence is an error.
     */
    @NonNull
    public final AppCompatImageView posterView;

    @NonNull
    public final LinearLayout rightRow;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView thumbView;

    public SkyCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView logoView,
            @NonNull AppCompatImageView posterView,
            @NonNull AppCompatImageView badgeView,
            @NonNull AppCompatImageView thumbView, @NonNull LinearLayout leftRow,
            @NonNull LinearLayout centerRow, @NonNull LinearLayout rightRow,
            @NonNull SkyRoundCornerLayout cornerLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView captionText, @NonNull View divider) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card's root layout attributes are not applied as
        // layout params and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching is controlled by the flag below. A true flag
        // with a null parent throws a NullPointerException in addView.
        View root = inflater.inflate(AppResources.LayoutIds.sky_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkyCardBinding bind(@NonNull View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        // id is reassigned before each of the twelve lookups, so after a null it still names the
        // view that failed. If both sky_card_title and sky_card_divider are absent, the message
        // names sky_card_title, because the ninth lookup stops the search before the twelfth runs.
        missingId: {
            id = AppResources.ViewIds.sky_card_logo;
            AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoView != null) {
                id = AppResources.ViewIds.poster_image;
                // Shares its ID with a view in ImageRowBinding; each binding only searches under
                // its own root, so the two do not interfere.
                AppCompatImageView posterView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (posterView != null) {
                    id = AppResources.ViewIds.sky_card_badge;
                    AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeView != null) {
                        id = AppResources.ViewIds.sky_card_thumb;
                        AppCompatImageView thumbView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thumbView != null) {
                            id = AppResources.ViewIds.sky_card_left_row;
                            LinearLayout leftRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (leftRow != null) {
                                id = AppResources.ViewIds.sky_card_center_row;
                                LinearLayout centerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (centerRow != null) {
                                    id = AppResources.ViewIds.sky_card_right_row;
                                    LinearLayout rightRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rightRow != null) {
                                        id = AppResources.ViewIds.sky_card_corner_layout;
                                        // The cast assumes the view under this ID is a
                                        // SkyRoundCornerLayout; any other type throws
                                        // ClassCastException instead of the missing-view error.
                                        SkyRoundCornerLayout cornerLayout = (SkyRoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (cornerLayout != null) {
                                            id = AppResources.ViewIds.sky_card_title;
                                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = AppResources.ViewIds.sky_card_subtitle;
                                                MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = AppResources.ViewIds.sky_card_caption;
                                                    MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (captionText != null) {
                                                        id = AppResources.ViewIds.sky_card_divider;
                                                        // Accepted as any View, with no cast, so the divider
                                                        // may be of any view class.
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            // The root cast happens only after all twelve
                                                            // children are found, so a wrong root type surfaces
                                                            // only for an otherwise complete layout.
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
            // Reached only when some lookup returned null; a complete layout returns from the
            // innermost if.
            break missingId;
        }
        // Converts the ID of the missing view into its full resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
