/*
 * Binds a row layout with an image and three text views, all found under a ConstraintLayout root.
 * bind casts the root first, then looks up the icon, title, subtitle and detail views in turn. It
 * fails with a NullPointerException naming the first one it cannot find. contentLayout is the root
 * itself, so it and rootView always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    public ImageTextRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params for the root, but the inflater does not attach it.
        // Attaching happens only when asked, and parent must then be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // Holds the id being looked up, so a missing view can be reported by name
        int id = AppResources.ViewIds.row_icon_view;
        // The lookup searches below the root and skips the root itself, so an id set on the root
        // is not matched.
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = AppResources.ViewIds.row_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.ViewIds.row_subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = AppResources.ViewIds.row_detail_text;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        return new ImageTextRowBinding((ConstraintLayout) rootView, contentLayout, iconView,
                                titleText, subtitleText, detailText);
                    }
                }
            }
        }

        // id still holds the lookup that failed. With the icon and title present but no subtitle,
        // the message names row_subtitle_text.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
