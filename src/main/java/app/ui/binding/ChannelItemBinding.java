/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with four
 * LinearLayout rows, four ImageViews and four TextViews. The inflate methods create the view tree
 * and hand it to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only once all twelve are found. If any lookup fails, bind names the first missing id in
 * a NullPointerException instead of returning a partial binding. Callers read the public final
 * fields, and the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from; inflating a new tree needs a new binding.
 */
public final class ChannelItemBinding implements ViewBinding {
    /**
     * The root is the inflated view itself, cast in bind, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The rows, icons and texts are each matched by their own id; bind checks them group by group:
     * rows first, then icons, then texts.
     */
    @NonNull
    public final LinearLayout itemOne;

    @NonNull
    public final LinearLayout itemTwo;

    @NonNull
    public final LinearLayout itemThree;

    @NonNull
    public final LinearLayout itemFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Stores the given references without checking them; bind is the path that ensures every
     * argument was actually found under the root.
     */
    public ChannelItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout itemOne,
                               @NonNull LinearLayout itemTwo, @NonNull LinearLayout itemThree,
                               @NonNull LinearLayout itemFour, @NonNull ImageView iconOne,
                               @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
                               @NonNull ImageView iconFour, @NonNull TextView textOne,
                               @NonNull TextView textTwo, @NonNull TextView textThree,
                               @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated view, as the
        // ViewBinding contract requires.
        return rootLayout;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the layout referenced directly as R.layout.auto_update_settings in the app's
        // generated R class. The parent is passed only so layout params can be built, and the
        // inflater is never allowed to attach the view.
        View view = inflater.inflate(com.dorvobex.iptv.lite.R.layout.auto_update_settings, parent, false);
        // Attachment is done by hand here; with attachToParent true the parent must be non-null,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View view) {

        // id is reassigned before each lookup, so when a lookup returns null and the chain falls
        // through, it still holds the id of the missing view. findChildViewById searches only the
        // descendants of view, not view itself.
        int id = AppResources.ViewIds.itemOne;
        LinearLayout itemOne = ViewBindings.findChildViewById(view, id);
        if (itemOne != null) {
            id = AppResources.ViewIds.itemTwo;
            LinearLayout itemTwo = ViewBindings.findChildViewById(view, id);
            if (itemTwo != null) {
                id = AppResources.ViewIds.itemThree;
                LinearLayout itemThree = ViewBindings.findChildViewById(view, id);
                if (itemThree != null) {
                    id = AppResources.ViewIds.itemFour;
                    LinearLayout itemFour = ViewBindings.findChildViewById(view, id);
                    if (itemFour != null) {
                        id = AppResources.ViewIds.iconOne;
                        ImageView iconOne = ViewBindings.findChildViewById(view, id);
                        if (iconOne != null) {
                            id = AppResources.ViewIds.iconTwo;
                            ImageView iconTwo = ViewBindings.findChildViewById(view, id);
                            if (iconTwo != null) {
                                id = AppResources.ViewIds.iconThree;
                                ImageView iconThree = ViewBindings.findChildViewById(view, id);
                                if (iconThree != null) {
                                    id = AppResources.ViewIds.iconFour;
                                    ImageView iconFour = ViewBindings.findChildViewById(view, id);
                                    if (iconFour != null) {
                                        id = AppResources.ViewIds.textOne;
                                        TextView textOne = ViewBindings.findChildViewById(view, id);
                                        if (textOne != null) {
                                            id = AppResources.ViewIds.textTwo;
                                            TextView textTwo = ViewBindings.findChildViewById(view, id);
                                            if (textTwo != null) {
                                                id = AppResources.ViewIds.textThree;
                                                TextView textThree = ViewBindings.findChildViewById(view, id);
                                                if (textThree != null) {
                                                    id = AppResources.ViewIds.textFour;
                                                    TextView textFour = ViewBindings.findChildViewById(view, id);
                                                    if (textFour != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The cast requires the layout's root to be a
                                                        // ConstraintLayout; otherwise a ClassCastException
                                                        // is thrown here instead of the missing-view error.
                                                        return new ChannelItemBinding((ConstraintLayout) view, itemOne, itemTwo, itemThree, itemFour, iconOne, iconTwo, iconThree, iconFour, textOne, textTwo, textThree, textFour);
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


        // Turns the last attempted id into its full package:type/entry resource name. For example,
        // if itemOne is found but itemTwo is not, the chain stops at itemTwo and the message names
        // itemTwo's id, even if later views such as iconTwo are also absent.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
