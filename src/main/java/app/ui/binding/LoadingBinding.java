/*
 * Gives typed access to the fetch screen's progress bar, title and message views. Inflation feeds
 * the new root to bind, which checks the three children in order and stops at the first missing
 * one with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

/**
 * Binding for the fetch screen's layout: the root plus three required children, none optional.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public LoadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView messageView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent only shapes layout parameters; if attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(LayoutIds.fetch_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Unlike the card and channel bindings, the root is cast only after every child is found,
        // so a root of the wrong type passes the lookups and fails at construction.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.loadingTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.messageView;
                AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
                if (messageView != null) {
                    return new LoadingBinding((ConstraintLayout) rootView, progressBar, titleView, messageView);
                }
            }
        }
        // id still holds the lookup that failed; for instance, a missing messageView child puts
        // its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
