/*
 * Binds the EPG layout, whose LinearLayoutCompat root must hold one EPG child. inflate builds the
 * tree, and bind finds that child by ID, throwing a NullPointerException with the ID's resource
 * name if it is absent, before casting the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.customviews.epg.epg_mobile.EPG;

/**
 * View binding for the EPG layout.
 * Holds the required child views of that layout.
 */
public final class EpgBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final EPG epgView;

    public EpgBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull EPG epgView) {
        this.rootLayout = rootLayout;
        this.epgView = epgView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpgBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other bindings, the inflater never attaches here. addView attaches the root
        // when asked, so bind always gets this layout's own root.
        View root = inflater.inflate(AppResources.LayoutIds.epg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpgBinding bind(@NonNull View view) {
        int id = AppResources.ViewIds.epg_view;
        EPG epgView = ViewBindings.findChildViewById(view, id);
        if (epgView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root cast runs only after the child lookup succeeds. A missing EPG child is
        // therefore reported before a wrong root type could raise ClassCastException.
        return new EpgBinding((LinearLayoutCompat) view, epgView);
    }
}
