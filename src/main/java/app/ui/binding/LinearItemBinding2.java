package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import A3.b_2;
import A3.c_2;

/**
 * Binds a two-view list item: an icon and a title under a LinearLayoutCompat root.
 */
public final class LinearItemBinding2 implements b_2 {
    @u.O_2
    public final LinearLayoutCompat root;

    @u.O_2
    public final AppCompatImageView itemIcon;

    @u.O_2
    public final AppCompatTextView itemTitle;

    public LinearItemBinding2(@u.O_2 LinearLayoutCompat linearLayoutCompat, @u.O_2 AppCompatImageView appCompatImageView,
                               @u.O_2 AppCompatTextView appCompatTextView) {
        this.root = linearLayoutCompat;
        this.itemIcon = appCompatImageView;
        this.itemTitle = appCompatTextView;
    }

    @Override
    @u.O_2
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @u.O_2
    public static LinearItemBinding2 inflate(@u.O_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @u.O_2
    public static LinearItemBinding2 inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 ViewGroup viewGroup,
                                             boolean z) {
        // Inflated unattached so bind receives the item root. With z true, viewGroup must be
        // non-null or addView throws.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.s1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @u.O_2
    public static LinearItemBinding2 bind(@u.O_2 View view) {
        // i holds the id being looked up, so the exception names the first missing view: the icon
        // before the title.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.L9;
        AppCompatImageView appCompatImageView = (AppCompatImageView) c_2.a(view,
                com.dorvobex.iptv.lite.AppResources.ViewIds.L9);
        if (appCompatImageView != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Uf;
            AppCompatTextView appCompatTextView = (AppCompatTextView) c_2.a(view,
                    com.dorvobex.iptv.lite.AppResources.ViewIds.Uf);
            if (appCompatTextView != null) {
                // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
                return new LinearItemBinding2((LinearLayoutCompat) view, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
