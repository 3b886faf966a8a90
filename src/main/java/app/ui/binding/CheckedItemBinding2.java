/*
 * Wraps a layout whose root is a single CheckedTextView, so bind only checks for null and casts
 * the root, with no child lookups. Both inflate overloads build that layout and hand its root to
 * bind, and getRoot returns it.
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

public final class CheckedItemBinding2 implements ViewBinding {
    @NonNull
    public final CheckedTextView labelCheckedText;

    @NonNull
    public final CheckedTextView rootCheckedText;

    @NonNull
    public static CheckedItemBinding2 bind(@NonNull View view) {
        // A null view stops here with an NPE naming rootView, before the cast is tried.
        if(view == null) {
            throw new NullPointerException("rootView");
        } else {
            CheckedTextView checkedText = (CheckedTextView) view;
            // The same CheckedTextView fills both constructor slots, so rootCheckedText and
            // labelCheckedText always refer to one view.
            return new CheckedItemBinding2(checkedText, (CheckedTextView)checkedText);
        }
    }

    @NonNull
    public static CheckedItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static CheckedItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params, and bind still
        // receives the inflated root; the view is added to parent below when attachToParent is
        // true.
        View root = inflater.inflate(AppResources.LayoutIds.checked_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public CheckedItemBinding2(@NonNull CheckedTextView rootCheckedText, @NonNull final CheckedTextView labelCheckedText) {
        this.rootCheckedText = rootCheckedText;
        this.labelCheckedText = labelCheckedText;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootCheckedText;
    }
}
