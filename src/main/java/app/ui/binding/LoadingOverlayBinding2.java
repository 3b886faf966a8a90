/*
 * Binds the loading overlay layout, giving typed access to a Lottie animation view and a message
 * TextView under a ConstraintLayout root. inflate loads the layout, attaches it when asked and
 * hands the root to bind. bind finds the animation first and the message second, so when both are
 * missing the error names the animation's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvobex.iptv.lite.AppResources;

public final class LoadingOverlayBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView message;

    public LoadingOverlayBinding2(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation,
            @NonNull TextView message) {
        this.root = root;
        this.animation = animation;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; false keeps the inflated root as the view passed
        // to bind.
        View root = inflater.inflate(AppResources.LayoutIds.LOADING_OVERLAY, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingOverlayBinding2 bind(@NonNull View rootView) {
        int id;
        // The break leaves id set to whichever lookup failed; for example, animation found but
        // message absent gives an error naming the message id.
        missingId: {
            id = AppResources.ViewIds.ANIMATION;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }
            id = AppResources.ViewIds.MESSAGE;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a missing child is reported
            // before any wrong root class.
            return new LoadingOverlayBinding2((ConstraintLayout) rootView, animation, message);
        }
        // getResourceName expands the numeric id into package:id/name so the message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
