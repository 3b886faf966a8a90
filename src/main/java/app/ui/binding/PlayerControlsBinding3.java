/*
 * Gives typed access to the player controls layout under a ConstraintLayout root. The root holds
 * twelve ImageViews, five plain Views, five TextViews, four FrameLayouts and one row that gets its
 * own ImageTextRowBinding. inflate builds the tree from its layout resource and passes the root to
 * bind. bind finds the twenty-seven children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. The row is first found as a plain View and
 * then handed to ImageTextRowBinding.bind, which resolves its members. The root is cast last and
 * stored as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * Every field is final and assigned once in the constructor, and inside this class only bind
 * creates instances.
 */
public final class PlayerControlsBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    /**
     * view1 through view5 are plain View fields; bind does no cast on them, so any view class
     * under their IDs is accepted.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * imageView5 through imageView12 are found after the four text lookups, in numeric order,
     * matching the constructor parameters.
     */
    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    /**
     * Holds a nested binding instead of a view. It wraps the view found under player_control_bar,
     * and its members come from ImageTextRowBinding.bind.
     */
    @NonNull
    public final ImageTextRowBinding controlBar;

    /**
     * The four FrameLayouts are looked up right after the nested row is bound, in numeric order.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final FrameLayout frameLayout4;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * Found last of all children, so its absence is reported only when the other twenty-six
     * lookups succeeded.
     */
    @NonNull
    public final TextView textView5;

    /**
     * Twenty-eight positional parameters, many of the same type, must follow the argument order in
     * bind. A swap of two ImageViews compiles yet stores the wrong views.
     */
    public PlayerControlsBinding3(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ImageView imageView1,
                                  @NonNull ImageView imageView2,
                                  @NonNull ImageView imageView3,
                                  @NonNull ImageView imageView4,
                                  @NonNull View view1,
                                  @NonNull TextView textView1,
                                  @NonNull TextView textView2,
                                  @NonNull TextView textView3,
                                  @NonNull TextView textView4,
                                  @NonNull ImageView imageView5,
                                  @NonNull ImageView imageView6,
                                  @NonNull ImageView imageView7,
                                  @NonNull ImageView imageView8,
                                  @NonNull ImageView imageView9,
                                  @NonNull ImageView imageView10,
                                  @NonNull ImageView imageView11,
                                  @NonNull ImageView imageView12,
                                  @NonNull ImageTextRowBinding controlBar,
                                  @NonNull FrameLayout frameLayout1,
                                  @NonNull FrameLayout frameLayout2,
                                  @NonNull FrameLayout frameLayout3,
                                  @NonNull FrameLayout frameLayout4,
                                  @NonNull View view2,
                                  @NonNull View view3,
                                  @NonNull View view4,
                                  @NonNull View view5,
                                  @NonNull TextView textView5) {
        // Assignments copy references only; no view is inspected or changed here.
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.view1 = view1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.controlBar = controlBar;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the concrete ConstraintLayout, so callers need no cast to use its API.
        return rootLayout;
    }

    @NonNull
    public static PlayerControlsBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding3 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent is given only for layout params; attaching is done below, so this call returns
        // the layout root rather than the parent.
        View root = inflater.inflate(AppResources.LayoutIds.player_controls3, parent, false);
        // Attaching requires a non-null parent; with null here addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding3 bind(@NonNull View root) {
        // id is overwritten before each lookup, so the error text always names the ID that failed.
        // The first missing view stops the bind, and later IDs are not checked.
        int id;
        id = AppResources.ViewIds.player_image_1;
        // The cast requires an ImageView or a subclass under this ID, otherwise ClassCastException
        // is thrown.
        ImageView imageView1 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_2;
        ImageView imageView2 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_3;
        ImageView imageView3 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_4;
        ImageView imageView4 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView4 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_view_1;
        // No cast, so this lookup can fail only when the ID is absent.
        View view1 = ViewBindings.findChildViewById(root, id);
        if (view1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_text_1;
        // The text lookups cast to TextView, so a subclass such as an AppCompat text view also
        // passes.
        TextView textView1 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_text_2;
        TextView textView2 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_text_3;
        TextView textView3 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_text_4;
        TextView textView4 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView4 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_5;
        // Lookups continue with the second group of images once all four text views are found.
        ImageView imageView5 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView5 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_6;
        ImageView imageView6 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView6 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_7;
        ImageView imageView7 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView7 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_8;
        ImageView imageView8 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView8 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_9;
        ImageView imageView9 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView9 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_10;
        ImageView imageView10 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView10 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_11;
        ImageView imageView11 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView11 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_image_12;
        ImageView imageView12 = ((ImageView) ViewBindings.findChildViewById(root, id));
        if (imageView12 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_control_bar;
        // The null check covers only the row's own view. Anything ImageTextRowBinding.bind throws
        // for the row's contents propagates out of this bind unchanged.
        View controlBarView = ViewBindings.findChildViewById(root, id);
        if (controlBarView == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // The nested bind runs before the frame lookups, so a failure inside the row is reported
        // even when later IDs are also missing.
        ImageTextRowBinding controlBar = ImageTextRowBinding.bind(controlBarView);
        id = AppResources.ViewIds.player_frame_1;
        // Each frame lookup casts to FrameLayout and throws ClassCastException on a different view
        // class.
        FrameLayout frameLayout1 = ((FrameLayout) ViewBindings.findChildViewById(root, id));
        if (frameLayout1 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_frame_2;
        FrameLayout frameLayout2 = ((FrameLayout) ViewBindings.findChildViewById(root, id));
        if (frameLayout2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_frame_3;
        FrameLayout frameLayout3 = ((FrameLayout) ViewBindings.findChildViewById(root, id));
        if (frameLayout3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_frame_4;
        FrameLayout frameLayout4 = ((FrameLayout) ViewBindings.findChildViewById(root, id));
        if (frameLayout4 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_view_2;
        // view2 through view5 are uncast View lookups like view1, so they fail only when missing.
        View view2 = ViewBindings.findChildViewById(root, id);
        if (view2 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_view_3;
        View view3 = ViewBindings.findChildViewById(root, id);
        if (view3 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_view_4;
        View view4 = ViewBindings.findChildViewById(root, id);
        if (view4 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_view_5;
        View view5 = ViewBindings.findChildViewById(root, id);
        if (view5 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        id = AppResources.ViewIds.player_text_5;
        // This is the final child lookup; after it succeeds only the root cast can still fail.
        TextView textView5 = ((TextView) ViewBindings.findChildViewById(root, id));
        if (textView5 == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // root is cast to ConstraintLayout only after all twenty-seven children are found, so
        // missing children are reported before a wrong root type.
        return new PlayerControlsBinding3((ConstraintLayout) root, imageView1, imageView2, imageView3,
                imageView4, view1, textView1, textView2, textView3, textView4, imageView5, imageView6, imageView7, imageView8, imageView9,
                imageView10, imageView11, imageView12, controlBar, frameLayout1, frameLayout2, frameLayout3, frameLayout4, view2, view3, view4,
                view5, textView5);
    }
}
