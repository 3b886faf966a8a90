package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorvobex.iptv.lite.R.LayoutIds;
import com.dorvobex.iptv.lite.R.ViewIds;

/**
 * Typed handles to the linearRow layout. contentLayout is the root itself, not a child.
 */
public final class LinearRowBinding implements A3.b_2 {
    @u.O_2
    public final LinearLayoutCompat rootView;

    @u.O_2
    public final LinearLayoutCompat contentLayout;

    @u.O_2
    public final View dividerView;

    @u.O_2
    public final TextView titleText;

    public LinearRowBinding(@u.O_2 LinearLayoutCompat rootView,
            @u.O_2 LinearLayoutCompat contentLayout,
            @u.O_2 View dividerView,
            @u.O_2 TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @u.O_2
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @u.O_2
    public static LinearRowBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static LinearRowBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.linearRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static LinearRowBinding bind(@u.O_2 View rootView) {
        // This cast runs before any lookup. A root that is not a LinearLayoutCompat throws
        // ClassCastException before any missing-view check. contentLayout and rootView are always
        // the same object.
        LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;
        int id = ViewIds.dividerView;
        View dividerView = A3.c_2.a(rootView, id);
        if (dividerView != null) {
            id = ViewIds.rowTitleText;
            TextView titleText = (TextView) A3.c_2.a(rootView, id);
            if (titleText != null) {
                return new LinearRowBinding((LinearLayoutCompat) rootView, contentLayout, dividerView, titleText);
            }
        }
        // id holds the dividerView or rowTitleText id, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
