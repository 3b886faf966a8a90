/*
 * Gives typed access to the linear item layout, whose LinearLayout root holds one
 * AppCompatTextView. inflate builds the tree and passes its root to bind. bind casts the root,
 * finds the text view by ID, and throws a NullPointerException naming that ID if it is absent.
 * rootLayout and contentLayout end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView textView;

    public LinearItemBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
                             @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated without attaching, so bind receives the item root. addView attaches it only on
        // request, and parent must then be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View root) {
        int id;
        // The root view doubles as the content layout.
        LinearLayout contentLayout = (LinearLayout) root;

        // The root cast above runs first, so a root that is not a LinearLayout throws
        // ClassCastException before the text lookup.
        id = AppResources.ViewIds.linear_item_text;
        AppCompatTextView textView = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
        if (textView == null) {
            throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(id))));
        }
        // The one root object fills both the rootLayout and contentLayout parameters.
        return new LinearItemBinding(contentLayout, contentLayout, textView);
    }
}
