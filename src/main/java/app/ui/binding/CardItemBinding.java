/*
 * Gives typed access to the views of the card item layout. Both inflate overloads create the
 * layout and pass its root to bind. bind finds five required children by resource id and builds
 * the binding, or throws an exception naming the first missing id. The root is a CardView, so
 * rootView and cardView hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Stores the views as passed with no lookup or null check, since the annotations are not
     * enforced at run time; bind is the path that makes sure every view exists.
     */
    public CardItemBinding(
            @NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull ImageView accessIconView,
            @NonNull ImageView playListBadgeView,
            @NonNull ShapeableImageView iconView,
            @NonNull View bottomDiv,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.accessIconView = accessIconView;
        this.playListBadgeView = playListBadgeView;
        this.iconView = iconView;
        this.bottomDiv = bottomDiv;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView accessIconView;

    @NonNull
    public final ImageView playListBadgeView;

    @NonNull
    public final ShapeableImageView iconView;

    @NonNull
    public final View bottomDiv;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false so the parent only supplies layout parameters;
        // attaching happens next, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a CardView fails with
        // ClassCastException instead of the missing-view error.
        CardView cardView = (CardView) rootView;
        // id is reassigned before each lookup, so when one returns null it still holds the id that
        // failed; for example, if the badgeView child is absent, the exception names badgeView's
        // resource.
        int id = ViewIds.cardIconView;
        ImageView accessIconView = ViewBindings.findChildViewById(rootView, id);
        if (accessIconView != null) {
            id = ViewIds.badgeView;
            ImageView playListBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (playListBadgeView != null) {
                id = ViewIds.imageView;
                ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ViewIds.dividerView;
                    View bottomDiv = ViewBindings.findChildViewById(rootView, id);
                    if (bottomDiv != null) {
                        id = ViewIds.cardTitleView;
                        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            return new CardItemBinding((CardView) rootView, cardView, accessIconView, playListBadgeView, iconView, bottomDiv, titleView);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup falls through the nested checks; turns the failing id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
