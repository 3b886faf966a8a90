/*
 * Gives typed access to the lottie guideline layout: six Guidelines, two ImageViews, a
 * LottieAnimationView, a nested content ConstraintLayout and three AppCompatTextViews under a
 * ConstraintLayout root. inflate builds the tree from its layout resource and passes the root to
 * bind. bind finds the thirteen children by ID in declaration order, stops with a
 * NullPointerException naming the first ID it cannot find, and hands everything to the
 * constructor. Unlike the grid menu binding, contentLayout here is a separate child found by its
 * own ID, not the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvobex.iptv.lite.AppResources;

/**
 * Every field is final and set once, so a binding keeps pointing at the views it was built from.
 */
public final class LottieGuidelineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A Guideline is a View within ConstraintLayout, so it is located by ID like any other child.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * bind casts to LottieAnimationView, so the layout must declare this ID on that class or a
     * subclass.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Distinct from rootLayout: bind looks it up under lottie_content_layout rather than reusing
     * the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    /**
     * The parameter order must match the argument order in bind. Many parameters share a type, so
     * swapping two of them still compiles but binds the wrong views.
     */
    public LottieGuidelineBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull Guideline guideline1,
                                  @NonNull Guideline guideline2,
                                  @NonNull Guideline guideline3,
                                  @NonNull Guideline guideline4,
                                  @NonNull Guideline guideline5,
                                  @NonNull Guideline guideline6,
                                  @NonNull ImageView imageView1,
                                  @NonNull ImageView imageView2,
                                  @NonNull LottieAnimationView animationView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull AppCompatTextView textView1,
                                  @NonNull AppCompatTextView textView2,
                                  @NonNull AppCompatTextView textView3) {
        this.rootLayout = rootLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the concrete ConstraintLayout rather than a plain View.
        return rootLayout;
    }

    @NonNull
    public static LottieGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached, and the caller is responsible for attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieGuidelineBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing the parent with attach set to false gives the root proper layout params while
        // the inflated root, not the parent, is returned for bind.
        View root = inflater.inflate(AppResources.LayoutIds.lottie_guideline, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieGuidelineBinding bind(@NonNull View root) {
        // id is updated before each lookup, so the failure message names the ID just searched. The
        // lookups run in a fixed order, and any missing view ends the bind with no binding
        // returned.
        int id;
        id = AppResources.ViewIds.lottie_guideline_1;
        // The cast needs a Guideline under this ID; any other view type throws ClassCastException.
        Guideline guideline1 = ((Guideline) ViewBindings.findChildViewById(root, id));
        if (guideline1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_guideline_2;
        Guideline guideline2 = ((Guideline) ViewBindings.findChildViewById(root, id));
        if (guideline2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_guideline_3;
        Guideline guideline3 = ((Guideline) ViewBindings.findChildViewById(root, id));
        if (guideline3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_guideline_4;
        Guideline guideline4 = ((Guideline) ViewBindings.findChildViewById(root, id));
        if (guideline4 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_guideline_5;
        Guideline guideline5 = ((Guideline) ViewBindings.findChildViewById(root, id));
        if (guideline5 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_guideline_6;
        Guideline guideline6 = ((Guideline) ViewBindings.findChildViewById(root, id));
        if (guideline6 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_image_1;
        // The image lookups cast to the plain ImageView type, so any ImageView subclass in the
        // layout also passes.
        ImageView imageView1 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_image_2;
        ImageView imageView2 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_animation;
        // A view of another class under this ID fails the cast here with ClassCastException,
        // before the remaining lookups run.
        LottieAnimationView animationView = ((LottieAnimationView) ViewBindings.findChildViewById(root, id));
        if (animationView == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_content_layout;
        // The search covers the views below root but not root itself, so this ID must be on a
        // descendant.
        ConstraintLayout contentLayout = ((ConstraintLayout) ViewBindings.findChildViewById(root, id));
        if (contentLayout == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_text_1;
        // The three text lookups follow the content layout lookup, so a missing text ID is
        // reported only when every earlier view was found.
        AppCompatTextView textView1 = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
        if (textView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_text_2;
        AppCompatTextView textView2 = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
        if (textView2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.lottie_text_3;
        AppCompatTextView textView3 = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
        if (textView3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // root is cast only after all thirteen lookups pass, so a missing child is reported ahead
        // of a root of the wrong type.
        return new LottieGuidelineBinding((ConstraintLayout) root, guideline1,
                guideline2, guideline3, guideline4, guideline5, guideline6, imageView1, imageView2, animationView, contentLayout, textView1,
                textView2, textView3);
    }
}
