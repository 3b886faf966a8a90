/*
 * Binds a layout that holds a FragmentContainerView, two LinearLayoutCompat lists, a divider View
 * and a MaterialTextView title under a ConstraintLayout root. bind looks up five children by id in
 * a fixed order, then builds the binding with the root supplied for both rootLayout and panelRoot.
 * If any child is missing, it throws with the resource name of the first missing id instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dorvobex.iptv.lite.AppResources;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final LinearLayoutCompat listLeft;

    @NonNull
    public final LinearLayoutCompat listRight;

    /**
     * Same object as rootLayout when built by bind; there is no separate lookup for it.
     */
    @NonNull
    public final ConstraintLayout panelRoot;
    @NonNull
    public final MaterialTextView titleView;
    public FragmentHostBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
                                @NonNull FragmentContainerView fragmentContainer,
                                @NonNull LinearLayoutCompat listLeft, @NonNull LinearLayoutCompat listRight,
        @NonNull ConstraintLayout panelRoot,@NonNull MaterialTextView titleView) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.listLeft = listLeft;
        this.listRight = listRight;
        this.panelRoot = panelRoot;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. attachToParent true needs a non-null parent, because
        // addView is called on it directly.
        View view = inflater.inflate(AppResources.LayoutIds.fragmentHost, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View view) {

        // Lookups run in declaration order and id is updated first, so a failure leaves id naming
        // the view that was not found.
        int id = AppResources.ViewIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = AppResources.ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = AppResources.ViewIds.listLeft;
                LinearLayoutCompat listLeft = ViewBindings.findChildViewById(view, id);
                if (listLeft != null) {
                    id = AppResources.ViewIds.listRight;
                    LinearLayoutCompat listRight = ViewBindings.findChildViewById(view, id);
                    if (listRight != null) {
                        // The root is cast only after the four earlier lookups succeed. A missing
                        // divider, container or list is therefore reported as a missing id even
                        // when the root is not a ConstraintLayout; otherwise the cast throws
                        // ClassCastException here.
                        ConstraintLayout panelRoot = (ConstraintLayout) view;
                        id = AppResources.ViewIds.titleView;
                        MaterialTextView titleView = ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            // panelRoot fills both the rootLayout and the panelRoot parameters.
                            return new FragmentHostBinding(panelRoot, divider, fragmentContainer, listLeft, listRight,panelRoot,titleView);
                        }
                    }
                }
            }
        }


        // getResourceName gives the full package:type/entry name of the failed id, which is added
        // to the exception message.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
