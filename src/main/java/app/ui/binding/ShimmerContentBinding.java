/*
 * Binds a content layout under a ConstraintLayout root that holds title and subtitle labels, two
 * constraint Groups, a Facebook shimmer container and seven detail text views. bind resolves the
 * twelve required children in a fixed nested order and creates the binding only when each lookup
 * returns a view. The first missing child stops the chain, and its resource name goes into a
 * NullPointerException. Both inflate overloads funnel into bind, so every binding of this layout
 * passes the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorvobex.iptv.lite.AppResources;

public final class ShimmerContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A ConstraintLayout Group is itself a child view, so it is found by id just like the text
     * views.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    /**
     * bind only stores this container; it does not start or stop the shimmer effect.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView yearText;

    public ShimmerContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull Group firstGroup, @NonNull Group secondGroup,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView detailText,
            @NonNull TextView durationText, @NonNull TextView ratingText, @NonNull TextView genreText,
            @NonNull TextView yearText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params, but the inflater does not attach the root. attachToParent
        // then triggers the addView below, which needs parent to exist.
        View root = inflater.inflate(AppResources.LayoutIds.shimmer_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerContentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name
        int id = AppResources.ViewIds.shimmer_title_text;
        // Each lookup searches below the root and skips the root itself. A match of the wrong
        // class throws ClassCastException at the assignment, because the result type comes from
        // the variable.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = AppResources.ViewIds.shimmer_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = AppResources.ViewIds.shimmer_first_group;
                Group firstGroup = ViewBindings.findChildViewById(rootView, id);
                if (firstGroup != null) {
                    id = AppResources.ViewIds.shimmer_second_group;
                    Group secondGroup = ViewBindings.findChildViewById(rootView, id);
                    if (secondGroup != null) {
                        id = AppResources.ViewIds.shimmer_layout;
                        // findChildViewById searches the whole subtree under each direct child of
                        // the root. Text views nested inside the shimmer container would therefore
                        // still be found by the lookups that follow.
                        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            id = AppResources.ViewIds.shimmer_primary_text;
                            // The seven text lookups that follow share one pattern. A missing text
                            // stops the ones after it from being checked, so only the first gap is
                            // ever reported.
                            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                            if (primaryText != null) {
                                id = AppResources.ViewIds.shimmer_secondary_text;
                                TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryText != null) {
                                    id = AppResources.ViewIds.shimmer_detail_text;
                                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                    if (detailText != null) {
                                        id = AppResources.ViewIds.shimmer_duration_text;
                                        TextView durationText = ViewBindings.findChildViewById(rootView, id);
                                        if (durationText != null) {
                                            id = AppResources.ViewIds.shimmer_rating_text;
                                            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
                                            if (ratingText != null) {
                                                id = AppResources.ViewIds.shimmer_genre_text;
                                                TextView genreText = ViewBindings.findChildViewById(rootView, id);
                                                if (genreText != null) {
                                                    id = AppResources.ViewIds.shimmer_year_text;
                                                    TextView yearText = ViewBindings.findChildViewById(rootView, id);
                                                    if (yearText != null) {
                                                        // Reached only when all twelve views are found. The
                                                        // ConstraintLayout cast is the last check, so a
                                                        // wrong root type surfaces here as
                                                        // ClassCastException.
                                                        return new ShimmerContentBinding((ConstraintLayout) rootView,
                                                                titleText, subtitleText, firstGroup, secondGroup,
                                                                shimmerLayout, primaryText, secondaryText, detailText,
                                                                durationText, ratingText, genreText, yearText);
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

        // id still holds the constant for the lookup that failed. For example, if the chain
        // reaches genreText and it is null, id equals shimmer_genre_text and the message names
        // that resource, while yearText is never looked up.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
