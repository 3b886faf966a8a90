/*
 * Binds a loading overlay layout whose FrameLayout root holds two text labels, a LinearLayout, a
 * progress bar and a message text. Both inflate overloads end in bind, which looks up the five
 * children in order and builds the binding only when every one is found. The first missing child
 * stops the search and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class LoadingOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    public LoadingOverlayBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, though parent still provides layout params. Attaching
        // is left to the addView step below, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.loading_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingOverlayBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name
        int id = AppResources.ViewIds.loading_title_text;
        // A child with the right id but a different class makes this assignment throw
        // ClassCastException, because the lookup takes its result type from the variable.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = AppResources.ViewIds.loading_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = AppResources.ViewIds.loading_content_layout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = AppResources.ViewIds.loading_progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = AppResources.ViewIds.loading_message_text;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            // The FrameLayout cast is the last step, so a root of another type is
                            // only detected after all five children have been found.
                            return new LoadingOverlayBinding((FrameLayout) rootView, titleText, subtitleText,
                                    contentLayout, progressBar, messageText);
                        }
                    }
                }
            }
        }

        // id names the lookup that returned null. With the title, subtitle and content layout
        // found but no progress bar, the message names loading_progress_bar.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
