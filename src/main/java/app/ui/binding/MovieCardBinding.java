/*
 * Binds the movie_card layout by resolving eight child views by id, including two Guideline
 * helpers, and by using the root itself as detailsContainer. inflate creates a detached root and
 * optionally adds it to a parent before calling bind. bind checks the ids in a fixed order and
 * throws naming the first absent one. All fields are final, so a holder keeps the views from a
 * single bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class MovieCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView card;

    /**
     * Guidelines are held like any other child, and binding fails unless both are present.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ConstraintLayout detailsContainer;

    @NonNull
    public final ImageView poster;

    /**
     * Typed as plain View, so any view class under the shadow id is accepted without a cast error.
     */
    @NonNull
    public final View shadow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    public MovieCardBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
            @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
            @NonNull ConstraintLayout detailsContainer, @NonNull ImageView poster,
            @NonNull View shadow, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView ratingText) {
        this.root = root;
        this.card = card;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.detailsContainer = detailsContainer;
        this.poster = poster;
        this.shadow = shadow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MovieCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the card root has no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the card root depends on inflating with false. A true attachToParent then
        // relies on parent being non-null for addView.
        View root = inflater.inflate(AppResources.LayoutIds.movie_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieCardBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early reports the id of the view that was not found.
        missingId: {
            id = AppResources.ViewIds.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = AppResources.ViewIds.top_guideline;
            // The variable's type makes a non-Guideline view under top_guideline throw
            // ClassCastException at this assignment.
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            // The cast sits between the guideline and poster lookups. With a non-ConstraintLayout
            // root, a missing card or guideline is reported first; otherwise ClassCastException is
            // thrown before poster is checked.
            ConstraintLayout detailsContainer = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = AppResources.ViewIds.shadow;
            // findChildViewById returns null only when no view below rootView has this id, so a
            // hidden shadow still binds.
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.card_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.card_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            // detailsContainer fills both the root slot and the detailsContainer slot, so both
            // fields point at the card root.
            return new MovieCardBinding(detailsContainer, card, topGuideline, bottomGuideline,
                   detailsContainer, poster, shadow, titleText, subtitleText, ratingText);
        }
        // If every view except rating_text is found, id was last set to rating_text and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
