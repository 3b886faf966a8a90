/*
 * Binds the channel_list layout to typed fields. inflate builds the view tree from
 * R.layout.channel_list and hands its root to bind, which finds each required child by id and
 * passes them all to the constructor. bind can also wrap a tree that was inflated elsewhere. Every
 * field is final and set once, so a binding holds the views found at bind time. If a required id
 * is absent, no binding is made and a NullPointerException names the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.lite.R;

public final class ChannelListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HorizontalGridView channelGrid;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatImageView posterImage;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Not found by id: bind fills it with the root view itself, so contentLayout and root are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView channelList;

    @NonNull
    public final TextView statusText;

    /**
     * Stores the references as given, with no lookup or null check; bind is the path that checks
     * each one is present.
     */
    public ChannelListBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalGridView channelGrid, @NonNull ImageView logoImage,
            @NonNull AppCompatImageView posterImage, @NonNull AppCompatImageView thumbImage,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView channelList,
            @NonNull TextView statusText) {
        this.root = rootView;
        this.channelGrid = channelGrid;
        this.logoImage = logoImage;
        this.posterImage = posterImage;
        this.thumbImage = thumbImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.channelList = channelList;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, while
        // attaching is done by the next lines. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.channel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelListBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            // id is set before every lookup so that at a break it still holds the one that failed.
            // For example, if channel_grid is found but logo_image is not, id equals
            // R.id.logo_image when control leaves the block.
            id = R.id.channel_grid;
            HorizontalGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
            if (channelGrid == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.poster_image;
            AppCompatImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, and only after the six lookups above have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.channel_list;
            RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ChannelListBinding((ConstraintLayout) rootView, channelGrid, logoImage,
                    posterImage, thumbImage, leftPanel, rightPanel, contentLayout, channelList,
                    statusText);
        }
        // getResourceName turns the int id into text of the form package:id/entry, here ending in
        // something like id/logo_image, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
