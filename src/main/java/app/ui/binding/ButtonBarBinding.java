/*
 * Holds typed references to the views of the button bar layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes the new root to bind.
 * bind finds each required child by ID, stops at the first one it cannot find, and otherwise
 * builds the instance from the root and the found children. The fields are final and set once in
 * the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    /**
     * Same object as rootView, because bind fills it by casting the root itself rather than by a
     * child lookup.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    public ButtonBarBinding(@NonNull FrameLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull AppCompatImageView iconImage,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView captionText,
            @NonNull TextView footerText) {
        // Only assigns the arguments. The @NonNull marks are annotations and no check runs here,
        // so bind is what ensures every view exists.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater uses parent only to build layout
        // params for the root. Attaching is done explicitly below, and a true flag with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(LayoutIds.buttonBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the ID of the first
        // view not found. The order of the lookups decides which name the error reports.
        int id = ViewIds.primaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = ViewIds.iconImage;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    // Throws ClassCastException if the root is not a FrameLayout, and runs only
                    // after the first three lookups succeed.
                    FrameLayout frameContainer = (FrameLayout) rootView;
                    id = ViewIds.captionText;
                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (captionText != null) {
                        // footerText is found under the bottomText ID, not under an ID named after
                        // the field.
                        id = ViewIds.bottomText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            return new ButtonBarBinding((FrameLayout) rootView, primaryButton,
                                    secondaryButton, iconImage, frameContainer, captionText,
                                    footerText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if
        // primaryButton and secondaryButton are found but iconImage is not, id still holds
        // ViewIds.iconImage and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
