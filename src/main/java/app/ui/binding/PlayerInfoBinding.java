/*
 * Binds the player_info layout. Inflate creates it, and bind casts the ConstraintLayout root
 * before checking anything else. Bind then requires thirteen descendants in a fixed order: text
 * views, four guidelines, four images and a button row. The root fills both rootLayout and
 * containerLayout. The first missing child raises an NPE whose message is the resource name of
 * that child's id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.dorvobex.iptv.lite.AppResources;

public final class PlayerInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The four guidelines are required like any visible child, so removing one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ImageView posterImage;

    /**
     * The cast requires the layout to declare a ShapeableImageView, the Material component, or a
     * subclass of it; a plain ImageView there would throw ClassCastException.
     */
    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * durationText and ratingText are plain TextView, while the title and subtitle are
     * AppCompatTextView. Each cast in bind must match the class the layout declares.
     */
    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static PlayerInfoBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // before any child is checked. Bindings that cast midway behave differently.
        ConstraintLayout containerLayout = (ConstraintLayout) view;
        // id is overwritten before every lookup, so on failure it still holds the id whose lookup
        // returned null.
        int id = AppResources.ViewIds.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if(titleText != null) {
            id = AppResources.ViewIds.guideline_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(view, id);
            if(guidelineLeft != null) {
                id = AppResources.ViewIds.guideline_right;
                Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(view, id);
                if(guidelineRight != null) {
                    id = AppResources.ViewIds.guideline_top;
                    Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(view, id);
                    if(guidelineTop != null) {
                        id = AppResources.ViewIds.guideline_bottom;
                        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, id);
                        if(guidelineBottom != null) {
                            id = AppResources.ViewIds.poster_image;
                            ImageView posterImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if(posterImage != null) {
                                id = AppResources.ViewIds.thumbnail_image;
                                ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                if(thumbnailImage != null) {
                                    id = AppResources.ViewIds.icon_image;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if(iconImage != null) {
                                        id = AppResources.ViewIds.logo_image;
                                        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if(logoImage != null) {
                                            id = AppResources.ViewIds.button_row;
                                            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if(buttonRow != null) {
                                                id = AppResources.ViewIds.subtitle_text;
                                                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if(subtitleText != null) {
                                                    id = AppResources.ViewIds.duration_text;
                                                    TextView durationText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if(durationText != null) {
                                                        id = AppResources.ViewIds.rating_text;
                                                        TextView ratingText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if(ratingText != null) {
                                                            // containerLayout is passed as both the root and the
                                                            // container, so the two fields always hold the same
                                                            // view.
                                                            return new PlayerInfoBinding(containerLayout, containerLayout, titleText, guidelineLeft, guidelineRight, guidelineTop, guidelineBottom, posterImage, thumbnailImage, iconImage, logoImage, buttonRow, subtitleText, durationText, ratingText);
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
        }

        // Example: if every child is found except duration_text, id equals duration_text here, the
        // message names it, and rating_text is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a parent and no attachment.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand, so the value passed to
        // bind is always the inflated root and not the parent.
        View root = inflater.inflate(AppResources.LayoutIds.player_info, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Arguments must match the order used in bind: root, container, title, the guidelines
     * left-right-top-bottom, then the images, row and texts.
     */
    public PlayerInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull final ConstraintLayout containerLayout, @NonNull AppCompatTextView titleText, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull ImageView posterImage, @NonNull ShapeableImageView thumbnailImage, @NonNull ImageView iconImage, @NonNull ImageView logoImage, @NonNull LinearLayout buttonRow, @NonNull AppCompatTextView subtitleText, @NonNull TextView durationText, @NonNull TextView ratingText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.posterImage = posterImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.buttonRow = buttonRow;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
