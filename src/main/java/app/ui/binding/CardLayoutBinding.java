package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import A3.b_2;
import A3.c_2;

/**
 * Binds the card layout's six views: a divider, two images and three texts under a
 * ConstraintLayout root.
 */
public final class CardLayoutBinding implements b_2 {
    @u.O_2
    public final ConstraintLayout root;

    @u.O_2
    public final View cardDivider;

    @u.O_2
    public final ImageView cardIcon;

    @u.O_2
    public final ImageView cardBadge;

    @u.O_2
    public final TextView cardTitle;

    @u.O_2
    public final TextView cardSubtitle;

    @u.O_2
    public final TextView cardValue;

    /**
     * Arguments follow field order. The image and text arguments come in same-type runs, so a swap
     * compiles silently.
     */
    public CardLayoutBinding(@u.O_2 ConstraintLayout constraintLayout, @u.O_2 View view, @u.O_2 ImageView imageView,
                              @u.O_2 ImageView imageView2, @u.O_2 TextView textView, @u.O_2 TextView textView2,
                              @u.O_2 TextView textView3) {
        this.root = constraintLayout;
        this.cardDivider = view;
        this.cardIcon = imageView;
        this.cardBadge = imageView2;
        this.cardTitle = textView;
        this.cardSubtitle = textView2;
        this.cardValue = textView3;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @u.O_2
    public static CardLayoutBinding inflate(@u.O_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @u.O_2
    public static CardLayoutBinding inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 ViewGroup viewGroup,
                                            boolean z) {
        // Always inflated unattached so the returned view is the card root that bind expects.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.t0, viewGroup, false);
        // With z true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @u.O_2
    public static CardLayoutBinding bind(@u.O_2 View view) {
        // i tracks the id being looked up, so the exception names the first missing view in field
        // order, starting with the divider.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.M;
        View findChildViewById = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.M);
        if (findChildViewById != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.U6;
            ImageView imageView = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.U6);
            if (imageView != null) {
                i = com.dorvobex.iptv.lite.AppResources.ViewIds.V6;
                ImageView imageView2 = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.V6);
                if (imageView2 != null) {
                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Kg;
                    TextView textView = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Kg);
                    if (textView != null) {
                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.Lg;
                        TextView textView2 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Lg);
                        if (textView2 != null) {
                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Mg;
                            TextView textView3 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Mg);
                            if (textView3 != null) {
                                // Reached only when all six lookups are non-null. The root must be
                                // a ConstraintLayout, or this cast throws.
                                return new CardLayoutBinding((ConstraintLayout) view, findChildViewById, imageView, imageView2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
