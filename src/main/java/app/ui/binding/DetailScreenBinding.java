/*
 * Holds typed references to the views of the detail_screen layout, so callers reach each widget
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up every required child by id in a fixed order and passes them all to the
 * constructor. If a lookup returns null, bind stops there and throws, naming the first missing id.
 * The root must be a ConstraintLayout, and contentLayout is that same root object rather than a
 * separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the constructor.
 */
public final class DetailScreenBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy; bind also stores this same object in contentLayout.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * Each field from here on, except contentLayout, holds the descendant whose id has the same
     * name as the field. bind finds each one.
     */
    @NonNull public final AppBarLayout appBar;

    @NonNull public final AppCompatImageView leftImage;

    @NonNull public final AppCompatImageView rightImage;

    @NonNull public final AppCompatButton firstButton;

    @NonNull public final AppCompatButton secondButton;

    @NonNull public final AppCompatButton thirdButton;

    @NonNull public final AppCompatButton fourthButton;

    @NonNull public final AppCompatTextView firstLabel;

    @NonNull public final AppCompatTextView secondLabel;

    @NonNull public final AppCompatTextView thirdLabel;

    @NonNull public final AppCompatTextView fourthLabel;

    @NonNull public final AppCompatTextView fifthLabel;

    @NonNull public final AppCompatTextView sixthLabel;

    @NonNull public final AppCompatTextView seventhLabel;

    @NonNull public final AppCompatTextView eighthLabel;

    @NonNull public final AppCompatImageView ninthImage;

    @NonNull public final AppCompatTextView tenthLabel;

    @NonNull public final AppCompatImageView eleventhImage;

    @NonNull public final ConstraintLayout headerLayout;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is identical to
     * root.
     */
    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final ShapeableImageView avatarImage;

    @NonNull public final AppCompatTextView titleLabel;

    @NonNull public final AppCompatTextView subtitleLabel;

    @NonNull public final AppCompatTextView captionLabel;

    @NonNull public final ConstraintLayout footerLayout;

    @NonNull public final Toolbar toolbar;

    @NonNull public final AppCompatTextView statusLabel;

    @NonNull public final LinearLayoutCompat actionBar;

    @NonNull public final VerticalGridView itemGrid;

    @NonNull public final View dividerView;

    /**
     * Stores the references exactly as given, with no checks. Only bind ensures that none is null
     * and that each matches its id, so code that calls this directly must supply every view
     * itself.
     */
    public DetailScreenBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
        @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
        @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
        @NonNull AppCompatButton thirdButton, @NonNull AppCompatButton fourthButton,
        @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
        @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
        @NonNull AppCompatTextView fifthLabel, @NonNull AppCompatTextView sixthLabel,
        @NonNull AppCompatTextView seventhLabel, @NonNull AppCompatTextView eighthLabel,
        @NonNull AppCompatImageView ninthImage, @NonNull AppCompatTextView tenthLabel,
        @NonNull AppCompatImageView eleventhImage, @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
        @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView subtitleLabel,
        @NonNull AppCompatTextView captionLabel, @NonNull ConstraintLayout footerLayout,
        @NonNull Toolbar toolbar, @NonNull AppCompatTextView statusLabel,
        @NonNull LinearLayoutCompat actionBar, @NonNull VerticalGridView itemGrid,
        @NonNull View dividerView) {
        this.root = root;
        this.appBar = appBar;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthImage = ninthImage;
        this.tenthLabel = tenthLabel;
        this.eleventhImage = eleventhImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.captionLabel = captionLabel;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.statusLabel = statusLabel;
        this.actionBar = actionBar;
        this.itemGrid = itemGrid;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout held in root, which is what a caller attaches to a
        // window or container.
        return root;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes from the layout file are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params that fit it, but attaching
        // is always false here. Attaching is done separately so that inflate returns the layout's
        // own root rather than the parent, and bind receives that root.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required view throws only after its
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id set.
        int id;
        // id is set just before each lookup, so on a break it still holds the id that failed. The
        // lookups run in field order, so only the first missing view is reported even when several
        // are absent.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Example: if appBar is found but leftImage is not, id equals R.id.leftImage at the
            // break, and the exception names that resource.
            id = R.id.leftImage;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.firstButton;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.fourthButton;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifthLabel;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixthLabel;
            AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventhLabel;
            AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.eighthLabel;
            AppCompatTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.ninthImage;
            AppCompatImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
            if (ninthImage == null) {
                break missingId;
            }

            id = R.id.tenthLabel;
            AppCompatTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = R.id.eleventhImage;
            AppCompatImageView eleventhImage = ViewBindings.findChildViewById(rootView, id);
            if (eleventhImage == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The root itself is used here, with no lookup and no null check. id still holds
            // R.id.headerLayout, which does no harm because the next step reassigns it before any
            // break. A root that is not a ConstraintLayout fails here with ClassCastException, not
            // with the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.subtitleLabel;
            AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.captionLabel;
            AppCompatTextView captionLabel = ViewBindings.findChildViewById(rootView, id);
            if (captionLabel == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.actionBar;
            LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.itemGrid;
            VerticalGridView itemGrid = ViewBindings.findChildViewById(rootView, id);
            if (itemGrid == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the root field,
            // so root and contentLayout end up as one object.
            return new DetailScreenBinding((ConstraintLayout) rootView, appBar, leftImage, rightImage,
                    firstButton, secondButton, thirdButton, fourthButton, firstLabel, secondLabel,
                    thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel,
                    ninthImage, tenthLabel, eleventhImage, headerLayout, contentLayout, avatarImage,
                    titleLabel, subtitleLabel, captionLabel, footerLayout, toolbar, statusLabel,
                    actionBar, itemGrid, dividerView);
        }
        // Only reached through a break, so id is the first required id that was not found.
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so callers need no try block. A layout missing a
        // required id fails when it is bound, not later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
