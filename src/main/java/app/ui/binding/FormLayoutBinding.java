package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import A3.b_2;
import A3.c_2;

/**
 * Binds the thirteen views of the form layout: eight labels, an input field with its input layout,
 * a clear button and a divider.
 */
public final class FormLayoutBinding implements b_2 {
    @u.O_2
    public final ConstraintLayout root;

    @u.O_2
    public final TextView firstLabel;

    @u.O_2
    public final TextView secondLabel;

    @u.O_2
    public final TextView thirdLabel;

    @u.O_2
    public final TextInputEditText inputField;

    @u.O_2
    public final ImageView clearButton;

    @u.O_2
    public final TextInputLayout inputLayout;

    @u.O_2
    public final TextView fourthLabel;

    @u.O_2
    public final TextView fifthLabel;

    @u.O_2
    public final TextView sixthLabel;

    @u.O_2
    public final TextView seventhLabel;

    @u.O_2
    public final TextView eighthLabel;

    @u.O_2
    public final View divider;

    /**
     * Arguments must follow field order. Eight of them are TextViews, so swapping two labels
     * compiles without error and shows text in the wrong place.
     */
    public FormLayoutBinding(@u.O_2 ConstraintLayout constraintLayout, @u.O_2 TextView textView,
                              @u.O_2 TextView textView2, @u.O_2 TextView textView3, @u.O_2 TextInputEditText textInputEditText,
                              @u.O_2 ImageView imageView, @u.O_2 TextInputLayout textInputLayout, @u.O_2 TextView textView4,
                              @u.O_2 TextView textView5, @u.O_2 TextView textView6, @u.O_2 TextView textView7,
                              @u.O_2 TextView textView8, @u.O_2 View view) {
        this.root = constraintLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.inputField = textInputEditText;
        this.clearButton = imageView;
        this.inputLayout = textInputLayout;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
        this.sixthLabel = textView6;
        this.seventhLabel = textView7;
        this.eighthLabel = textView8;
        this.divider = view;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @u.O_2
    public static FormLayoutBinding inflate(@u.O_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @u.O_2
    public static FormLayoutBinding inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so the returned view is this layout's root. The parent, if
        // any, only supplies layout params.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.s0, viewGroup, false);
        // With z true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @u.O_2
    public static FormLayoutBinding bind(@u.O_2 View view) {
        // i tracks the id of the view being looked up, so the error below names the first one
        // missing. Views are looked up in field order.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.s0;
        TextView textView = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.s0);
        if (textView != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.t0;
            TextView textView2 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.t0);
            if (textView2 != null) {
                i = com.dorvobex.iptv.lite.AppResources.ViewIds.o1;
                TextView textView3 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.o1);
                if (textView3 != null) {
                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.q4;
                    // A view with this id that is not a TextInputEditText throws
                    // ClassCastException here instead of the missing-view error. The same holds
                    // for every cast lookup.
                    TextInputEditText textInputEditText = (TextInputEditText) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.q4);
                    if (textInputEditText != null) {
                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.R8;
                        ImageView imageView = (ImageView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.R8);
                        if (imageView != null) {
                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Wg;
                            TextInputLayout textInputLayout = (TextInputLayout) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Wg);
                            if (textInputLayout != null) {
                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.jj;
                                TextView textView4 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.jj);
                                if (textView4 != null) {
                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Kk;
                                    TextView textView5 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Kk);
                                    if (textView5 != null) {
                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.Zk;
                                        TextView textView6 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Zk);
                                        if (textView6 != null) {
                                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.al;
                                            TextView textView7 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.al);
                                            if (textView7 != null) {
                                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.pl;
                                                TextView textView8 = (TextView) c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.pl);
                                                if (textView8 != null) {
                                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Sn;
                                                    View findChildViewById = c_2.a(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Sn);
                                                    if (findChildViewById != null) {
                                                        // The root view must itself be a ConstraintLayout,
                                                        // or this cast throws.
                                                        return new FormLayoutBinding((ConstraintLayout) view, textView, textView2, textView3, textInputEditText, imageView, textInputLayout, textView4, textView5, textView6, textView7, textView8, findChildViewById);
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
        // Thrown only after a null lookup. The message holds the resource name for i, not the
        // numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
