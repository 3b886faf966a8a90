/*
 * Binds the frame_item layout. Inflate creates it and bind casts the root to FrameLayout. Bind
 * then looks up three required descendants by id, and the constructor stores them as final fields.
 * The root is stored twice, as rootFrame and containerFrame, so both fields point to one
 * FrameLayout. A missing child stops binding with an NPE that names the child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class FrameItemBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public static FrameItemBinding2 bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child is present.
        FrameLayout containerFrame = (FrameLayout) view;
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // child that was not found.
        int id = AppResources.ViewIds.frame_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if(iconImage != null) {
            id = AppResources.ViewIds.overlay_frame;
            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if(overlayFrame != null) {
                id = AppResources.ViewIds.divider_view;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if(dividerView != null) {
                    // view and containerFrame are the same object, which is why rootFrame and
                    // containerFrame end up identical.
                    return new FrameItemBinding2((FrameLayout) view, containerFrame, iconImage, overlayFrame, dividerView);
                }
            }
        }

        // Example: if the icon and overlay are found but divider_view is not, id still holds
        // divider_view, and getResourceName turns it into a package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FrameItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so it can supply layout params. The view is added by hand when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.frame_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public FrameItemBinding2(@NonNull FrameLayout rootFrame, @NonNull final FrameLayout containerFrame, @NonNull ImageView iconImage, @NonNull FrameLayout overlayFrame, @NonNull View dividerView) {
        this.rootFrame = rootFrame;
        this.containerFrame = containerFrame;
        this.iconImage = iconImage;
        this.overlayFrame = overlayFrame;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootFrame;
    }
}
