/*
 * Wraps a layout whose root is a single CheckedTextView, so rootView and labelView always hold the
 * same object. Both inflate overloads build the view and pass it to bind, which checks it for null
 * and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvobex.iptv.lite.AppResources;

public final class CheckedItemBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView labelView;

    public CheckedItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets the root take parent's
        // layout params. Attaching happens in the next step, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.LayoutIds.checked_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class fails here with ClassCastException.
        CheckedTextView root = (CheckedTextView) rootView;
        return new CheckedItemBinding(root, root);
    }
}
