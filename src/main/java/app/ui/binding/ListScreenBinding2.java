/*
 * Binds the list screen layout: a ConstraintLayout root holding one RecyclerView. inflate loads
 * the layout and passes its root to bind, which looks the list up by id and either returns the
 * binding or throws when the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    public ListScreenBinding2(@NonNull ConstraintLayout root,
            @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, which bind needs; parent still
        // supplies layout params.
        View root = inflater.inflate(AppResources.LayoutIds.LIST_SCREEN, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // With a single lookup the label only separates success from failure; a break means the
        // list id was not found below the root.
        missingId: {
            id = AppResources.ViewIds.LIST;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new ListScreenBinding2((ConstraintLayout) rootView, list);
        }
        // The message carries the full resource name of the missing list view, in package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
