/*
 * Gives typed access to the fragment host layout, whose root is itself the fragment container, so
 * no child lookup is needed and both fields refer to one view. inflate loads the layout and
 * delegates to bind, which only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dorvobex.iptv.lite.AppResources;

public final class FragmentHostBinding3 implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding3(@NonNull FragmentContainerView root,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not the parent, is what bind must receive, so false is passed even
        // when attaching is requested.
        View root = inflater.inflate(AppResources.LayoutIds.FRAGMENT_HOST, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding3 bind(@NonNull View rootView) {
        // Checked explicitly despite the annotation, so a null root fails with a
        // NullPointerException whose message is rootView instead of producing a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView root = (FragmentContainerView) rootView;
        return new FragmentHostBinding3(root, root);
    }
}
