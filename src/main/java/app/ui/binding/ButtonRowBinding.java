package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import A3.b_2;
import A3.c_2;
import com.dorvobex.iptv.lite.AppResources;

/**
 * Holds the button_row views. buttonContainer and rootView refer to the same root
 * ConstraintLayout.
 */
public final class ButtonRowBinding implements b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final ConstraintLayout buttonContainer;

    @u.O_2
    public final Button firstButton;

    @u.O_2
    public final AppCompatImageView iconView;

    @u.O_2
    public final View divider;

    @u.O_2
    public final TextView primaryText;

    @u.O_2
    public final Button secondButton;

    @u.O_2
    public final TextView secondaryText;

    /**
     * Arguments are matched by position with repeated types (two Button, two TextView). Swapping
     * firstButton and secondButton, or primaryText and secondaryText, compiles but miswires.
     */
    public ButtonRowBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 Button firstButton, @u.O_2 Button secondButton,
            @u.O_2 AppCompatImageView iconView,
            @u.O_2 ConstraintLayout buttonContainer,
            @u.O_2 TextView primaryText, @u.O_2 TextView secondaryText,
            @u.O_2 View divider) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.buttonContainer = buttonContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    @Override
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static ButtonRowBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static ButtonRowBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. A true attachToParent requires a
        // non-null parent, or addView throws.
        View root = inflater.inflate(AppResources.LayoutIds.button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static ButtonRowBinding bind(@u.O_2 View rootView) {
        // Any missing required child falls through to the error below.
        int id;
        // Because id is set before each lookup, the error names the first missing child in the
        // order first button, second button, icon, primary text, secondary text, divider.
        missingId: {
            id = AppResources.ViewIds.first_button;
            Button firstButton = (Button) c_2.a(rootView, id);
            if (firstButton != null) {
                id = AppResources.ViewIds.second_button;
                Button secondButton = (Button) c_2.a(rootView, id);
                if (secondButton != null) {
                    id = AppResources.ViewIds.button_row_icon;
                    AppCompatImageView iconView = (AppCompatImageView) c_2.a(rootView, id);
                    if (iconView != null) {
                        // This is taken from the root without a lookup, so it never triggers the
                        // missing-view error. A root that is not a ConstraintLayout throws
                        // ClassCastException.
                        ConstraintLayout buttonContainer = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.button_row_primary_text;
                        TextView primaryText = (TextView) c_2.a(rootView, id);
                        if (primaryText != null) {
                            id = AppResources.ViewIds.button_row_secondary_text;
                            TextView secondaryText = (TextView) c_2.a(rootView, id);
                            if (secondaryText != null) {
                                id = AppResources.ViewIds.button_row_divider;
                                View divider = c_2.a(rootView, id);
                                if (divider != null) {
                                    return new ButtonRowBinding((ConstraintLayout) rootView, firstButton, secondButton, iconView, buttonContainer, primaryText, secondaryText, divider);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
