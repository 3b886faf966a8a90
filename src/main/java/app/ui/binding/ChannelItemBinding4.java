/*
 * Binds the channel item layout to typed fields: three images, a corner layout, three texts and
 * three divider views under a ConstraintLayout root. inflate builds the view tree from
 * LayoutIds.channelItem and hands the root to bind. bind resolves each child in a fixed order and
 * either returns a complete binding or throws an exception naming the first ID it could not find.
 * Callers that already have an inflated tree can call bind directly and skip inflation.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public final class ChannelItemBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the root itself, because bind assigns the cast rootView here, so innerLayout and
     * rootView are the same view.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final SkyRoundCornerLayout cornerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    /**
     * The three divider fields are plain View, so bind stores them without a cast and accepts any
     * view class that carries the matching ID.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    public ChannelItemBinding4(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird,
            @NonNull ConstraintLayout innerLayout,
            @NonNull SkyRoundCornerLayout cornerLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull View dividerFirst,
            @NonNull View dividerSecond,
            @NonNull View dividerThird) {
        // Only assigns. The argument order differs from the field order: images first, then
        // innerLayout and cornerLayout, then texts and dividers. Same-typed arguments could be
        // swapped without a compile error.
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.innerLayout = innerLayout;
        this.cornerLayout = cornerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes get no parent to resolve against
        // and the view stays detached. The caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps a single path into
        // bind, while still letting parent supply layout params to the root.
        View root = inflater.inflate(LayoutIds.channelItem, parent, false);
        if (attachToParent) {
            // parent is @Nullable but is dereferenced here, so a true attachToParent with a null
            // parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelItemBinding4 bind(@NonNull View rootView) {
        // Each lookup runs only if the previous view was found, so when control falls out of the
        // nesting, id is the first ID that came back null.
        int id = ViewIds.itemImageFirst;
        ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
            id = ViewIds.itemImageSecond;
            ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecond != null) {
                id = ViewIds.itemImageThird;
                ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageThird != null) {
                    ConstraintLayout innerLayout = (ConstraintLayout) rootView;
                    id = ViewIds.roundCornerLayout;
                    // If the view with this ID is of another class, the cast throws
                    // ClassCastException instead of the missing-view error.
                    SkyRoundCornerLayout cornerLayout = (SkyRoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
                    if (cornerLayout != null) {
                        id = ViewIds.itemTitleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.itemSubtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.itemDetailText;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (detailText != null) {
                                    id = ViewIds.dividerFirst;
                                    // No cast here: a divider only has to exist, not be of a
                                    // particular class.
                                    View dividerFirst = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerFirst != null) {
                                        id = ViewIds.dividerSecond;
                                        View dividerSecond = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerSecond != null) {
                                            id = ViewIds.dividerThird;
                                            View dividerThird = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerThird != null) {
                                                return new ChannelItemBinding4((ConstraintLayout) rootView,
                                                        imageFirst, imageSecond, imageThird,
                                                        innerLayout, cornerLayout, titleText,
                                                        subtitleText, detailText, dividerFirst,
                                                        dividerSecond, dividerThird);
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
        // Reached only when some lookup returned null. For example, if the three images and
        // cornerLayout resolve but itemTitleText does not, id equals ViewIds.itemTitleText and the
        // message ends with that resource's full name. An ID unknown to the resources would make
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
