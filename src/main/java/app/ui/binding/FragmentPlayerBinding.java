/*
 * Gathers typed references to the views of one inflated layout
 * (AppResources.LayoutIds.fragmentPlayer), including three included sub-layouts that are wrapped
 * in their own binding objects. inflate and inflateWithAttach create the view tree and pass its
 * root to bind, while code that already has an inflated root can call bind directly. bind walks
 * thirty-nine IDs in a fixed order and returns a fully populated instance only if every one
 * resolves; otherwise it throws on the first absent ID. The root view is not looked up but cast,
 * and it fills both rootLayout and layoutContainer, so in any instance bind returns those two
 * fields name the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.customviews.SkyRoundCornerLayout;
import com.alletec.player.customviews.SvgRatingBar;

/**
 * View binding implementation for the {@link AppResources.LayoutIds#fragmentPlayer} layout.
 */
public final class FragmentPlayerBinding implements ViewBinding {

    /**
     * Root of the bound tree and the value getRoot returns; bind passes the same object again as
     * layoutContainer.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SkyRoundCornerLayout roundCornerLayout;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView imageIconOne;

    @NonNull
    public final ImageView imageIconTwo;

    @NonNull
    public final ImageView imageIconThree;

    @NonNull
    public final ImageView imageIconFour;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final EditText searchInput;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view. It is found by ID like the
     * others, and changing its visibility applies to the views it references.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final HorizontalGridView gridHorizontalFirst;

    @NonNull
    public final HorizontalGridView gridHorizontalSecond;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final ImageView imagePoster;

    /**
     * Not a View but a nested binding, built by PlayerInfoBinding.bind on the included layout's
     * root. The views inside that layout are reached through this object.
     */
    @NonNull
    public final PlayerInfoBinding includeFirst;

    /**
     * Nested binding for the second included layout, built the same way as includeFirst, with
     * ControlsLayoutBinding.bind.
     */
    @NonNull
    public final ControlsLayoutBinding includeSecond;

    @NonNull
    public final View viewSeparator;

    @NonNull
    public final LinearLayout layoutLeft;

    @NonNull
    public final LinearLayout layoutRight;

    /**
     * Nested binding for the third included layout. Like the other two, it is created inside bind,
     * so an instance returned by bind never lacks it.
     */
    @NonNull
    public final ShimmerContentBinding includeThird;

    /**
     * Filled with the root view itself rather than a looked-up child, so it is the same object as
     * rootLayout. A change to the root's type in the layout affects both fields and the cast in
     * bind.
     */
    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final View viewFooter;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final SkyRoundCornerLayout roundCornerPanel;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final LottieAnimationView animationLottie;

    @NonNull
    public final SvgRatingBar ratingBar;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView textRating;

    @NonNull
    public final TextView textGenre;

    @NonNull
    public final TextView textYear;

    @NonNull
    public final TextView textDirector;

    @NonNull
    public final TextView textCast;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textSummary;

