package app.ui.binding;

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

/**
 * Holds the views of R.layout.channel_list, looked up once in bind. Every field is final and set
 * only by the constructor, so a binding never changes which views it points to.
 */
public final class ChannelListBinding implements A3.b_2 {
    @u.O_2
    public final ConstraintLayout root;

    @u.O_2
    public final HorizontalGridView channelGrid;

    @u.O_2
    public final ImageView logoImage;

    @u.O_2
    public final AppCompatImageView posterImage;

    @u.O_2
    public final AppCompatImageView thumbImage;

    @u.O_2
    public final LinearLayout leftPanel;

    @u.O_2
    public final LinearLayout rightPanel;

    @u.O_2
    public final ConstraintLayout contentLayout;

    @u.O_2
    public final RecyclerView channelList;

    @u.O_2
    public final TextView statusText;

    public ChannelListBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 HorizontalGridView channelGrid, @u.O_2 ImageView logoImage,
            @u.O_2 AppCompatImageView posterImage, @u.O_2 AppCompatImageView thumbImage,
            @u.O_2 LinearLayout leftPanel, @u.O_2 LinearLayout rightPanel,
            @u.O_2 ConstraintLayout contentLayout, @u.O_2 RecyclerView channelList,
            @u.O_2 TextView statusText) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @u.O_2
    public static ChannelListBinding inflate(@u.O_2 LayoutInflater inflater) {
        // With no parent, layout_* attributes on the layout's root are not turned into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static ChannelListBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind needs. A non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.channel_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in a fixed order and stop at the first view that is absent, so a layout missing
     * several ids reports only the earliest one.
     */
    @u.O_2
    public static ChannelListBinding bind(@u.O_2 View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            id = R.id.channel_grid;
            HorizontalGridView channelGrid = A3.c_2.a(rootView, id);
            if (channelGrid == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = A3.c_2.a(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.poster_image;
            AppCompatImageView posterImage = A3.c_2.a(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            AppCompatImageView thumbImage = A3.c_2.a(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = A3.c_2.a(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = A3.c_2.a(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // contentLayout is the same object as root. A rootView that is not a ConstraintLayout
            // throws ClassCastException here, but only after the six lookups above succeed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.channel_list;
            RecyclerView channelList = A3.c_2.a(rootView, id);
            if (channelList == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = A3.c_2.a(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ChannelListBinding((ConstraintLayout) rootView, channelGrid, logoImage,
                    posterImage, thumbImage, leftPanel, rightPanel, contentLayout, channelList,
                    statusText);
        }
        // getResourceName gives package:type/entry form, so the message ends in something like
        // id/status_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
