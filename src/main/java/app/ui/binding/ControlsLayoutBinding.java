package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the eighteen views of one inflated controls layout, found once so callers need not look
 * them up again. Every field is final and is set only by the constructor.
 */
public final class ControlsLayoutBinding implements b_2 {
    @u.O_2
    public final ConstraintLayout root;

    @u.O_2
    public final ImageView firstImage;

    @u.O_2
    public final ImageView secondImage;

    @u.O_2
    public final ImageView thirdImage;

    @u.O_2
    public final ImageView fourthImage;

    @u.O_2
    public final TextView titleText;

    @u.O_2
    public final ImageView fifthImage;

    @u.O_2
    public final ImageView sixthImage;

    @u.O_2
    public final View firstDivider;

    @u.O_2
    public final View secondDivider;

    @u.O_2
    public final View thirdDivider;

    @u.O_2
    public final View fourthDivider;

    @u.O_2
    public final View fifthDivider;

    @u.O_2
    public final TextView firstLabel;

    @u.O_2
    public final TextView secondLabel;

    @u.O_2
    public final TextView thirdLabel;

    @u.O_2
    public final TextView fourthLabel;

    @u.O_2
    public final TextView fifthLabel;

    /**
     * Arguments must follow field order exactly. Many share a type (six ImageViews, five Views,
     * six TextViews), so a swapped pair still compiles and wires the wrong view.
     */
    public ControlsLayoutBinding(@u.O_2 ConstraintLayout constraintLayout, @u.O_2 ImageView imageView,
                                  @u.O_2 ImageView imageView2, @u.O_2 ImageView imageView3,
                                  @u.O_2 ImageView imageView4, @u.O_2 TextView textView, @u.O_2 ImageView imageView5,
                                  @u.O_2 ImageView imageView6, @u.O_2 View view, @u.O_2 View view2,
                                  @u.O_2 View view3, @u.O_2 View view4, @u.O_2 View view5,
                                  @u.O_2 TextView textView2, @u.O_2 TextView textView3, @u.O_2 TextView textView4,
                                  @u.O_2 TextView textView5, @u.O_2 TextView textView6) {
        this.root = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.titleText = textView;
        this.fifthImage = imageView5;
        this.sixthImage = imageView6;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.fourthDivider = view4;
        this.fifthDivider = view5;
        this.firstLabel = textView2;
        this.secondLabel = textView3;
        this.thirdLabel = textView4;
        this.fourthLabel = textView5;
        this.fifthLabel = textView6;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @u.O_2
    public static ControlsLayoutBinding inflate(@u.O_2 LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @u.O_2
    public static ControlsLayoutBinding inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false so the returned view is the layout root, which
        // bind needs. The parent is still passed so its layout params are applied.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.r1, viewGroup, false);
        // Attaching is done here by hand instead. With z true the parent must be non-null, or
        // addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @u.O_2
    public static ControlsLayoutBinding bind(@u.O_2 View view) {
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view that came back null. Lookups run in field order, so only the earliest missing
        // view is reported even if several are absent.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.A7;
        // The cast runs before the null check. A view with this id but of another type throws
        // ClassCastException, not the missing-view error.
        ImageView imageView = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.A7);
        if (imageView != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.T7;
            ImageView imageView2 = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.T7);
            if (imageView2 != null) {
                i = com.dorvobex.iptv.lite.AppResources.ViewIds.q8;
                ImageView imageView3 = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.q8);
                if (imageView3 != null) {
                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.E8;
                    ImageView imageView4 = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.E8);
                    if (imageView4 != null) {
                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.I8;
                        TextView textView = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.I8);
                        if (textView != null) {
                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Z8;
                            ImageView imageView5 = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Z8);
                            if (imageView5 != null) {
                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.s9;
                                ImageView imageView6 = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.s9);
                                if (imageView6 != null) {
                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.wa;
                                    View findChildViewById = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.wa);
                                    if (findChildViewById != null) {
                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.Ka;
                                        View findChildViewById2 = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Ka);
                                        if (findChildViewById2 != null) {
                                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.bb;
                                            View findChildViewById3 = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.bb);
                                            if (findChildViewById3 != null) {
                                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.gb;
                                                View findChildViewById4 = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.gb);
                                                if (findChildViewById4 != null) {
                                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Fb;
                                                    View findChildViewById5 = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Fb);
                                                    if (findChildViewById5 != null) {
                                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.th;
                                                        TextView textView2 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.th);
                                                        if (textView2 != null) {
                                                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Mi;
                                                            TextView textView3 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Mi);
                                                            if (textView3 != null) {
                                                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.Hj;
                                                                TextView textView4 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Hj);
                                                                if (textView4 != null) {
                                                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.jk;
                                                                    TextView textView5 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.jk);
                                                                    if (textView5 != null) {
                                                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.dl;
                                                                        TextView textView6 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.dl);
                                                                        if (textView6 != null) {
                                                                            // The root is cast, not looked up. A layout whose
                                                                            // top element is not a ConstraintLayout fails here
                                                                            // with ClassCastException.
                                                                            return new ControlsLayoutBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, textView, imageView5, imageView6, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, textView2, textView3, textView4, textView5, textView6);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
