/*
 * Binds a layout whose views are inflated directly into a given parent, with that parent as the
 * binding's root. bind finds an AppCompatImageView and a TextView by id below the root it
 * receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class ImageLabelBinding implements ViewBinding {
    /**
     * The view under itemIcon must be an AppCompatImageView or subclass, otherwise bind throws
     * ClassCastException.
     */
    @NonNull public final AppCompatImageView itemIcon;
    @NonNull public final TextView itemText;
    @NonNull public final View root;

    public ImageLabelBinding(@NonNull View root,
                           @NonNull AppCompatImageView itemIcon,
                           @NonNull TextView itemText) {
        this.root = root;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
    }

    @NonNull @Override public View getRoot() { return root; }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // Rejects a null parent at once, since the views are attached to it.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches to parent; an earlier child of parent with one of
        // these ids would be found by bind first.
        inflater.inflate(LayoutIds.imageLabel, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        int id = ViewIds.itemIcon;
        AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemIcon == null) { throw missing(rootView, id); }
        id = ViewIds.itemText;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) { throw missing(rootView, id); }
        // No cast: root stays the View given, so any parent type works.
        return new ImageLabelBinding(rootView,
                itemIcon, itemText);
    }

    private static NullPointerException missing(View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
