/*
 * Binds the frame_layout resource to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the logo and title children by id and passes them, with the root, to the
 * constructor. bind is the route from a view to an instance, so a layout lacking either child
 * fails inside bind with a NullPointerException that names the first missing id, instead of
 * failing later when a field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the same FrameLayout object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatTextView textTitle;

    public FrameLayoutBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout frameLayout,
                              @NonNull final AppCompatImageView imgLogo, @NonNull final AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imgLogo = imgLogo;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent. parent is still used for layout params, and attaching is done by hand below.
        final View root = inflater.inflate(AppResources.LayoutIds.frame_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull final View view) {
        // Each required child is looked up in turn; viewId keeps the id of the first one missing.
        int viewId;
        // The root itself is the frame, so a root that is not a FrameLayout throws
        // ClassCastException here, before any child is looked up.
        final FrameLayout frameLayout = (FrameLayout) view;
        viewId = AppResources.ViewIds.frame_logo;
        final AppCompatImageView imgLogo = ViewBindings.findChildViewById
                (view, viewId);
        if (imgLogo != null) {
            viewId = AppResources.ViewIds.frame_title;
            final AppCompatTextView textTitle = ViewBindings.findChildViewById
                    (view, viewId);
            if (textTitle != null) {
                return new
                        FrameLayoutBinding(frameLayout, frameLayout, imgLogo, textTitle);
            }
        }
        final String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
