/*
 * Binds the channels layout to typed references so callers can reach its child views without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by resource ID in a fixed order, throws a NullPointerException
 * naming the first ID it cannot find, and casts the root to ConstraintLayout. The result is an
 * immutable holder whose fields are all final and set once in the constructor. When it is built by
 * bind, rootLayout and contentLayout reference the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.customviews.LiveVerticalGridView;
import com.alletec.player.customviews.VerticalTextView;

/**
 * View binding for the channels layout.
 * Holds the required child views of that layout.
 */
public final class ChannelsBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind passes the cast root both here and as contentLayout, so the two
     * fields hold the same reference whenever the binding comes from bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    /**
     * The six guidelines are told apart only by the ID each is looked up with in bind. They all
     * share the Guideline type, so swapping two IDs there would compile and silently swap these
     * fields.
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
    public final HorizontalGridView channelGrid;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Has no ID of its own: bind fills it with the same cast root that it passes as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * This field and liveProgramList share the LiveVerticalGridView type, so only the IDs used in
     * bind decide which list lands in which field.
     */
    @NonNull
    public final LiveVerticalGridView liveChannelList;

    @NonNull
    public final LiveVerticalGridView liveProgramList;

    @NonNull
    public final VerticalTextView verticalTitle;

    @NonNull
    public final VerticalGridView verticalGrid;

    public ChannelsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView logoImage,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout rightPanel,
            @NonNull Guideline guideline1,
            @NonNull Guideline guideline2,
            @NonNull Guideline guideline3,
            @NonNull Guideline guideline4,
            @NonNull Guideline guideline5,
            @NonNull Guideline guideline6,
            @NonNull HorizontalGridView channelGrid,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View divider,
            @NonNull LiveVerticalGridView liveChannelList,
            @NonNull LiveVerticalGridView liveProgramList,
            @NonNull VerticalTextView verticalTitle,
            @NonNull VerticalGridView verticalGrid) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.channelGrid = channelGrid;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.liveChannelList = liveChannelList;
        this.liveProgramList = liveProgramList;
        this.verticalTitle = verticalTitle;
        this.verticalGrid = verticalGrid;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as one
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. The inflater then has no parent to build layout
     * params from, and the caller must add the root to a container itself.
     */
    @NonNull
    public static ChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. A given parent still supplies layout params, but
        // passing true would make the inflater return the parent instead of the layout's own root,
        // which bind expects.
        View root = inflater.inflate(AppResources.LayoutIds.channels, parent, false);
        // Attaching is done by hand instead, which needs a non-null parent whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attachment, so if a required child is missing, the exception is thrown with
        // the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ChannelsBinding bind(@NonNull View view) {
        int id = AppResources.ViewIds.channels_logo_image;
        // The result type is inferred from this variable, so a view of another class under this ID
        // fails with ClassCastException at the assignment instead of reaching the null check.
        AppCompatImageView logoImage = ViewBindings.findChildViewById(view, id);
        if (logoImage == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_left_panel;
        ConstraintLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_right_panel;
        ConstraintLayout rightPanel = ViewBindings.findChildViewById(view, id);
        if (rightPanel == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_guideline1;
        Guideline guideline1 = ViewBindings.findChildViewById(view, id);
        if (guideline1 == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_guideline2;
        Guideline guideline2 = ViewBindings.findChildViewById(view, id);
        if (guideline2 == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_guideline3;
        Guideline guideline3 = ViewBindings.findChildViewById(view, id);
        if (guideline3 == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_guideline4;
        Guideline guideline4 = ViewBindings.findChildViewById(view, id);
        if (guideline4 == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_guideline5;
        Guideline guideline5 = ViewBindings.findChildViewById(view, id);
        if (guideline5 == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_guideline6;
        Guideline guideline6 = ViewBindings.findChildViewById(view, id);
        if (guideline6 == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // This is the twelfth and last lookup that reuses id. The lookups after it each declare
        // their own ID variable, which changes naming only, not behaviour.
        id = AppResources.ViewIds.channels_channel_grid;
        HorizontalGridView channelGrid = ViewBindings.findChildViewById(view, id);
        if (channelGrid == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = AppResources.ViewIds.channels_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
        // ClassCastException here, but only after the twelve lookups above have all succeeded.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int dividerId = AppResources.ViewIds.channels_divider;
        View divider = ViewBindings.findChildViewById(view, dividerId);
        if (divider == null) {
            String name = view.getResources().getResourceName(dividerId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Both live grid lookups must stay matched to their own IDs, because the shared type
        // cannot catch a mix-up.
        int liveChannelsId = AppResources.ViewIds.channels_live_channel_list;
        LiveVerticalGridView liveChannelList = ViewBindings.findChildViewById(view, liveChannelsId);
        if (liveChannelList == null) {
            String name = view.getResources().getResourceName(liveChannelsId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int liveProgramsId = AppResources.ViewIds.channels_live_program_list;
        LiveVerticalGridView liveProgramList = ViewBindings.findChildViewById(view, liveProgramsId);
        if (liveProgramList == null) {
            String name = view.getResources().getResourceName(liveProgramsId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int verticalTextId = AppResources.ViewIds.channels_vertical_title;
        VerticalTextView verticalTitle = ViewBindings.findChildViewById(view, verticalTextId);
        if (verticalTitle == null) {
            String name = view.getResources().getResourceName(verticalTextId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // This is the last of the seventeen child lookups. Any field added to the constructor
        // needs a matching lookup here and an argument in the same position below.
        int verticalGridId = AppResources.ViewIds.channels_vertical_grid;
        VerticalGridView verticalGrid = ViewBindings.findChildViewById(view, verticalGridId);
        if (verticalGrid == null) {
            String name = view.getResources().getResourceName(verticalGridId);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Argument order must mirror the constructor's parameter order. contentLayout appears
        // twice because the root fills both rootLayout and contentLayout.
        return new ChannelsBinding(
                contentLayout,
                logoImage,
                iconImage,
                leftPanel,
                rightPanel,
                guideline1,
                guideline2,
                guideline3,
                guideline4,
                guideline5,
                guideline6,
                channelGrid,
                titleText,
                contentLayout,
                divider,
                liveChannelList,
                liveProgramList,
                verticalTitle,
                verticalGrid);
    }
}
