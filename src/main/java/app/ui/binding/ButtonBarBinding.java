package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvobex.iptv.lite.R.LayoutIds;
import com.dorvobex.iptv.lite.R.ViewIds;

/**
 * Typed handles to the views of the buttonBar layout. frameContainer is not a child view; it is
 * the root FrameLayout itself.
 */
public final class ButtonBarBinding implements A3.b_2 {
    @u.O_2
    public final FrameLayout rootView;

    @u.O_2
    public final Button primaryButton;

    @u.O_2
    public final Button secondaryButton;

    @u.O_2
    public final TextView captionText;

    @u.O_2
    public final TextView footerText;

    @u.O_2
    public final FrameLayout frameContainer;

    @u.O_2
    public final AppCompatImageView iconImage;

    public ButtonBarBinding(@u.O_2 FrameLayout rootView,
            @u.O_2 Button primaryButton,
            @u.O_2 Button secondaryButton,
            @u.O_2 AppCompatImageView iconImage,
            @u.O_2 FrameLayout frameContainer,
            @u.O_2 TextView captionText,
            @u.O_2 TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @u.O_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static ButtonBarBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static ButtonBarBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is done below, so the inflated root is
        // what gets bound.
        View root = inflater.inflate(LayoutIds.buttonBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static ButtonBarBinding bind(@u.O_2 View rootView) {
        // id tracks the view being looked up, so the exception at the end names the first missing
        // one.
        int id = ViewIds.primaryButton;
        Button primaryButton = (Button) A3.c_2.a(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.secondaryButton;
            Button secondaryButton = (Button) A3.c_2.a(rootView, id);
            if (secondaryButton != null) {
                id = ViewIds.iconImage;
                AppCompatImageView iconImage = (AppCompatImageView) A3.c_2.a(rootView, id);
                if (iconImage != null) {
                    // This is the same object as rootView. A root that is not a FrameLayout throws
                    // ClassCastException here, after the first three lookups succeeded.
                    FrameLayout frameContainer = (FrameLayout) rootView;
                    id = ViewIds.captionText;
                    TextView captionText = (TextView) A3.c_2.a(rootView, id);
                    if (captionText != null) {
                        id = ViewIds.bottomText;
                        // footerText is bound to the bottomText id, not to an id named footerText.
                        TextView footerText = (TextView) A3.c_2.a(rootView, id);
                        if (footerText != null) {
                            return new ButtonBarBinding((FrameLayout) rootView, primaryButton,
                                    secondaryButton, iconImage, frameContainer, captionText,
                                    footerText);
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
