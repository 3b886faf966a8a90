/*
 * Bundles typed references to the detail panel's views into one immutable object, one of them a
 * nested ContentBinding for an included section. inflate loads the layout and forwards its root to
 * bind. bind looks up fifteen child views by resource ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Alongside plain views the binding holds
 * two ConstraintLayout helpers, a Group and a Guideline, plus two leanback vertical grids. The
 * root is cast to ConstraintLayout last and is what getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.customviews.SvgRatingBar;

/**
 * View binding for the detail panel layout.
 */
public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
     * references; it holds no children of its own.
     */
    @NonNull
    public final Group detailsGroup;
    /**
     * A nested binding rather than a view, built by bind from the view found under the infoSection
     * ID.
     */
    @NonNull
    public final ContentBinding infoSection;
    @NonNull
    public final SvgRatingBar ratingBar;
    @NonNull
    public final LinearLayout actionsRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView descriptionText;
    /**
     * A Guideline is an invisible ConstraintLayout helper that other views are positioned against;
     * it has an ID, so it can be found like any view.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final VerticalGridView castGrid;
    @NonNull
    public final VerticalGridView episodesGrid;

    /**
     * Parameters are positional in field order, and bind passes them the same way; reordering one
     * list without the other would silently swap views of equal type, such as the six TextViews or
     * the two grids.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView posterImage, @NonNull View divider,
                              @NonNull Group detailsGroup, @NonNull ContentBinding infoSection, @NonNull SvgRatingBar ratingBar,
                              @NonNull LinearLayout actionsRow, @NonNull TextView titleText,
                              @NonNull TextView subtitleText, @NonNull TextView yearText, @NonNull TextView genreText,
                              @NonNull TextView durationText, @NonNull TextView descriptionText,
                              @NonNull Guideline guideline, @NonNull VerticalGridView castGrid,
                              @NonNull VerticalGridView episodesGrid) {
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.divider = divider;
        this.detailsGroup = detailsGroup;
        this.infoSection = infoSection;
        this.ratingBar = ratingBar;
        this.actionsRow = actionsRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.yearText = yearText;
        this.genreText = genreText;
        this.durationText = durationText;
        this.descriptionText = descriptionText;
        this.guideline = guideline;
        this.castGrid = castGrid;
        this.episodesGrid = episodesGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the caller gets a detached root
        // to place later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attach is false, so the call
        // returns the inflated root rather than the parent, and addView below performs any
        // attachment.
        View root = inflater.inflate(AppResources.LayoutIds.detailPanel, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // The first ID is stored before the lookup, and each later check sets id only on failure,
        // so within bind it always names the view being reported.
        int id = AppResources.ViewIds.posterImage;
        // findChildViewById searches the root's descendants; a null here means the layout has no
        // view with this ID.
        ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
        if (posterImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        View divider = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.divider);
        if (divider == null) {
            id = AppResources.ViewIds.divider;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Group helpers carry view IDs, so they are found the same way, and a layout without one
        // fails here.
        Group detailsGroup = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.detailsGroup);
        if (detailsGroup == null) {
            id = AppResources.ViewIds.detailsGroup;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Looked up as a plain View because wrapping it is left to ContentBinding.bind on the next
        // step.
        View infoSectionView = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.infoSection);
        if (infoSectionView == null) {
            id = AppResources.ViewIds.infoSection;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This nested bind runs after the first four lookups and before the rest, so anything it
        // throws is reported ahead of any later missing view.
        ContentBinding infoSection = ContentBinding.bind(infoSectionView);

        SvgRatingBar ratingBar = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.ratingBar);
        if (ratingBar == null) {
            id = AppResources.ViewIds.ratingBar;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.actionsRow);
        if (actionsRow == null) {
            id = AppResources.ViewIds.actionsRow;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The field is titleText but the ID searched is detailTitleText; the error message shows
        // the ID's resource name, not the field name.
        TextView titleText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.detailTitleText);
        if (titleText == null) {
            id = AppResources.ViewIds.detailTitleText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView subtitleText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.subtitleText);
        if (subtitleText == null) {
            id = AppResources.ViewIds.subtitleText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView yearText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.yearText);
        if (yearText == null) {
            id = AppResources.ViewIds.yearText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView genreText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.genreText);
        if (genreText == null) {
            id = AppResources.ViewIds.genreText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView durationText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.durationText);
        if (durationText == null) {
            id = AppResources.ViewIds.durationText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView descriptionText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.descriptionText);
        if (descriptionText == null) {
            id = AppResources.ViewIds.descriptionText;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Guideline guideline = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.guideline);
        if (guideline == null) {
            id = AppResources.ViewIds.guideline;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        VerticalGridView castGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.castGrid);
        if (castGrid == null) {
            id = AppResources.ViewIds.castGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        VerticalGridView episodesGrid = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.episodesGrid);
        if (episodesGrid == null) {
            id = AppResources.ViewIds.episodesGrid;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast only after all fifteen lookups and the nested bind have succeeded; a
        // root of another type then fails with ClassCastException.
        return new DetailPanelBinding((ConstraintLayout) rootView, posterImage, divider, detailsGroup, infoSection, ratingBar,
                actionsRow, titleText, subtitleText, yearText, genreText, durationText, descriptionText, guideline, castGrid, episodesGrid);
    }
}
