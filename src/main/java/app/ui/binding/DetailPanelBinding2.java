/*
 * Gives typed access to the views of the detail_panel2 layout: two dividers, two images, an
 * actions container, three text views and two separators, with the ConstraintLayout root exposed
 * under two fields. inflate and inflateWithParent create the view tree and pass its root to bind,
 * which finds each child by ID and throws on the first one missing, so an instance from bind has
 * no null field. The root is taken by casting rather than by lookup, and that one object fills
 * both root and infoLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

/**
 * ViewBinding for the {@code detail_panel2} layout.
 */
public final class DetailPanelBinding2 implements ViewBinding {

    /**
     * Returned by getRoot; bind stores the cast root view here.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final View topDivider;

    @NonNull public final View bottomDivider;

    @NonNull public final ImageView posterImage;

    @NonNull public final ImageView backdropImage;

    /** Same view as {@link #root}. */
    @NonNull public final ConstraintLayout infoLayout;

    @NonNull public final ConstraintLayout actionsLayout;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView descriptionText;

    @NonNull public final View sepView1;

    @NonNull public final View sepView2;

    // -----------------------------------------------------------------------

    public DetailPanelBinding2(
            @NonNull ConstraintLayout root,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull ImageView posterImage,
            @NonNull ImageView backdropImage,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout actionsLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull View sepView1,
            @NonNull View sepView2) {

        // Plain assignment: nothing here makes root and infoLayout the same object. That holds
        // only for instances built by bind.
        this.root             = root;
        this.topDivider       = topDivider;
        this.bottomDivider    = bottomDivider;
        this.posterImage      = posterImage;
        this.backdropImage    = backdropImage;
        this.infoLayout       = infoLayout;
        this.actionsLayout    = actionsLayout;
        this.titleText        = titleText;
        this.subtitleText     = subtitleText;
        this.descriptionText  = descriptionText;
        this.sepView1         = sepView1;
        this.sepView2         = sepView2;
    }

    // -----------------------------------------------------------------------
    // ViewBinding contract
    // -----------------------------------------------------------------------

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, which for an instance built by bind is also infoLayout.
        return root;
    }

    // -----------------------------------------------------------------------
    // Inflate helpers
    // -----------------------------------------------------------------------

    /** Inflate from layout inflater. */
    @NonNull
    public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the view comes back detached, and its root layout_
        // attributes have no parent to resolve against.
        return inflateWithParent(inflater, null, false);
    }

    /** Inflate from layout inflater, optionally attaching to a parent. */
    @NonNull
    public static DetailPanelBinding2 inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false keeps the layout root as the value returned by inflate, which bind
        // needs; when a parent is given, LayoutInflater still uses it to create layout params for
        // the root.
        View view = inflater.inflate(LayoutIds.detail_panel2, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true needs a non-null
            // parent. Attaching happens before bind, so a missing child still leaves the view in
            // the parent.
            parent.addView(view);
        }
        return bind(view);
    }

    // -----------------------------------------------------------------------
    // bind
    // -----------------------------------------------------------------------

    /** Bind an already-inflated root view. */
    @NonNull
    public static DetailPanelBinding2 bind(@NonNull View rootView) {

        // Shared by every lookup so that the failing ID is the one passed to missingViewException.
        int id;

        // ----- dividers -----
        id = ViewIds.top_divider;
        // findChildViewById searches below the root, so these IDs must be on descendants. The
        // order of the checks decides which view is reported when several are missing.
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) throw missingViewException(id, rootView);

        id = ViewIds.bottom_divider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) throw missingViewException(id, rootView);

        // ----- images -----
        id = ViewIds.poster_image;
        ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
        if (posterImage == null) throw missingViewException(id, rootView);

        id = ViewIds.backdrop_image;
        ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
        if (backdropImage == null) throw missingViewException(id, rootView);

        // ----- containers -----
        // info layout is the root itself; actionsLayout is a distinct child.
        ConstraintLayout infoLayout = (ConstraintLayout) rootView;

        // The root cast just above runs before the remaining lookups, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any missing text view or separator
        // is reported.
        id = ViewIds.actions_layout;
        ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionsLayout == null) throw missingViewException(id, rootView);

        // ----- text views -----
        id = ViewIds.detail_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw missingViewException(id, rootView);

        id = ViewIds.detail_subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw missingViewException(id, rootView);

        id = ViewIds.description_text;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) throw missingViewException(id, rootView);

        // ----- separators -----
        id = ViewIds.sep_view1;
        View sepView1 = ViewBindings.findChildViewById(rootView, id);
        if (sepView1 == null) throw missingViewException(id, rootView);

        id = ViewIds.sep_view2;
        View sepView2 = ViewBindings.findChildViewById(rootView, id);
        if (sepView2 == null) throw missingViewException(id, rootView);

        // infoLayout is passed twice, as root and as infoLayout, which is how both fields end up
        // holding the same object.
        return new DetailPanelBinding2(
                infoLayout,
                topDivider,
                bottomDivider,
                posterImage,
                backdropImage,
                infoLayout,
                actionsLayout,
                titleText,
                subtitleText,
                descriptionText,
                sepView1,
                sepView2);
    }

    // -----------------------------------------------------------------------
    // Private
    // -----------------------------------------------------------------------

    @NonNull
    private static NullPointerException missingViewException(int id, @NonNull View rootView) {
        // Built, not thrown, so callers write throw themselves and the compiler treats the null
        // branch as ending. getResourceName gives the readable resource name and throws
        // Resources.NotFoundException if the ID is unknown.
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
