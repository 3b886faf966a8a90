/*
 * Binds the vertical_grid layout to typed fields: a divider, a title, a VerticalGridView, a header
 * container and five text views under a LinearLayoutCompat root. inflate builds the tree from
 * R.layout.vertical_grid and passes its root to bind. bind looks up nine ids in order and hands
 * the views to the constructor, and it can also wrap an already inflated tree. Fields are final
 * and set once. A missing id stops the lookups and throws a NullPointerException naming it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.leanback.widget.VerticalGridView;

import com.dorvobex.iptv.lite.R;

public final class VerticalGridBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it as LinearLayoutCompat rather than plain View.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Found by R.id.grid_divider. Typed as plain View, so any view class with that id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Found by R.id.grid_title_text, which an error message reports under that name, not
     * titleText.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final VerticalGridView gridView;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    /**
     * Stores the ten references unchecked. Six of them are AppCompatTextView, so swapping two
     * still compiles.
     */
    public VerticalGridBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
            @NonNull AppCompatTextView titleText, @NonNull VerticalGridView gridView,
            @NonNull LinearLayoutCompat headerLayout, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText) {
        this.root = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.gridView = gridView;
        this.headerLayout = headerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static VerticalGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-built layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerticalGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; attaching is done below. true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.vertical_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalGridBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            // Each id is recorded before its lookup. For example, if grid_divider, grid_title_text
            // and grid_view resolve but header_layout does not, id ends as R.id.header_layout.
            id = R.id.grid_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.grid_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.grid_view;
            VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifth_text;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups pass. A root that is not a
            // LinearLayoutCompat throws ClassCastException here instead of the missing-view error.
            return new VerticalGridBinding((LinearLayoutCompat) rootView, divider, titleText,
                    gridView, headerLayout, firstText, secondText, thirdText, fourthText, fifthText);
        }
        // getResourceName turns the id into package:id/entry text, for example one ending in
        // id/header_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
