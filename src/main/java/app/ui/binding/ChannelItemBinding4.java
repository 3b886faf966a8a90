package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R.LayoutIds;
import com.dorvobex.iptv.lite.R.ViewIds;
import com.alletec.player.customviews.SkyRoundCornerLayout;

/**
 * Typed handles to the views of the channelItem layout. The constructor takes the three images
 * first and innerLayout fifth, an order that differs from the field declarations. Callers must
 * follow the parameter list.
 */
public final class ChannelItemBinding4 implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final ConstraintLayout innerLayout;

    @u.O_2
    public final SkyRoundCornerLayout cornerLayout;

    @u.O_2
    public final TextView titleText;

    @u.O_2
    public final TextView subtitleText;

    @u.O_2
    public final TextView detailText;

    @u.O_2
    public final ImageView imageFirst;

    @u.O_2
    public final ImageView imageSecond;

    @u.O_2
    public final ImageView imageThird;

    @u.O_2
    public final View dividerFirst;

    @u.O_2
    public final View dividerSecond;

    @u.O_2
    public final View dividerThird;

    public ChannelItemBinding4(@u.O_2 ConstraintLayout rootView,
            @u.O_2 ImageView imageFirst,
            @u.O_2 ImageView imageSecond,
            @u.O_2 ImageView imageThird,
            @u.O_2 ConstraintLayout innerLayout,
            @u.O_2 SkyRoundCornerLayout cornerLayout,
            @u.O_2 TextView titleText,
            @u.O_2 TextView subtitleText,
            @u.O_2 TextView detailText,
            @u.O_2 View dividerFirst,
            @u.O_2 View dividerSecond,
            @u.O_2 View dividerThird) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static ChannelItemBinding4 inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static ChannelItemBinding4 inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: parent only supplies layout params, and the
        // view returned is the layout root. Attaching happens below via addView.
        View root = inflater.inflate(LayoutIds.channelItem, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static ChannelItemBinding4 bind(@u.O_2 View rootView) {
        // id always holds the id of the view being looked up. The exception at the end therefore
        // names the first one that came back null.
        int id = ViewIds.itemImageFirst;
        ImageView imageFirst = (ImageView) A3.c_2.a(rootView, id);
        if (imageFirst != null) {
            id = ViewIds.itemImageSecond;
            ImageView imageSecond = (ImageView) A3.c_2.a(rootView, id);
            if (imageSecond != null) {
                id = ViewIds.itemImageThird;
                ImageView imageThird = (ImageView) A3.c_2.a(rootView, id);
                if (imageThird != null) {
                    // innerLayout is not looked up. It is the root cast to ConstraintLayout, so
                    // innerLayout and rootView always refer to the same object. A root of another
                    // type throws ClassCastException here, after the three image lookups
                    // succeeded.
                    ConstraintLayout innerLayout = (ConstraintLayout) rootView;
                    id = ViewIds.roundCornerLayout;
                    // A view under this id with a type other than SkyRoundCornerLayout fails with
                    // ClassCastException, not with the missing-view message.
                    SkyRoundCornerLayout cornerLayout = (SkyRoundCornerLayout) A3.c_2.a(rootView, id);
                    if (cornerLayout != null) {
                        id = ViewIds.itemTitleText;
                        TextView titleText = (TextView) A3.c_2.a(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.itemSubtitleText;
                            TextView subtitleText = (TextView) A3.c_2.a(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.itemDetailText;
                                TextView detailText = (TextView) A3.c_2.a(rootView, id);
                                if (detailText != null) {
                                    id = ViewIds.dividerFirst;
                                    // The dividers are kept as plain View, so a view of any type
                                    // under these ids is accepted.
                                    View dividerFirst = A3.c_2.a(rootView, id);
                                    if (dividerFirst != null) {
                                        id = ViewIds.dividerSecond;
                                        View dividerSecond = A3.c_2.a(rootView, id);
                                        if (dividerSecond != null) {
                                            id = ViewIds.dividerThird;
                                            View dividerThird = A3.c_2.a(rootView, id);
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
        // Reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
