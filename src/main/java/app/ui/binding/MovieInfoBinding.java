/*
 * Binds the movie_info layout. Inflate creates it, and bind finds twelve required descendants
 * under the ConstraintLayout root in a fixed order. One of them is an included layout, which is
 * wrapped in its own ShimmerContentBinding instead of being stored as a raw view. The root is
 * stored as both rootLayout and infoLayout. A missing descendant ends binding with an NPE naming
 * the first resource id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class MovieInfoBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * A ConstraintLayout Group sets visibility for the widgets it references. It is looked up and
     * required like any other child.
     */
    @NonNull
    public final Group hiddenGroup;

    @NonNull
    public final ImageView coverImage;

    /**
     * A nested binding built from the view found under included_bar. The widgets of the included
     * layout are reached through it rather than through fields here.
     */
    @NonNull
    public final ShimmerContentBinding includedBar;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView directorText;

    @NonNull
    public final TextView runtimeText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView plotText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static MovieInfoBinding bind(@NonNull View view) {
        // id always holds the lookup in progress, so the error at the end names the first null
        // result.
        int id = AppResources.ViewIds.movie_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if(titleText != null) {
            id = AppResources.ViewIds.movie_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if(subtitleText != null) {
                // The root is cast only after the title and subtitle are found, so a missing title
                // or subtitle is reported before a wrong root type would be.
                ConstraintLayout infoLayout = (ConstraintLayout) view;
                id = AppResources.ViewIds.hidden_group;
                Group hiddenGroup = (Group) ViewBindings.findChildViewById(view, id);
                if(hiddenGroup != null) {
                    id = AppResources.ViewIds.cover_image;
                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if(coverImage != null) {
                        id = AppResources.ViewIds.included_bar;
                        // Found as a plain View because it is handed to ShimmerContentBinding.bind
                        // and is not stored directly.
                        View includedView = ViewBindings.findChildViewById(view, id);
                        if(includedView != null) {
                            // Any exception thrown inside the nested bind comes from
                            // ShimmerContentBinding and not from the message at the end of this
                            // method.
                            ShimmerContentBinding includedBar = ShimmerContentBinding.bind(includedView);
                            id = AppResources.ViewIds.year_text;
                            TextView yearText = (TextView) ViewBindings.findChildViewById(view, id);
                            if(yearText != null) {
                                id = AppResources.ViewIds.genre_text;
                                TextView genreText = (TextView) ViewBindings.findChildViewById(view, id);
                                if(genreText != null) {
                                    id = AppResources.ViewIds.cast_text;
                                    TextView castText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if(castText != null) {
                                        id = AppResources.ViewIds.director_text;
                                        TextView directorText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if(directorText != null) {
                                            id = AppResources.ViewIds.runtime_text;
                                            TextView runtimeText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if(runtimeText != null) {
                                                id = AppResources.ViewIds.movie_rating_text;
                                                TextView ratingText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if(ratingText != null) {
                                                    id = AppResources.ViewIds.plot_text;
                                                    TextView plotText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if(plotText != null) {
                                                        // The cast root and infoLayout are the same object,
                                                        // so getRoot() and infoLayout return one view.
                                                        return new MovieInfoBinding((ConstraintLayout) view, titleText, subtitleText, infoLayout, hiddenGroup, coverImage, includedBar, yearText, genreText, castText, directorText, runtimeText, ratingText, plotText);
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

        // Example: if every child up to runtime_text is present but movie_rating_text is absent,
        // id still equals movie_rating_text, so the message names that resource and plot_text is
        // never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static MovieInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params. The view is attached below only on
        // request, so bind always gets the inflated root.
        View root = inflater.inflate(AppResources.LayoutIds.movie_info, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Parameter order follows the lookup order in bind, with the root first, infoLayout fourth and
     * the nested binding seventh.
     */
    public MovieInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull final ConstraintLayout infoLayout, @NonNull Group hiddenGroup, @NonNull ImageView coverImage, @NonNull ShimmerContentBinding includedBar, @NonNull TextView yearText, @NonNull TextView genreText, @NonNull TextView castText, @NonNull TextView directorText, @NonNull TextView runtimeText, @NonNull TextView ratingText, @NonNull TextView plotText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.hiddenGroup = hiddenGroup;
        this.coverImage = coverImage;
        this.includedBar = includedBar;
        this.yearText = yearText;
        this.genreText = genreText;
        this.castText = castText;
        this.directorText = directorText;
        this.runtimeText = runtimeText;
        this.ratingText = ratingText;
        this.plotText = plotText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
