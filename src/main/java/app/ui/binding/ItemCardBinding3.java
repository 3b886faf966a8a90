/*
 * Binds the item card layout, exposing its four icons, content row, inner container and title as
 * typed fields on a LinearLayoutCompat root. inflate loads the layout, optionally attaches it to
 * the parent, then runs bind; bind can also be called on an existing card view. Every child is
 * found by id below the root in the order listed, and any absent view aborts with a
 * NullPointerException naming its resource, so a returned binding has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ItemCardBinding3 implements ViewBinding {
    /**
     * Written fully qualified, but it is the same LinearLayoutCompat class imported above and used
     * for content.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final LinearLayoutCompat content;

    /**
     * Unlike the browse binding, this container is a separate child found by id, not the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView title;

    public ItemCardBinding3(@NonNull androidx.appcompat.widget.LinearLayoutCompat root,
            @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView icon4,
            @NonNull LinearLayoutCompat content,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.content = content;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params are built; false keeps the inflated root as the
        // value handed to bind.
        View root = inflater.inflate(AppResources.LayoutIds.ITEM_CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding3 bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that, after a break, it holds the id of the first
        // view not found; with icon1 and icon2 present but icon3 absent, the message names the
        // icon3 resource and icon4 onward are never searched.
        missingId: {
            id = AppResources.ViewIds.ICON1;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = AppResources.ViewIds.ICON2;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = AppResources.ViewIds.ICON3;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = AppResources.ViewIds.ICON4;
            AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }
            id = AppResources.ViewIds.CONTENT;
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = AppResources.ViewIds.CONTAINER;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = AppResources.ViewIds.TITLE;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed, so a root of another class
            // throws ClassCastException here rather than a missing-view error.
            return new ItemCardBinding3((LinearLayoutCompat) rootView, icon1, icon2, icon3, icon4, content, container, title);
        }
        // Reached only through a break, so id always holds the failed lookup's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
