/*
 * Binds the list_item_detail layout, whose ConstraintLayout root must hold thirteen descendants
 * with fixed ids. Inflate builds the layout and passes the root to bind. Bind checks each child in
 * a fixed order, one nested null test per child, and calls the constructor only when all of them
 * are found. The root fills both rootLayout and contentLayout. The first missing child aborts
 * binding with an NPE naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ListItemDetailBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final LinearLayoutCompat actionBar;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Holds the same object as rootLayout, because bind passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * Typed as plain View, so callers get only View methods here without a further cast.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static ListItemDetailBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. Each step overwrites it, so when the chain falls
        // through it names the first missing child and never a later one.
        int id = AppResources.ViewIds.label_one;
        AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if(labelOne != null) {
            id = AppResources.ViewIds.label_two;
            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(labelTwo != null) {
                id = AppResources.ViewIds.action_bar;
                LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if(actionBar != null) {
                    id = AppResources.ViewIds.caption_text;
                    AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if(captionText != null) {
                        id = AppResources.ViewIds.detail_text;
                        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if(detailText != null) {
                            // The root is cast only after the first five children are found. A
                            // root of another type with one of those five missing therefore
                            // reports the missing id rather than a ClassCastException.
                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                            id = AppResources.ViewIds.status_text;
                            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if(statusText != null) {
                                id = AppResources.ViewIds.time_text;
                                AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if(timeText != null) {
                                    id = AppResources.ViewIds.date_text;
                                    AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if(dateText != null) {
                                        id = AppResources.ViewIds.size_text;
                                        AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if(sizeText != null) {
                                            id = AppResources.ViewIds.name_text;
                                            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if(nameText != null) {
                                                id = AppResources.ViewIds.type_text;
                                                AppCompatTextView typeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if(typeText != null) {
                                                    id = AppResources.ViewIds.separator_view;
                                                    View separatorView = ViewBindings.findChildViewById(view, id);
                                                    if(separatorView != null) {
                                                        id = AppResources.ViewIds.footer_text;
                                                        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if(footerText != null) {
                                                            // contentLayout is passed in both the rootLayout and
                                                            // contentLayout positions, so getRoot() and the
                                                            // contentLayout field return the same view.
                                                            return new ListItemDetailBinding(contentLayout, labelOne, labelTwo, actionBar, captionText, detailText, contentLayout, statusText, timeText, dateText, sizeText, nameText, typeText, separatorView, footerText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only when some lookup returned null. Example: if labelOne through
        // sizeText are present but name_text is absent, id equals name_text here, and the message
        // ends with that entry's package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // never attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added by hand. This keeps the returned view
        // as the inflated root, which bind requires, rather than the parent.
        View root = inflater.inflate(AppResources.LayoutIds.list_item_detail, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Arguments must follow the order of the call in bind: the root first, then the children in
     * lookup order, with contentLayout in seventh place.
     */
    public ListItemDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo, @NonNull LinearLayoutCompat actionBar, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView detailText, @NonNull final ConstraintLayout contentLayout, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView typeText, @NonNull View separatorView, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.actionBar = actionBar;
        this.captionText = captionText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.nameText = nameText;
        this.typeText = typeText;
        this.separatorView = separatorView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
