/*
 * Binds the player_overlay layout to typed fields: seven text views, seven image views and eight
 * frame containers under a ConstraintLayout root. inflate builds the tree from
 * R.layout.player_overlay and gives the root to bind. bind checks twenty-two ids in order and
 * passes the found views to the constructor, and it can also be used alone on an existing tree.
 * All fields are final and set once, and no binding is created unless every id resolves. Several
 * fields carry shorter names than their ids, so an error naming overlay_title_text points at the
 * titleText field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

public final class PlayerOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Looked up by R.id.overlay_title_text, not title_text. The overlay_ prefix likewise applies
     * to subtitleText, posterImage and thumbImage.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView channelText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView progressText;

    /**
     * Typed as ImageView, so any ImageView subclass carrying this id passes the lookup.
     */
    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView lockIcon;

    /**
     * One frame per id, frame_one through frame_eight. Each is required; none is optional.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final FrameLayout frameSix;

    @NonNull
    public final FrameLayout frameSeven;

    @NonNull
    public final FrameLayout frameEight;

    /**
     * Twenty-three references are stored unchecked. Long runs share TextView, ImageView and
     * FrameLayout types, so a swapped argument compiles and binds the wrong view without error.
     */
    public PlayerOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView timeText, @NonNull TextView dateText,
            @NonNull TextView channelText, @NonNull TextView numberText,
            @NonNull TextView progressText, @NonNull ImageView posterImage,
            @NonNull ImageView thumbImage, @NonNull ImageView backImage,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull ImageView favoriteIcon, @NonNull ImageView lockIcon,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
            @NonNull FrameLayout frameFive, @NonNull FrameLayout frameSix,
            @NonNull FrameLayout frameSeven, @NonNull FrameLayout frameEight) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.channelText = channelText;
        this.numberText = numberText;
        this.progressText = progressText;
        this.posterImage = posterImage;
        this.thumbImage = thumbImage;
        this.backImage = backImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.favoriteIcon = favoriteIcon;
        this.lockIcon = lockIcon;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attaching follows below.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.player_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after the optional add, and adding does not change the tree it searches.
        return bind(root);
    }

    /**
     * Lookups stop at the first null result from ViewBindings.findChildViewById. With several ids absent, only the
     * earliest in this order is reported, so the message can hide later gaps.
     */
    @NonNull
    public static PlayerOverlayBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        // For example, if the first six text views resolve but progress_text does not, id still
        // holds R.id.progress_text after the break, and the message names it.
        missingId: {
            // The id differs from the field name: a missing-view message saying overlay_title_text
            // refers to titleText.
            id = R.id.overlay_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.overlay_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.channel_text;
            TextView channelText = ViewBindings.findChildViewById(rootView, id);
            if (channelText == null) {
                break missingId;
            }

            id = R.id.number_text;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // Like the titles, the poster and thumb images use overlay_ ids, which bind reports
            // when they are missing.
            id = R.id.overlay_poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.overlay_thumb_image;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.favorite_icon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.lock_icon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            // The eight frames are checked last. A missing frame_five, for instance, is reported
            // only after all fourteen text and image views were found.
            id = R.id.frame_one;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frame_two;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.frame_three;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.frame_four;
            FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = R.id.frame_five;
            FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            id = R.id.frame_six;
            FrameLayout frameSix = ViewBindings.findChildViewById(rootView, id);
            if (frameSix == null) {
                break missingId;
            }

            id = R.id.frame_seven;
            FrameLayout frameSeven = ViewBindings.findChildViewById(rootView, id);
            if (frameSeven == null) {
                break missingId;
            }

            id = R.id.frame_eight;
            FrameLayout frameEight = ViewBindings.findChildViewById(rootView, id);
            if (frameEight == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup passed. A root of another class
            // throws ClassCastException rather than the missing-view error.
            return new PlayerOverlayBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    timeText, dateText, channelText, numberText, progressText, posterImage,
                    thumbImage, backImage, leftIcon, rightIcon, favoriteIcon, lockIcon, frameOne,
                    frameTwo, frameThree, frameFour, frameFive, frameSix, frameSeven, frameEight);
        }
        // getResourceName yields text of the form package:id/entry, for example one ending in
        // id/frame_five, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