    /**
     * A positioning helper of ConstraintLayout, held here like any other found view.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final VerticalGridView gridVertical;

    /**
     * Takes all forty-one references by position in field order and only assigns them, with no
     * lookups or null checks. Ten parameters are TextView, eight are ImageView and four are plain
     * View. Swapping two arguments of the same type therefore still compiles but binds views to
     * the wrong fields, so the call in bind must stay in exactly this order.
     */
    public FragmentPlayerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull SkyRoundCornerLayout roundCornerLayout,
            @NonNull View viewOverlay,
            @NonNull View viewDivider,
            @NonNull ImageView imageIconOne,
            @NonNull ImageView imageIconTwo,
            @NonNull ImageView imageIconThree,
            @NonNull ImageView imageIconFour,
            @NonNull TextView textTitle,
            @NonNull EditText searchInput,
            @NonNull Group groupContent,
            @NonNull HorizontalGridView gridHorizontalFirst,
            @NonNull HorizontalGridView gridHorizontalSecond,
            @NonNull ImageView imageBadge,
            @NonNull ImageView imagePoster,
            @NonNull PlayerInfoBinding includeFirst,
            @NonNull ControlsLayoutBinding includeSecond,
            @NonNull View viewSeparator,
            @NonNull LinearLayout layoutLeft,
            @NonNull LinearLayout layoutRight,
            @NonNull ShimmerContentBinding includeThird,
            @NonNull ConstraintLayout layoutContainer,
            @NonNull View viewFooter,
            @NonNull ImageView imageLogo,
            @NonNull SkyRoundCornerLayout roundCornerPanel,
            @NonNull ProgressBar progressLoading,
            @NonNull LottieAnimationView animationLottie,
            @NonNull SvgRatingBar ratingBar,
            @NonNull LinearLayout layoutActions,
            @NonNull TextView textSubtitle,
            @NonNull TextView textDuration,
            @NonNull TextView textRating,
            @NonNull TextView textGenre,
            @NonNull TextView textYear,
            @NonNull TextView textDirector,
            @NonNull TextView textCast,
            @NonNull TextView textStatus,
            @NonNull TextView textSummary,
            @NonNull Guideline guidelineStart,
            @NonNull VerticalGridView gridVertical
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.roundCornerLayout = roundCornerLayout;
        this.viewOverlay = viewOverlay;
        this.viewDivider = viewDivider;
        this.imageIconOne = imageIconOne;
        this.imageIconTwo = imageIconTwo;
        this.imageIconThree = imageIconThree;
        this.imageIconFour = imageIconFour;
        this.textTitle = textTitle;
        this.searchInput = searchInput;
        this.groupContent = groupContent;
        this.gridHorizontalFirst = gridHorizontalFirst;
        this.gridHorizontalSecond = gridHorizontalSecond;
        this.imageBadge = imageBadge;
        this.imagePoster = imagePoster;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
        this.viewSeparator = viewSeparator;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.includeThird = includeThird;
        this.layoutContainer = layoutContainer;
        this.viewFooter = viewFooter;
        this.imageLogo = imageLogo;
        this.roundCornerPanel = roundCornerPanel;
        this.progressLoading = progressLoading;
        this.animationLottie = animationLottie;
        this.ratingBar = ratingBar;
        this.layoutActions = layoutActions;
        this.textSubtitle = textSubtitle;
        this.textDuration = textDuration;
        this.textRating = textRating;
        this.textGenre = textGenre;
        this.textYear = textYear;
        this.textDirector = textDirector;
        this.textCast = textCast;
        this.textStatus = textStatus;
        this.textSummary = textSummary;
        this.guidelineStart = guidelineStart;
        this.gridVertical = gridVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no parent-specific layout parameters and
        // stays detached.
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerBinding inflateWithAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is given to LayoutInflater only so it can create fitting layout parameters,
        // because attachToRoot stays false. Attaching happens in the addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.fragmentPlayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned fields refer to the views that now live
        // under parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View root) {
        // Records the ID of the lookup in progress. Every break leaves it set to the ID that
        // failed, which the code after the block turns into a resource name.
        int viewId;
        // The labeled block has two exits. The return at its end runs when everything resolves,
        // and any break missingId skips that return and falls through to the throw.
        missingId:
        {
            viewId = AppResources.ViewIds.imageView;
            // findChildViewById looks only among root's descendants, so null means no view with
            // this ID exists under root. The result is cast to the declared type on assignment, so
            // a view that has the ID but a different class fails with ClassCastException instead
            // of producing the message below.
            ImageView imageView = ViewBindings.findChildViewById(root, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.roundCornerLayout;
            SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(root, viewId);
            if (roundCornerLayout == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.viewOverlay;
            View viewOverlay = ViewBindings.findChildViewById(root, viewId);
            if (viewOverlay == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(root, viewId);
            if (viewDivider == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconOne;
            ImageView imageIconOne = ViewBindings.findChildViewById(root, viewId);
            if (imageIconOne == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconTwo;
            ImageView imageIconTwo = ViewBindings.findChildViewById(root, viewId);
            if (imageIconTwo == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconThree;
            ImageView imageIconThree = ViewBindings.findChildViewById(root, viewId);
            if (imageIconThree == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageIconFour;
            ImageView imageIconFour = ViewBindings.findChildViewById(root, viewId);
            if (imageIconFour == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(root, viewId);
            if (textTitle == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(root, viewId);
            if (searchInput == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.groupContent;
            Group groupContent = ViewBindings.findChildViewById(root, viewId);
            if (groupContent == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.gridHorizontalFirst;
            HorizontalGridView gridHorizontalFirst = ViewBindings.findChildViewById(root, viewId);
            if (gridHorizontalFirst == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.gridHorizontalSecond;
            HorizontalGridView gridHorizontalSecond = ViewBindings.findChildViewById(root, viewId);
            if (gridHorizontalSecond == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageBadge;
            ImageView imageBadge = ViewBindings.findChildViewById(root, viewId);
            if (imageBadge == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imagePoster;
            ImageView imagePoster = ViewBindings.findChildViewById(root, viewId);
            if (imagePoster == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.includeFirst;
            // An include is resolved in two steps. First its root is found as a plain View by the
            // include ID, then that view is passed to the included layout's own binding class.
            PlayerInfoBinding includeFirst;
            {
                View includeFirstView = ViewBindings.findChildViewById(root, viewId);
                // Only the include's root is checked here; views inside the included layout are
                // looked up by the nested bind call.
                if (includeFirstView == null) {
                    break missingId;
                }
                // Any exception thrown by PlayerInfoBinding.bind is not caught here, so it leaves
                // this method directly and the missingId message below is never built.
                includeFirst = PlayerInfoBinding.bind(includeFirstView);
            }

            viewId = AppResources.ViewIds.includeSecond;
            ControlsLayoutBinding includeSecond;
            {
                View includeSecondView = ViewBindings.findChildViewById(root, viewId);
                if (includeSecondView == null) {
                    break missingId;
                }
                // Same two-step pattern as includeFirst; an exception from
                // ControlsLayoutBinding.bind propagates unchanged.
                includeSecond = ControlsLayoutBinding.bind(includeSecondView);
            }

            viewId = AppResources.ViewIds.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(root, viewId);
            if (viewSeparator == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.layoutLeft;
            LinearLayout layoutLeft = ViewBindings.findChildViewById(root, viewId);
            if (layoutLeft == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.layoutRight;
            LinearLayout layoutRight = ViewBindings.findChildViewById(root, viewId);
            if (layoutRight == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.includeThird;
            ShimmerContentBinding includeThird;
            {
                View includeThirdView = ViewBindings.findChildViewById(root, viewId);
                if (includeThirdView == null) {
                    break missingId;
                }
                // Third include, handled the same way; by this point twenty-one lookups have
                // succeeded.
                includeThird = ShimmerContentBinding.bind(includeThirdView);
            }

            // Not a lookup: the root itself is cast. A root that is not a ConstraintLayout throws
            // ClassCastException here, but only after the first twenty-one lookups have passed, so
            // an absent earlier view is reported before a wrong root type.
            ConstraintLayout layoutContainer = (ConstraintLayout) root;

            viewId = AppResources.ViewIds.viewFooter;
            View viewFooter = ViewBindings.findChildViewById(root, viewId);
            if (viewFooter == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.imageLogo;
            ImageView imageLogo = ViewBindings.findChildViewById(root, viewId);
            if (imageLogo == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.roundCornerPanel;
            SkyRoundCornerLayout roundCornerPanel = ViewBindings.findChildViewById(root, viewId);
            if (roundCornerPanel == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.progressLoading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(root, viewId);
            if (progressLoading == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.animationLottie;
            LottieAnimationView animationLottie = ViewBindings.findChildViewById(root, viewId);
            if (animationLottie == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.ratingBar;
            SvgRatingBar ratingBar = ViewBindings.findChildViewById(root, viewId);
            if (ratingBar == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.layoutActions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(root, viewId);
            if (layoutActions == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(root, viewId);
            if (textSubtitle == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textDuration;
            TextView textDuration = ViewBindings.findChildViewById(root, viewId);
            if (textDuration == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textRating;
            TextView textRating = ViewBindings.findChildViewById(root, viewId);
            if (textRating == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textGenre;
            TextView textGenre = ViewBindings.findChildViewById(root, viewId);
            if (textGenre == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textYear;
            TextView textYear = ViewBindings.findChildViewById(root, viewId);
            if (textYear == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textDirector;
            TextView textDirector = ViewBindings.findChildViewById(root, viewId);
            if (textDirector == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textCast;
            TextView textCast = ViewBindings.findChildViewById(root, viewId);
            if (textCast == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(root, viewId);
            if (textStatus == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.textSummary;
            TextView textSummary = ViewBindings.findChildViewById(root, viewId);
            if (textSummary == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(root, viewId);
            if (guidelineStart == null) {
                break missingId;
            }

            // Last of the thirty-nine lookups, so its ID reaches the error message only when every
            // earlier view was found.
            viewId = AppResources.ViewIds.gridVertical;
            VerticalGridView gridVertical = ViewBindings.findChildViewById(root, viewId);
            if (gridVertical == null) {
                break missingId;
            }

            // Reached only when all thirty-nine lookups resolved. layoutContainer is passed both
            // as the first argument, becoming rootLayout, and in its own slot, which is what makes
            // the two fields identical.
            return new FragmentPlayerBinding(
                    layoutContainer,
                    imageView,
                    roundCornerLayout,
                    viewOverlay,
                    viewDivider,
                    imageIconOne,
                    imageIconTwo,
                    imageIconThree,
                    imageIconFour,
                    textTitle,
                    searchInput,
                    groupContent,
                    gridHorizontalFirst,
                    gridHorizontalSecond,
                    imageBadge,
                    imagePoster,
                    includeFirst,
                    includeSecond,
                    viewSeparator,
                    layoutLeft,
                    layoutRight,
                    includeThird,
                    layoutContainer,
                    viewFooter,
                    imageLogo,
                    roundCornerPanel,
                    progressLoading,
                    animationLottie,
                    ratingBar,
                    layoutActions,
                    textSubtitle,
                    textDuration,
                    textRating,
                    textGenre,
                    textYear,
                    textDirector,
                    textCast,
                    textStatus,
                    textSummary,
                    guidelineStart,
                    gridVertical
            );
        }
        // viewId still holds the first ID that resolved to null. getResourceName turns it into its
        // full package:type/entry name, so the message names that view exactly. Later views that
        // are also absent go unreported until this one is present.
        String resourceName = root.getResources().getResourceName(viewId);
        // Throwing here instead of returning means no caller ever receives a partly filled binding
        // from bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
