/*
 * Gives final, typed references to the views of the player_controls layout: guidelines, two
 * HorizontalGridViews, panels, images and many text views. Both inflate overloads produce the view
 * tree and delegate to bind. bind looks up 31 children by id in a fixed order, casts the root view
 * itself to a ConstraintLayout, and builds the holder only if every lookup succeeds. The root is
 * stored twice, as root and as overlay, so those two fields always refer to the same object. Any
 * missing child stops bind with a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * The layout's top view. bind passes this same object to overlay too, so changes made through
     * either field affect one view.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final AppCompatTextView description;
    /**
     * Guidelines are views in the tree, so they are looked up and null-checked like any other
     * child even though they draw nothing.
     */
    @NonNull public final Guideline guideTop;
    @NonNull public final Guideline guideBottom;
    @NonNull public final Guideline guideStart;
    @NonNull public final Guideline guideEnd;
    @NonNull public final Guideline guideMiddle;
    @NonNull public final Guideline guideCenter;
    /**
     * Both rows are only located here; nothing in this holder sets an adapter or layout on them,
     * so that setup falls to the caller.
     */
    @NonNull public final HorizontalGridView rowList;
    @NonNull public final HorizontalGridView rowGrid;
    @NonNull public final AppCompatImageView logo;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ImageView posterImage;
    @NonNull public final ImageView backdropImage;
    @NonNull public final ConstraintLayout panelLeft;
    @NonNull public final ConstraintLayout panelRight;
    @NonNull public final LinearLayout bottomBar;
    /**
     * Not found by id: bind casts the root view itself, which makes this identical to root.
     */
    @NonNull public final ConstraintLayout overlay;
    @NonNull public final ShapeableImageView avatar;
    @NonNull public final ScrollView scroller;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView infoText;
    @NonNull public final LinearLayoutCompat infoBar;
    @NonNull public final TextView timeText;
    @NonNull public final AppCompatTextView durationText;
    @NonNull public final TextView ratingText;
    @NonNull public final TextView genreText;
    @NonNull public final TextView castText;
    @NonNull public final TextView summaryText;

    /**
     * Arguments are positional and many share a type, such as the TextView and AppCompatTextView
     * ones. Reordering them still compiles but silently swaps which view each field holds, so the
     * call in bind must match this order exactly.
     */
    public PlayerControlsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView backButton,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull AppCompatTextView description,
            @NonNull Guideline guideTop,
            @NonNull Guideline guideBottom,
            @NonNull Guideline guideStart,
            @NonNull Guideline guideEnd,
            @NonNull Guideline guideMiddle,
            @NonNull Guideline guideCenter,
            @NonNull HorizontalGridView rowList,
            @NonNull HorizontalGridView rowGrid,
            @NonNull AppCompatImageView logo,
            @NonNull ImageButton closeButton,
            @NonNull ImageView posterImage,
            @NonNull ImageView backdropImage,
            @NonNull ConstraintLayout panelLeft,
            @NonNull ConstraintLayout panelRight,
            @NonNull LinearLayout bottomBar,
            @NonNull ConstraintLayout overlay,
            @NonNull ShapeableImageView avatar,
            @NonNull ScrollView scroller,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView infoText,
            @NonNull LinearLayoutCompat infoBar,
            @NonNull TextView timeText,
            @NonNull AppCompatTextView durationText,
            @NonNull TextView ratingText,
            @NonNull TextView genreText,
            @NonNull TextView castText,
            @NonNull TextView summaryText
    ) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideMiddle = guideMiddle;
        this.guideCenter = guideCenter;
        this.rowList = rowList;
        this.rowGrid = rowGrid;
        this.logo = logo;
        this.closeButton = closeButton;
        this.posterImage = posterImage;
        this.backdropImage = backdropImage;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
        this.avatar = avatar;
        this.scroller = scroller;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.infoBar = infoBar;
        this.timeText = timeText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.castText = castText;
        this.summaryText = summaryText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root field, which is the same object as overlay.
        return root;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not applied
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation uses parent only for layout params. The addView below attaches the view, so
        // attachToParent true with a null parent fails there.
        View view = inflater.inflate(R.layout.player_controls, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it names the view that was not found.
        int id;
        // A missing child view breaks out to the error thrown below.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. If both logo and avatar
            // are missing, id is left at R.id.logo, and only logo is reported, because the avatar
            // lookup never runs.
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            // The six guideline lookups are required like the others. Removing a guideline from
            // the layout makes bind throw even if no code reads that field.
            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) break missingId;
            id = R.id.guide_bottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) break missingId;
            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) break missingId;
            id = R.id.guide_end;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) break missingId;
            id = R.id.guide_middle;
            Guideline guideMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guideMiddle == null) break missingId;
            id = R.id.guide_center;
            Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
            if (guideCenter == null) break missingId;
            // rowList and rowGrid are both HorizontalGridView, so a swapped id here would bind
            // without error but hand each field the other row.
            id = R.id.row_list;
            HorizontalGridView rowList = ViewBindings.findChildViewById(rootView, id);
            if (rowList == null) break missingId;
            id = R.id.row_grid;
            HorizontalGridView rowGrid = ViewBindings.findChildViewById(rootView, id);
            if (rowGrid == null) break missingId;
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missingId;
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) break missingId;
            id = R.id.backdrop_image;
            ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
            if (backdropImage == null) break missingId;
            // Nested panels are found by searching beneath rootView, not only among its direct
            // children, so their own children can also be looked up with the same call.
            id = R.id.panel_left;
            ConstraintLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
            if (panelLeft == null) break missingId;
            id = R.id.panel_right;
            ConstraintLayout panelRight = ViewBindings.findChildViewById(rootView, id);
            if (panelRight == null) break missingId;
            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) break missingId;
            // This cast sits partway through the sequence. If the root is not a ConstraintLayout
            // it throws ClassCastException, but only after the first 19 lookups have succeeded; an
            // earlier missing view gives the NullPointerException instead. The cast leaves id
            // unchanged, so it is never reported as a missing child.
            ConstraintLayout overlay = (ConstraintLayout) rootView;
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;
            id = R.id.scroller;
            ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) break missingId;
            // The AppCompatTextView lookups rely on the declared tag type matching this field
            // type. A plain TextView in the XML under one of these ids makes the assignment throw
            // ClassCastException rather than the missing-view error.
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.info_text;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) break missingId;
            id = R.id.info_bar;
            LinearLayoutCompat infoBar = ViewBindings.findChildViewById(rootView, id);
            if (infoBar == null) break missingId;
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) break missingId;
            id = R.id.duration_text;
            AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) break missingId;
            id = R.id.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) break missingId;
            id = R.id.genre_text;
            TextView genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) break missingId;
            id = R.id.cast_text;
            TextView castText = ViewBindings.findChildViewById(rootView, id);
            if (castText == null) break missingId;
            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) break missingId;

            // overlay is passed as the first argument and again as the overlay argument, which is
            // why root and overlay are the same object.
            return new PlayerControlsBinding(
                    overlay,
                    backButton,
                    title,
                    subtitle,
                    description,
                    guideTop,
                    guideBottom,
                    guideStart,
                    guideEnd,
                    guideMiddle,
                    guideCenter,
                    rowList,
                    rowGrid,
                    logo,
                    closeButton,
                    posterImage,
                    backdropImage,
                    panelLeft,
                    panelRight,
                    bottomBar,
                    overlay,
                    avatar,
                    scroller,
                    titleText,
                    subtitleText,
                    infoText,
                    infoBar,
                    timeText,
                    durationText,
                    ratingText,
                    genreText,
                    castText,
                    summaryText
            );
        }
        // getResourceName returns the full package:type/entry form of the last id assigned, so the
        // message points at the exact id to restore in player_controls.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
