package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

/**
 * Holds the views of R.layout.detail. The root and contentLayout fields both refer to the inflated
 * root, so changes made through either are seen through both.
 */
public final class DetailBinding implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout root;

    @u.O_2
    public final Guideline guideline;

    @u.O_2
    public final ShapeableImageView coverImage;

    @u.O_2
    public final LinearLayout firstRow;

    @u.O_2
    public final LinearLayout secondRow;

    @u.O_2
    public final ConstraintLayout contentLayout;

    @u.O_2
    public final TextView titleText;

    @u.O_2
    public final TextView subtitleText;

    @u.O_2
    public final TextView descriptionText;

    @u.O_2
    public final TextView durationText;

    @u.O_2
    public final TextView ratingText;

    @u.O_2
    public final TextView yearText;

    @u.O_2
    public final TextView genreText;

    @u.O_2
    public final TextView castText;

    @u.O_2
    public final TextView infoText;

    @u.O_2
    public final View divider;

    public DetailBinding(@u.O_2 ConstraintLayout rootView, @u.O_2 Guideline guideline,
            @u.O_2 ShapeableImageView coverImage, @u.O_2 LinearLayout firstRow,
            @u.O_2 LinearLayout secondRow, @u.O_2 ConstraintLayout contentLayout,
            @u.O_2 TextView titleText, @u.O_2 TextView subtitleText,
            @u.O_2 TextView descriptionText, @u.O_2 TextView durationText,
            @u.O_2 TextView ratingText, @u.O_2 TextView yearText,
            @u.O_2 TextView genreText, @u.O_2 TextView castText,
            @u.O_2 TextView infoText, @u.O_2 View divider) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @u.O_2
    public static DetailBinding inflate(@u.O_2 LayoutInflater inflater) {
        // Inflating without a parent leaves the root without parent-derived layout params, so its
        // size comes from whoever adds it later.
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static DetailBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's root even when a parent is given.
        // With true, inflate would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, after the
            // layout has already been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Guideline is checked first, so if it is absent it is reported before any other missing view.
     */
    @u.O_2
    public static DetailBinding bind(@u.O_2 View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = A3.c_2.a(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ShapeableImageView coverImage = A3.c_2.a(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.first_row;
            LinearLayout firstRow = A3.c_2.a(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayout secondRow = A3.c_2.a(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            // This cast reuses rootView as contentLayout without a lookup. A root of another type
            // throws ClassCastException instead of the missing-view message, once the four checks
            // above have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.title_text;
            TextView titleText = A3.c_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = A3.c_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = A3.c_2.a(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = A3.c_2.a(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.rating_text;
            TextView ratingText = A3.c_2.a(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.year_text;
            TextView yearText = A3.c_2.a(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = R.id.genre_text;
            TextView genreText = A3.c_2.a(rootView, id);
            if (genreText == null) {
                break missingId;
            }

            id = R.id.cast_text;
            TextView castText = A3.c_2.a(rootView, id);
            if (castText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = A3.c_2.a(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = A3.c_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Many parameters share the TextView type, so swapping two of them still compiles but
            // binds the wrong views. The argument order must match the constructor.
            return new DetailBinding((ConstraintLayout) rootView, guideline, coverImage, firstRow,
                    secondRow, contentLayout, titleText, subtitleText, descriptionText, durationText,
                    ratingText, yearText, genreText, castText, infoText, divider);
        }
        // Only the id of the first failed check is named, for example one ending in id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
