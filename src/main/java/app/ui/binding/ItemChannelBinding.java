/*
 * Binds the channel item layout: a ConstraintLayout root holding a required image view and a
 * required text view. Inflation goes through bind, which looks up both children in turn and
 * throws, naming the missing id, if either is absent. The root itself also serves as layoutMain.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class ItemChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemChannelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutMain,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.layoutMain = layoutMain;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching, if requested, is done separately
        // and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.itemChannel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another type throws ClassCastException before any
        // child lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = ViewIds.iconView;
        // findChildViewById searches the root's descendants and returns null when the id is
        // absent. That sends control to the throw below with id still set to this lookup.
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = ViewIds.channelLabelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                // The view found by iconView becomes imageView, and the one found by
                // channelLabelView becomes titleView.
                return new ItemChannelBinding((ConstraintLayout) rootView, root, iconView, labelView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
