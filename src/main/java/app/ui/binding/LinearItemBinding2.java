/*
 * Holds the icon and title children of the linear_item_2 layout under a LinearLayoutCompat root.
 * inflate creates the item view and passes it to bind, which finds both children by id and throws
 * naming the first one that is missing.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView itemIcon;

    @NonNull
    public final AppCompatTextView itemTitle;

    /**
     * Arguments are the root, then the icon, then the title, matching bind's lookup order.
     */
    public LinearItemBinding2(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatImageView appCompatImageView,
                               @NonNull AppCompatTextView appCompatTextView) {
        this.root = linearLayoutCompat;
        this.itemIcon = appCompatImageView;
        this.itemTitle = appCompatTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LinearItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                             boolean z) {
        // The parent only supplies layout params here. Attaching happens below only when z is
        // true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.linear_item_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LinearItemBinding2 bind(@NonNull View view) {
        // i holds the icon's id first and the title's id once the icon is found, so a missing
        // title reports ViewIds.Uf, not ViewIds.L9.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.L9;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                com.dorvobex.iptv.lite.AppResources.ViewIds.L9);
        if (appCompatImageView != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Uf;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                    com.dorvobex.iptv.lite.AppResources.ViewIds.Uf);
            if (appCompatTextView != null) {
                // The root must be a LinearLayoutCompat; any other root type fails this cast.
                return new LinearItemBinding2((LinearLayoutCompat) view, appCompatImageView, appCompatTextView);
            }
        }
        // Thrown when either lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
