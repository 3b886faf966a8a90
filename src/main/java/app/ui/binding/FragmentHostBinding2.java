/*
 * Inflates or wraps a layout that combines a fragment container, an included row and a title, and
 * keeps each of them in a final field. bind finds the container and the included view by ID. It
 * then turns the included view into a nested ImageTextRowBinding before looking up the title. The
 * first missing child stops bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvobex.iptv.lite.AppResources;

public final class FragmentHostBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Holds a nested binding built from the included view rather than the raw view, so callers
     * reach the included row's parts through it.
     */
    @NonNull
    public final ImageTextRowBinding toolbarInclude;

    @NonNull
    public final TextView titleText;

    public FragmentHostBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull ImageTextRowBinding toolbarInclude,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout params; attaching happens on the next line when
        // requested, and requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.fragment_host_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding2 bind(@NonNull View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        missingId: {
            id = AppResources.ViewIds.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = AppResources.ViewIds.toolbar_include;
                // Kept as a plain View because it is not stored directly; it only feeds the nested
                // bind below.
                View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
                if (toolbarInclude != null) {
                    // Runs before the title lookup, so if the nested bind throws for its own
                    // children, that failure surfaces first. id still equals toolbar_include
                    // during this call.
                    ImageTextRowBinding binding_toolbarInclude = ImageTextRowBinding.bind(toolbarInclude);
                    id = AppResources.ViewIds.fragment_host_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root is cast only here, after all three lookups succeed, so a wrong
                        // root type shows up as ClassCastException only for an otherwise complete
                        // layout.
                        return new FragmentHostBinding2((ConstraintLayout) rootView, fragmentContainer, binding_toolbarInclude, titleText);
                    }
                }
            }
            break missingId;
        }
        // Reached only on a null lookup; resolves the ID tracked in id into a readable resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
