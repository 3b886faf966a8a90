/*
 * Binds the detail layout to typed fields for a cover image, two row containers, a guideline, a
 * divider and nine text views. inflate builds the tree from R.layout.detail and passes its root to
 * bind. bind looks up fourteen ids in a fixed order and feeds the results to the constructor, and
 * it can also wrap a tree inflated elsewhere. Fields are final and assigned once. If any id is
 * absent, bind throws a NullPointerException naming the first missing id, and no binding exists.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout helper; it is looked up like any other child and is required just the
     * same.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Filled by bind with the root view cast to ConstraintLayout, not by an id lookup, so it is
     * the same object as root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView infoText;

    /**
     * Typed as plain View, so a view of any class with the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Sixteen references are stored without checks. Order matters: nine neighbours share the
     * TextView type, so a swapped argument still compiles and silently binds the wrong view.
     */
    public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ShapeableImageView coverImage, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView descriptionText, @NonNull TextView durationText,
            @NonNull TextView ratingText, @NonNull TextView yearText,
            @NonNull TextView genreText, @NonNull TextView castText,
            @NonNull TextView infoText, @NonNull View divider) {
        this.root = rootView;
        this.guideline = guideline;
        this.coverImage = coverImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.genreText = genreText;
        this.castText = castText;
        this.infoText = infoText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params here; attaching happens below. Passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was just added, so its lookups see the same
        // children.
        return bind(root);
    }

    /**
     * Returns a binding only if all fourteen required ids resolve; the first null ends the search.
     */
    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            // Each lookup first records its id, so the message names the right view. For example,
            // if guideline, cover_image and first_row are found but second_row is not, id stays
            // R.id.second_row after the break.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            // The root is cast, not searched. A root of another class throws ClassCastException
            // here, after the four lookups above and before any text view is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.year_text;
            TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = R.id.genre_text;
            TextView genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) {
                break missingId;
            }

            id = R.id.cast_text;
            TextView castText = ViewBindings.findChildViewById(rootView, id);
            if (castText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The same cast root is passed twice, as rootView and as contentLayout.
            return new DetailBinding((ConstraintLayout) rootView, guideline, coverImage, firstRow,
                    secondRow, contentLayout, titleText, subtitleText, descriptionText, durationText,
                    ratingText, yearText, genreText, castText, infoText, divider);
        }
        // getResourceName gives text of the form package:id/entry, such as one ending in
        // id/second_row, for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
