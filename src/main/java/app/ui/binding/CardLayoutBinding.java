/*
 * Holds typed references to the children of the card_layout layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by id under the root and fails fast if any is absent. A caller
 * that already has the inflated view calls bind directly. All references are fixed in final fields
 * at construction, and getRoot returns the outer ConstraintLayout that the caller attaches or
 * shows.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View cardDivider;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final ImageView cardBadge;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardSubtitle;

    @NonNull
    public final TextView cardValue;

    /**
     * Assigns the views in the order bind finds them. The plain View argument becomes cardDivider,
     * so any widget carrying that id is accepted.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView,
                              @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2,
                              @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.cardDivider = view;
        this.cardIcon = imageView;
        this.cardBadge = imageView2;
        this.cardTitle = textView;
        this.cardSubtitle = textView2;
        this.cardValue = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the root gets no parent-derived
        // layout params and the caller must add getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                            boolean z) {
        // attachToRoot is false here, so inflate returns the new root rather than the parent. The
        // parent is still passed so the root's layout params can be built from it.
        View inflate = layoutInflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.card_layout, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View view) {
        // i tracks the id currently being looked up, so that when a lookup fails the exception
        // names exactly that id.
        int i = com.dorvobex.iptv.lite.AppResources.ViewIds.M;
        View findChildViewById = ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.M);
        if (findChildViewById != null) {
            i = com.dorvobex.iptv.lite.AppResources.ViewIds.U6;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.U6);
            if (imageView != null) {
                i = com.dorvobex.iptv.lite.AppResources.ViewIds.V6;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.V6);
                if (imageView2 != null) {
                    i = com.dorvobex.iptv.lite.AppResources.ViewIds.Kg;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Kg);
                    if (textView != null) {
                        i = com.dorvobex.iptv.lite.AppResources.ViewIds.Lg;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Lg);
                        if (textView2 != null) {
                            i = com.dorvobex.iptv.lite.AppResources.ViewIds.Mg;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, com.dorvobex.iptv.lite.AppResources.ViewIds.Mg);
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout, so bind must receive the
                                // layout's outer view; any other type throws ClassCastException.
                                return new CardLayoutBinding((ConstraintLayout) view, findChildViewById, imageView, imageView2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the first two succeed and
        // the third fails, i holds ViewIds.V6 and the message carries that resource's entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
