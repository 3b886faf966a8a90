/*
 * Binds the scroll detail layout: two images, a LinearLayout, a NestedScrollView and four titles
 * inside a ConstraintLayout root. The inflate overloads inflate LayoutIds.scrollDetail and pass
 * the root to bind. bind resolves the eight children in order and builds the binding only if all
 * of them are present. The first absent ID is turned into its resource name for the thrown
 * NullPointerException.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Resolved by its own ID below the root rather than taken from the root, so it can sit at any
     * depth in the tree.
     */
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleFour;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * Only stores the references. The argument order (images, list layout, scroll view, titles)
     * differs from the field order, and same-typed arguments can be swapped without a compile
     * error.
     */
    public ScrollDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull LinearLayout listLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView titleOne,
            @NonNull TextView titleTwo,
            @NonNull TextView titleThree,
            @NonNull TextView titleFour) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container and
        // the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.scrollDetail, parent, false);
        // parent must be non-null here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure path can report exactly which view was
        // missing first.
        int id = ViewIds.detailImageFirst;
        ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
            id = ViewIds.detailImageSecond;
            ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecond != null) {
                id = ViewIds.listLayout;
                LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (listLayout != null) {
                    id = ViewIds.scrollView;
                    // If the view with this ID is not a NestedScrollView, the cast throws
                    // ClassCastException rather than the missing-view error.
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = ViewIds.detailTitleFirst;
                        TextView titleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleOne != null) {
                            id = ViewIds.detailTitleSecond;
                            TextView titleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleTwo != null) {
                                id = ViewIds.detailTitleThird;
                                TextView titleThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleThree != null) {
                                    id = ViewIds.detailTitleFourth;
                                    TextView titleFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleFour != null) {
                                        // The root cast happens last, only after every child
                                        // lookup has succeeded.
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
        // For instance, if both images and listLayout resolve but scrollView does not, id still
        // equals ViewIds.scrollView here and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
