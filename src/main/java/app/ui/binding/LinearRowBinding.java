/*
 * Binds the linear row layout, holding its LinearLayoutCompat root, a divider and a title text.
 * inflate inflates LayoutIds.linearRow and calls bind, which needs only two children and throws an
 * exception naming the first one it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Same object as rootView, because bind takes it from the root itself rather than from a
     * lookup.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * Only stores the references. Both layout arguments come from the same root in bind.
     */
    public LinearRowBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull View dividerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.linearRow, parent, false);
        // addView on a null parent throws, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException even if both children exist.
        LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;
        int id = ViewIds.dividerView;
        // Typed as View with no cast, so any view class that carries this ID is accepted.
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = ViewIds.rowTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new LinearRowBinding((LinearLayoutCompat) rootView, contentLayout, dividerView, titleText);
            }
        }
        // For example, if the divider is found but rowTitleText is not, id holds
        // ViewIds.rowTitleText and its full resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
