/*
 * Binds the item detail layout, a ConstraintLayout root whose required children are two text
 * views, a Group, a divider, a nested sub-layout and six labels. inflate builds the tree, and bind
 * resolves each child by ID in a fixed order, failing with a NullPointerException that names the
 * first missing ID. The nested sub-layout is not stored as a plain view. Its container is found
 * here and handed to ShimmerContentBinding.bind, and the resulting binding becomes a field. The
 * root is stored twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * View binding for the item detail layout.
 * Holds the required child views of that layout.
 */
public final class ItemDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * bind fills this with the same cast root as rootLayout, so both fields name one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * As a ConstraintLayout Group, this is a helper that applies visibility changes to the views
     * it references, not a container that holds them.
     */
    @NonNull
    public final Group groupContainer;

    @NonNull
    public final View divider;

    /**
     * This is a nested binding rather than a view. Its root is the child found under the subtitle
     * row ID, and the views it exposes are resolved by its own bind.
     */
    @NonNull
    public final ShimmerContentBinding subtitleRow;

    /**
     * labelOne to labelSix share the TextView type, so only the IDs matched to them in bind keep
     * them in order.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    /**
     * Stores the arguments positionally without checks. With eight TextView parameters, arguments
     * passed out of order still compile.
     */
    public ItemDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group groupContainer,
            @NonNull View divider,
            @NonNull ShimmerContentBinding subtitleRow,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.groupContainer = groupContainer;
        this.divider = divider;
        this.subtitleRow = subtitleRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never lets the inflater attach, so bind receives this layout's root. Attaching, when
        // requested, is done with addView and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        // Each lookup throws on the first ID not found, with a message built from getResourceName.
        // Lookups that already succeeded are dropped, and only one missing view is reported per
        // call.
        int id = AppResources.ViewIds.item_detail_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.item_detail_subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root is cast after the two text lookups. A root that is not a ConstraintLayout
        // throws ClassCastException here, and a missing title or subtitle view is reported before
        // that.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int groupId = AppResources.ViewIds.item_detail_group_container;
        Group groupContainer = ViewBindings.findChildViewById(view, groupId);
        if (groupContainer == null) {
            String name = view.getResources().getResourceName(groupId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int dividerId = AppResources.ViewIds.item_detail_divider;
        View divider = ViewBindings.findChildViewById(view, dividerId);
        if (divider == null) {
            String name = view.getResources().getResourceName(dividerId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Only the container's presence is checked here. What the nested bind requires inside it
        // is left to ShimmerContentBinding.bind, and any exception from that call carries its own
        // message rather than this one.
        int subtitleRowId = AppResources.ViewIds.item_detail_subtitle_row;
        View subtitleRowView = ViewBindings.findChildViewById(view, subtitleRowId);
        if (subtitleRowView == null) {
            String name = view.getResources().getResourceName(subtitleRowId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Runs after the container check, so the nested bind is never handed null.
        ShimmerContentBinding subtitleRow = ShimmerContentBinding.bind(subtitleRowView);

        // labelId is reused for all six labels. Their order here only decides which missing label
        // is reported first.
        int labelId = AppResources.ViewIds.item_detail_label_one;
        TextView labelOne = ViewBindings.findChildViewById(view, labelId);
        if (labelOne == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        labelId = AppResources.ViewIds.item_detail_label_two;
        TextView labelTwo = ViewBindings.findChildViewById(view, labelId);
        if (labelTwo == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        labelId = AppResources.ViewIds.item_detail_label_three;
        TextView labelThree = ViewBindings.findChildViewById(view, labelId);
        if (labelThree == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        labelId = AppResources.ViewIds.item_detail_label_four;
        TextView labelFour = ViewBindings.findChildViewById(view, labelId);
        if (labelFour == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        labelId = AppResources.ViewIds.item_detail_label_five;
        TextView labelFive = ViewBindings.findChildViewById(view, labelId);
        if (labelFive == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        labelId = AppResources.ViewIds.item_detail_label_six;
        TextView labelSix = ViewBindings.findChildViewById(view, labelId);
        if (labelSix == null) {
            String name = view.getResources().getResourceName(labelId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Arguments follow the constructor's parameter order, with contentLayout supplied for both
        // the root and the content parameters.
        return new ItemDetailBinding(
                contentLayout,
                titleText,
                subtitleText,
                contentLayout,
                groupContainer,
                divider,
                subtitleRow,
                labelOne,
                labelTwo,
                labelThree,
                labelFour,
                labelFive,
                labelSix);
    }
}
