/*
 * Holds typed references to the children of the form_layout layout: eight labels, a text input
 * field with its surrounding input layout, a clear image and a divider. The inflate overloads
 * create the tree and pass it to bind. bind resolves the twelve children in a fixed sequence and
 * returns a binding only if every one is found; otherwise it throws with the missing id's name.
 * getRoot exposes the outer ConstraintLayout for the caller to attach.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * inputField and inputLayout are resolved separately by their own ids; bind does not check
     * that the field actually sits inside that layout.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Argument order mirrors bind's lookup order: three labels, the input field, the clear image,
     * the input layout, five more labels, then the divider. Several neighbours share the TextView
     * type, so a swap compiles but binds the wrong views.
     */
    public FormLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
                              @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextInputEditText textInputEditText,
                              @NonNull ImageView imageView, @NonNull TextInputLayout textInputLayout, @NonNull TextView textView4,
                              @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
                              @NonNull TextView textView8, @NonNull View view) {
        // There is no validation here; the @NonNull annotations are the only guard when the
        // constructor is called directly instead of through bind.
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
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field set at construction; no lookup happens here.
        return root;
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, leaving the caller to place getRoot() into
        // its hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the new root, which is what bind needs;
        // attaching is done separately below.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.form_layout, viewGroup, false);
        // A true z requires a non-null viewGroup because addView is invoked on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FormLayoutBinding bind(@NonNull View view) {
        // i always names the id of the most recent lookup. For example, if the three labels
        // resolve but the input field is absent, i is ViewIds.q4 when control reaches the throw.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.s0;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.s0);
        if (textView != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.t0;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.t0);
            if (textView2 != null) {
                i = com.dorvobex.iptv.lite.AppResources.ViewIds.o1;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.o1);
                if (textView3 != null) {
                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.q4;
                    // The cast targets TextInputEditText, so a view of another type with this id
                    // throws ClassCastException rather than being reported as missing.
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.q4);
                    if (textInputEditText != null) {
                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.R8;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.R8);
                        if (imageView != null) {
                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Wg;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Wg);
                            if (textInputLayout != null) {
                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.jj;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.jj);
                                if (textView4 != null) {
                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Kk;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Kk);
                                    if (textView5 != null) {
                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.Zk;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Zk);
                                        if (textView6 != null) {
                                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.al;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.al);
                                            if (textView7 != null) {
                                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.pl;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.pl);
                                                if (textView8 != null) {
                                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Sn;
                                                    View findChildViewById = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Sn);
                                                    if (findChildViewById != null) {
                                                        // The binding is constructed only when all twelve
                                                        // lookups succeed. The root cast assumes bind was
                                                        // handed the ConstraintLayout at the top of the
                                                        // layout.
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
        // Reached on the first null lookup; getResourceName turns the stored id into its package,
        // type and entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
