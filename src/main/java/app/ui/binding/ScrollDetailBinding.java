package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dorvobex.iptv.lite.R.LayoutIds;
import com.dorvobex.iptv.lite.R.ViewIds;

/**
 * Typed handles to the views of the scrollDetail layout. Apart from rootView, every field is a
 * child looked up by its own id.
 */
public final class ScrollDetailBinding implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final LinearLayout listLayout;

    @u.O_2
    public final NestedScrollView scrollView;

    @u.O_2
    public final TextView titleOne;

    @u.O_2
    public final TextView titleTwo;

    @u.O_2
    public final TextView titleThree;

    @u.O_2
    public final TextView titleFour;

    @u.O_2
    public final ImageView imageFirst;

    @u.O_2
    public final ImageView imageSecond;

    /**
     * The images come first in the parameter list, unlike the field declarations. Callers must
     * follow the parameter order.
     */
    public ScrollDetailBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 ImageView imageFirst,
            @u.O_2 ImageView imageSecond,
            @u.O_2 LinearLayout listLayout,
            @u.O_2 NestedScrollView scrollView,
            @u.O_2 TextView titleOne,
            @u.O_2 TextView titleTwo,
            @u.O_2 TextView titleThree,
            @u.O_2 TextView titleFour) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static ScrollDetailBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static ScrollDetailBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The inflated root is attached below, if requested,
        // and is always what gets bound.
        View root = inflater.inflate(LayoutIds.scrollDetail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static ScrollDetailBinding bind(@u.O_2 View rootView) {
        // id is reassigned before each lookup, so on failure it names the first missing view in
        // the order images, list, scroll view, titles.
        int id = ViewIds.detailImageFirst;
        ImageView imageFirst = (ImageView) A3.c_2.a(rootView, id);
        if (imageFirst != null) {
            id = ViewIds.detailImageSecond;
            ImageView imageSecond = (ImageView) A3.c_2.a(rootView, id);
            if (imageSecond != null) {
                id = ViewIds.listLayout;
                LinearLayout listLayout = (LinearLayout) A3.c_2.a(rootView, id);
                if (listLayout != null) {
                    id = ViewIds.scrollView;
                    // The scroll view and the list layout are found independently. This binding
                    // does not check that one contains the other.
                    NestedScrollView scrollView = (NestedScrollView) A3.c_2.a(rootView, id);
                    if (scrollView != null) {
                        id = ViewIds.detailTitleFirst;
                        TextView titleOne = (TextView) A3.c_2.a(rootView, id);
                        if (titleOne != null) {
                            id = ViewIds.detailTitleSecond;
                            TextView titleTwo = (TextView) A3.c_2.a(rootView, id);
                            if (titleTwo != null) {
                                id = ViewIds.detailTitleThird;
                                TextView titleThree = (TextView) A3.c_2.a(rootView, id);
                                if (titleThree != null) {
                                    id = ViewIds.detailTitleFourth;
                                    TextView titleFour = (TextView) A3.c_2.a(rootView, id);
                                    if (titleFour != null) {
                                        // Throws ClassCastException if the root is not a
                                        // ConstraintLayout, after all child lookups succeeded.
                                        return new ScrollDetailBinding((ConstraintLayout) rootView,
                                                imageFirst, imageSecond, listLayout,
                                                scrollView, titleOne, titleTwo,
                                                titleThree, titleFour);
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
