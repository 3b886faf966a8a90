package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.leanback.widget.VerticalGridView;

import com.dorvobex.iptv.lite.R;

/**
 * Holds the views of R.layout.vertical_grid, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. The root is not looked up by id.
 */
public final class VerticalGridBinding implements A3.b_2 {
    @u.O_2
    public final LinearLayoutCompat root;

    @u.O_2
    public final View divider;

    @u.O_2
    public final AppCompatTextView titleText;

    @u.O_2
    public final VerticalGridView gridView;

    @u.O_2
    public final LinearLayoutCompat headerLayout;

    @u.O_2
    public final AppCompatTextView firstText;

    @u.O_2
    public final AppCompatTextView secondText;

    @u.O_2
    public final AppCompatTextView thirdText;

    @u.O_2
    public final AppCompatTextView fourthText;

    @u.O_2
    public final AppCompatTextView fifthText;

    /**
     * Six parameters share the AppCompatTextView type. Their order must match the call in bind,
     * because a swap compiles but binds the wrong text views.
     */
    public VerticalGridBinding(@u.O_2 LinearLayoutCompat rootView, @u.O_2 View divider,
            @u.O_2 AppCompatTextView titleText, @u.O_2 VerticalGridView gridView,
            @u.O_2 LinearLayoutCompat headerLayout, @u.O_2 AppCompatTextView firstText,
            @u.O_2 AppCompatTextView secondText, @u.O_2 AppCompatTextView thirdText,
            @u.O_2 AppCompatTextView fourthText, @u.O_2 AppCompatTextView fifthText) {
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
    @u.O_2
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @u.O_2
    public static VerticalGridBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static VerticalGridBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the return value as the layout's root. The parent, if non-null,
        // still turns the root's layout_* attributes into layout params.
        View root = inflater.inflate(R.layout.vertical_grid, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or NullPointerException is
            // thrown after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static VerticalGridBinding bind(@u.O_2 View rootView) {
        // Leaving the block means a required view was not found; id then names it.
        int id;
        missingId: {
            // The grid divider is checked first, so its absence is reported before any other
            // missing view.
            id = R.id.grid_divider;
            View divider = A3.c_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.grid_title_text;
            AppCompatTextView titleText = A3.c_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.grid_view;
            VerticalGridView gridView = A3.c_2.a(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayoutCompat headerLayout = A3.c_2.a(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.first_text;
            AppCompatTextView firstText = A3.c_2.a(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            AppCompatTextView secondText = A3.c_2.a(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            AppCompatTextView thirdText = A3.c_2.a(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            AppCompatTextView fourthText = A3.c_2.a(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifth_text;
            AppCompatTextView fifthText = A3.c_2.a(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat throws ClassCastException here, only after
            // all nine lookups succeed.
            return new VerticalGridBinding((LinearLayoutCompat) rootView, divider, titleText,
                    gridView, headerLayout, firstText, secondText, thirdText, fourthText, fifthText);
        }
        // Only the first failed id is named, for example one ending in id/fifth_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
