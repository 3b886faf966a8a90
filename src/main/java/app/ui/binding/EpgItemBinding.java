/*
 * Binds one inflated layout to typed fields: a ConstraintLayout root, a second panel, two
 * TextViews, two AppCompatTextViews and a plain View. inflate creates the view tree and passes it
 * to bind. bind checks six children by id in a fixed order and builds the binding only if all are
 * present; otherwise it throws with the name of the first missing id. The root appears twice, as
 * rootLayout and as panelLeft, because bind supplies the root view itself for panelLeft instead of
 * looking it up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class EpgItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout panelLeft;

    @NonNull
    public final ConstraintLayout panelRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final AppCompatTextView secondaryButton;

    @NonNull
    public final View divider;

    /**
     * Plain field assignment with no checks; when called from bind, rootLayout and panelLeft
     * receive the same object.
     */
    public EpgItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout panelLeft,
                           @NonNull ConstraintLayout panelRight, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull AppCompatTextView actionButton,
                           @NonNull AppCompatTextView secondaryButton, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment, if requested, happens below and
        // then needs a non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.epgItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EpgItemBinding bind(@NonNull View view) {

        // panelLeft is not searched for. It is the root cast to ConstraintLayout, and that cast
        // runs before any lookup, so a root of another type fails here with a ClassCastException.
        ConstraintLayout panelLeft = (ConstraintLayout) view;

        // id tracks the lookup in progress, so the fall-through below can name the first missing
        // view.
        int id = AppResources.ViewIds.panelRight;
        ConstraintLayout panelRight = ViewBindings.findChildViewById(view, id);
        if (panelRight != null) {
            id = AppResources.ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = AppResources.ViewIds.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = AppResources.ViewIds.actionButton;
                    AppCompatTextView actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = AppResources.ViewIds.secondaryButton;
                        AppCompatTextView secondaryButton = ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            // The divider field is filled from the epgDivider id.
                            id = AppResources.ViewIds.epgDivider;
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                return new EpgItemBinding((ConstraintLayout) view, panelLeft, panelRight, titleText, subtitleText, actionButton, secondaryButton, divider);
                            }
                        }
                    }
                }
            }
        }


        // For example, if titleText is present but subtitleText is not, the chain stops there and
        // id still holds subtitleText's id. Its full resource name then goes into the
        // NullPointerException message.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
