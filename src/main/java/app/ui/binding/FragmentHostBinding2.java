package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import A3.b_2;
import A3.c_2;
import com.dorvobex.iptv.lite.AppResources;

/**
 * Holds the fragment_host_2 views. toolbarInclude is exposed as its own binding rather than as a
 * raw View.
 */
public final class FragmentHostBinding2 implements b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final FragmentContainerView fragmentContainer;

    @u.O_2
    public final ImageTextRowBinding toolbarInclude;

    @u.O_2
    public final TextView titleText;

    public FragmentHostBinding2(@u.O_2 ConstraintLayout rootView,
            @u.O_2 FragmentContainerView fragmentContainer,
            @u.O_2 ImageTextRowBinding toolbarInclude,
            @u.O_2 TextView titleText) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static FragmentHostBinding2 inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static FragmentHostBinding2 inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.fragment_host_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static FragmentHostBinding2 bind(@u.O_2 View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        missingId: {
            // The error names the first missing ID in the order fragment container, toolbar
            // include, title.
            id = AppResources.ViewIds.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) c_2.a(rootView, id);
            if (fragmentContainer != null) {
                id = AppResources.ViewIds.toolbar_include;
                View toolbarInclude = c_2.a(rootView, id);
                if (toolbarInclude != null) {
                    // The included layout is bound against its own root. A child missing inside it
                    // fails in ImageTextRowBinding.bind with that layout's message, before
                    // titleText is checked.
                    ImageTextRowBinding binding_toolbarInclude = ImageTextRowBinding.bind(toolbarInclude);
                    id = AppResources.ViewIds.fragment_host_title;
                    TextView titleText = (TextView) c_2.a(rootView, id);
                    if (titleText != null) {
                        return new FragmentHostBinding2((ConstraintLayout) rootView, fragmentContainer, binding_toolbarInclude, titleText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
