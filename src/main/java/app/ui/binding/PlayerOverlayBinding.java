package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

/**
 * Holds the twenty-two views of R.layout.player_overlay. Unlike the other bindings it has no
 * contentLayout alias, so root is the only field not found by id.
 */
public final class PlayerOverlayBinding implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout root;

    @u.O_2
    public final TextView titleText;

    @u.O_2
    public final TextView subtitleText;

    @u.O_2
    public final TextView timeText;

    @u.O_2
    public final TextView dateText;

    @u.O_2
    public final TextView channelText;

    @u.O_2
    public final TextView numberText;

    @u.O_2
    public final TextView progressText;

    @u.O_2
    public final ImageView posterImage;

    @u.O_2
    public final ImageView thumbImage;

    @u.O_2
    public final ImageView backImage;

    @u.O_2
    public final ImageView leftIcon;

    @u.O_2
    public final ImageView rightIcon;

    @u.O_2
    public final ImageView favoriteIcon;

    @u.O_2
    public final ImageView lockIcon;

    @u.O_2
    public final FrameLayout frameOne;

    @u.O_2
    public final FrameLayout frameTwo;

    @u.O_2
    public final FrameLayout frameThree;

    @u.O_2
    public final FrameLayout frameFour;

    @u.O_2
    public final FrameLayout frameFive;

    @u.O_2
    public final FrameLayout frameSix;

    @u.O_2
    public final FrameLayout frameSeven;

    @u.O_2
    public final FrameLayout frameEight;

    /**
     * Parameters come in runs of the same type: seven TextViews, seven ImageViews and eight
     * FrameLayouts. Reordering any run compiles silently but wires each field to the wrong view.
     */
    public PlayerOverlayBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 TextView titleText, @u.O_2 TextView subtitleText,
            @u.O_2 TextView timeText, @u.O_2 TextView dateText,
            @u.O_2 TextView channelText, @u.O_2 TextView numberText,
            @u.O_2 TextView progressText, @u.O_2 ImageView posterImage,
            @u.O_2 ImageView thumbImage, @u.O_2 ImageView backImage,
            @u.O_2 ImageView leftIcon, @u.O_2 ImageView rightIcon,
            @u.O_2 ImageView favoriteIcon, @u.O_2 ImageView lockIcon,
            @u.O_2 FrameLayout frameOne, @u.O_2 FrameLayout frameTwo,
            @u.O_2 FrameLayout frameThree, @u.O_2 FrameLayout frameFour,
            @u.O_2 FrameLayout frameFive, @u.O_2 FrameLayout frameSix,
            @u.O_2 FrameLayout frameSeven, @u.O_2 FrameLayout frameEight) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @u.O_2
    public static PlayerOverlayBinding inflate(@u.O_2 LayoutInflater inflater) {
        // No parent means the layout's root keeps no layout params from one, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static PlayerOverlayBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the overlay's root and not parent. The
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.player_overlay, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null result from A3.c_2.a. With several ids absent, only the
     * earliest in this order is reported, so the message can hide later gaps.
     */
    @u.O_2
    public static PlayerOverlayBinding bind(@u.O_2 View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            // The title, subtitle, poster and thumb ids carry an overlay_ prefix. The values bound
            // here must use those names, not the ones in the other layouts.
            id = R.id.overlay_title_text;
            TextView titleText = A3.c_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.overlay_subtitle_text;
            TextView subtitleText = A3.c_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = A3.c_2.a(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = A3.c_2.a(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.channel_text;
            TextView channelText = A3.c_2.a(rootView, id);
            if (channelText == null) {
                break missingId;
            }

            id = R.id.number_text;
            TextView numberText = A3.c_2.a(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = A3.c_2.a(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.overlay_poster_image;
            ImageView posterImage = A3.c_2.a(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.overlay_thumb_image;
            ImageView thumbImage = A3.c_2.a(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = A3.c_2.a(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = A3.c_2.a(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = A3.c_2.a(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.favorite_icon;
            ImageView favoriteIcon = A3.c_2.a(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.lock_icon;
            ImageView lockIcon = A3.c_2.a(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.frame_one;
            FrameLayout frameOne = A3.c_2.a(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frame_two;
            FrameLayout frameTwo = A3.c_2.a(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.frame_three;
            FrameLayout frameThree = A3.c_2.a(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.frame_four;
            FrameLayout frameFour = A3.c_2.a(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = R.id.frame_five;
            FrameLayout frameFive = A3.c_2.a(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            id = R.id.frame_six;
            FrameLayout frameSix = A3.c_2.a(rootView, id);
            if (frameSix == null) {
                break missingId;
            }

            id = R.id.frame_seven;
            FrameLayout frameSeven = A3.c_2.a(rootView, id);
            if (frameSeven == null) {
                break missingId;
            }

            id = R.id.frame_eight;
            FrameLayout frameEight = A3.c_2.a(rootView, id);
            if (frameEight == null) {
                break missingId;
            }

            // The root cast happens only after all twenty-two lookups succeed. A root that is not
            // a ConstraintLayout throws ClassCastException here rather than the missing-view
            // message.
            return new PlayerOverlayBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    timeText, dateText, channelText, numberText, progressText, posterImage,
                    thumbImage, backImage, leftIcon, rightIcon, favoriteIcon, lockIcon, frameOne,
                    frameTwo, frameThree, frameFour, frameFive, frameSix, frameSeven, frameEight);
        }
        // The resource name has package:type/entry form, for example ending in id/frame_eight when
        // only that frame is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
