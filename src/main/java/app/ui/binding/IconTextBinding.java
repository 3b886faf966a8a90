/*
 * Binds a layout whose views are inflated directly into a given parent. inflate adds them to the
 * parent and then binds against that parent, so the parent becomes the binding's root. bind finds
 * the icon and the two text views by id below whatever root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class IconTextBinding implements ViewBinding {
    @NonNull public final ImageView itemIcon;
    @NonNull public final TextView itemText;
    @NonNull public final TextView itemSubText;
    /**
     * Typed as View because it is whatever bind received; after inflate it is the parent, not a
     * view from this layout.
     */
    @NonNull public final View root;

    public IconTextBinding(@NonNull View root,
                           @NonNull ImageView itemIcon,
                           @NonNull TextView itemText,
                           @NonNull TextView itemSubText) {
        this.root = root;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
        this.itemSubText = itemSubText;
    }

    @NonNull @Override public View getRoot() { return root; }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // Fails at once with the name "parent", since without a parent the inflated views would
        // have nowhere to go.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the views to parent; bind then searches the parent's
        // children in order, so an earlier child carrying one of these ids would be picked
        // instead.
        inflater.inflate(LayoutIds.iconText, parent);
        return bind(parent);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id = ViewIds.itemIcon;
        ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemIcon == null) { throw missing(rootView, id); }
        id = ViewIds.itemText;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) { throw missing(rootView, id); }
        id = ViewIds.itemSubText;
        TextView itemSubText = ViewBindings.findChildViewById(rootView, id);
        if (itemSubText == null) { throw missing(rootView, id); }
        // No cast here, so a parent of any ViewGroup type works as root.
        return new IconTextBinding(rootView,
                itemIcon, itemText, itemSubText);
    }

    private static NullPointerException missing(View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
