/*
 * Binds the tabbed_pager layout. Inflate creates it, and bind finds six required descendants in a
 * fixed order, including a TabLayout and a ViewPager. Bind casts the root to ConstraintLayout only
 * when building the object. Here the root fills only rootLayout, with no second field. The first
 * missing child raises an NPE naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dorvobex.iptv.lite.AppResources;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Typed as plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View view) {
        // id holds the id being looked up, so after a failed check it names the first missing
        // child.
        int id = AppResources.ViewIds.tab_container;
        LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if(tabContainer != null) {
            id = AppResources.ViewIds.header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
            if(headerText != null) {
                // The footer is found under pager_footer_text, not a generic footer id, so
                // renaming that id in the layout must be mirrored here.
                id = AppResources.ViewIds.pager_footer_text;
                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                if(footerText != null) {
                    id = AppResources.ViewIds.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                    if(tabLayout != null) {
                        id = AppResources.ViewIds.view_pager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                        if(viewPager != null) {
                            id = AppResources.ViewIds.overlay_view;
                            View overlayView = ViewBindings.findChildViewById(view, id);
                            if(overlayView != null) {
                                // The root is cast only after all six children are found, so a
                                // root of another type fails here with ClassCastException rather
                                // than with the missing-view message.
                                return new TabbedPagerBinding((ConstraintLayout) view, tabContainer, headerText, footerText, tabLayout, viewPager, overlayView);
                            }
                        }
                    }
                }
            }
        }

        // Example: if tab_layout is absent, id still equals tab_layout, the message names it, and
        // view_pager and overlay_view are never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. attachToParent adds the view afterwards, so
        // bind always receives the inflated root.
        View root = inflater.inflate(AppResources.LayoutIds.tabbed_pager, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public TabbedPagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout tabContainer, @NonNull TextView headerText, @NonNull TextView footerText, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
        this.headerText = headerText;
        this.footerText = footerText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
