/*
 * Holds typed references to every child of the controls_layout layout that a caller drives: six
 * images, a title, five labels and five plain divider views. Either inflate overload builds the
 * tree and passes it to bind. bind looks up the seventeen children one after another and returns a
 * binding only when all are present; otherwise it throws with the name of the first missing id. A
 * caller with an already inflated view calls bind directly, and getRoot hands back the outer
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * All seventeen child fields plus root are final, so a binding stays tied to the one view tree
 * passed to bind; a new tree needs a new binding.
 */
public final class ControlsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    /**
     * The five dividers are typed as plain View, so bind accepts whatever widget carries each id
     * and only checks that it exists.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final View fifthDivider;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    /**
     * Parameters follow bind's lookup order rather than grouping by type: the title text comes
     * after the fourth image and before the fifth, then the dividers, then the labels. A direct
     * call must keep this exact order, because swapping same-typed neighbours still compiles but
     * puts views in the wrong fields.
     */
    public ControlsLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
                                  @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                                  @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull ImageView imageView5,
                                  @NonNull ImageView imageView6, @NonNull View view, @NonNull View view2,
                                  @NonNull View view3, @NonNull View view4, @NonNull View view5,
                                  @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
                                  @NonNull TextView textView5, @NonNull TextView textView6) {
        // The constructor only assigns fields and performs no lookup or null check, relying on the
        // @NonNull contract of its callers.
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
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ControlsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControlsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the new root, which bind requires.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.controls_layout, viewGroup, false);
        // With z true the parent must not be null, because addView is called on it without a
        // check.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ControlsLayoutBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so at any failure it holds the id that was just
        // searched for. For example, if the first four images resolve and the title does not, i
        // equals ViewIds.I8 when the throw is reached.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.A7;
        // Each lookup searches below the root. The cast to ImageView throws ClassCastException,
        // rather than reaching the throw below, if a view of another type carries the id.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.A7);
        if (imageView != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.T7;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.T7);
            if (imageView2 != null) {
                i = com.dorvobex.iptv.lite.AppResources.ViewIds.q8;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.q8);
                if (imageView3 != null) {
                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.E8;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.E8);
                    if (imageView4 != null) {
                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.I8;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.I8);
                        if (textView != null) {
                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Z8;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Z8);
                            if (imageView5 != null) {
                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.s9;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.s9);
                                if (imageView6 != null) {
                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.wa;
                                    // Divider lookups keep the plain View result with no cast,
                                    // matching the field type.
                                    View findChildViewById = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.wa);
                                    if (findChildViewById != null) {
                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.Ka;
                                        View findChildViewById2 = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Ka);
                                        if (findChildViewById2 != null) {
                                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.bb;
                                            View findChildViewById3 = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.bb);
                                            if (findChildViewById3 != null) {
                                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.gb;
                                                View findChildViewById4 = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.gb);
                                                if (findChildViewById4 != null) {
                                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Fb;
                                                    View findChildViewById5 = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Fb);
                                                    if (findChildViewById5 != null) {
                                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.th;
                                                        // Label lookups begin here; any null unwinds every
                                                        // enclosing if and falls through to the throw.
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.th);
                                                        if (textView2 != null) {
                                                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Mi;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Mi);
                                                            if (textView3 != null) {
                                                                i = com.dorvobex.iptv.lite.AppResources.ViewIds.Hj;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Hj);
                                                                if (textView4 != null) {
                                                                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.jk;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.jk);
                                                                    if (textView5 != null) {
                                                                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.dl;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.dl);
                                                                        if (textView6 != null) {
                                                                            // Only the innermost branch constructs the binding.
                                                                            // The root is cast to ConstraintLayout, so bind must
                                                                            // be given the layout's outer view.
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
        // getResourceName turns the numeric id back into its package, type and entry name for the
        // message. The exception type is NullPointerException even though nothing null is
        // dereferenced, so callers cannot tell it from other NPEs by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
