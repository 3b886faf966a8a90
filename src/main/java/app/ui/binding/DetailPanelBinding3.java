/*
 * Builds or wraps the detail panel layout and keeps typed references to its views, so callers use
 * fields instead of repeated id lookups. inflate and inflateWithParent create the view tree and
 * hand its root to bind. bind resolves each required child by id, throws through missing at the
 * first absent one, and passes the results to the constructor. The root ConstraintLayout fills
 * both root and layoutOne.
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

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;

public final class DetailPanelBinding3 implements ViewBinding {
    @NonNull public final View detailView;
    @NonNull public final ConstraintLayout detailContent;
    @NonNull public final TextView firstDetailText;
    @NonNull public final TextView secondDetailText;
    @NonNull public final TextView thirdDetailText;
    @NonNull public final TextView fourthDetailText;
    @NonNull public final View detailEndView;
    /**
     * Same object as root, because bind passes the root ConstraintLayout for both, so changes made
     * through either field affect one view.
     */
    @NonNull public final ConstraintLayout layoutOne;
    @NonNull public final ConstraintLayout root;

    /**
     * Arguments are assigned by position and four of them are TextViews, so swapping two compiles
     * but binds the wrong views; the call at the end of bind gives the expected order.
     */
    public DetailPanelBinding3(@NonNull ConstraintLayout root,
                           @NonNull View detailView,
                           @NonNull ConstraintLayout layoutOne,
                           @NonNull ConstraintLayout detailContent,
                           @NonNull TextView firstDetailText,
                           @NonNull TextView secondDetailText,
                           @NonNull TextView thirdDetailText,
                           @NonNull TextView fourthDetailText,
                           @NonNull View detailEndView) {
        this.root = root;
        this.detailView = detailView;
        this.layoutOne = layoutOne;
        this.detailContent = detailContent;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.thirdDetailText = thirdDetailText;
        this.fourthDetailText = fourthDetailText;
        this.detailEndView = detailEndView;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static DetailPanelBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent and is attached nowhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding3 inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attached) {
        // attachToRoot false makes inflate return the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; attaching is then done by addView,
        // which needs a non-null parent when attached is true.
        View root = inflater.inflate(LayoutIds.detailPanel, parent, false);
        if (attached) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding3 bind(@NonNull View rootView) {
        // Lookups run in a fixed order, so if detailView and secondDetailText are both absent only
        // detailView is named in the exception.
        int id = ViewIds.detailView;
        View detailView = ViewBindings.findChildViewById(rootView, id);
        if (detailView == null) { throw missing(rootView, id); }
        // Throws ClassCastException if the layout root is not a ConstraintLayout; coming after the
        // first lookup, a missing detailView is reported before a wrong root type.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        id = ViewIds.detailContent;
        ConstraintLayout detailContent = ViewBindings.findChildViewById(rootView, id);
        if (detailContent == null) { throw missing(rootView, id); }
        id = ViewIds.firstDetailText;
        TextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
        if (firstDetailText == null) { throw missing(rootView, id); }
        id = ViewIds.secondDetailText;
        TextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
        if (secondDetailText == null) { throw missing(rootView, id); }
        id = ViewIds.thirdDetailText;
        TextView thirdDetailText = ViewBindings.findChildViewById(rootView, id);
        if (thirdDetailText == null) { throw missing(rootView, id); }
        id = ViewIds.fourthDetailText;
        TextView fourthDetailText = ViewBindings.findChildViewById(rootView, id);
        if (fourthDetailText == null) { throw missing(rootView, id); }
        id = ViewIds.detailEndView;
        View detailEndView = ViewBindings.findChildViewById(rootView, id);
        if (detailEndView == null) { throw missing(rootView, id); }
        return new DetailPanelBinding3(layout,
                detailView, layout, detailContent,
                firstDetailText, secondDetailText, thirdDetailText, fourthDetailText, detailEndView);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName gives the full package:type/entry name; an id unknown to these resources
        // makes it throw Resources.NotFoundException instead of building the message.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
