/*
 * Holds typed references to the views of the list_screen layout, including a Leanback
 * VerticalGridView, two buttons and a title. inflate builds the tree from list_screen and passes
 * the root to bind, which looks up each child by id and hands the results to the constructor.
 * contentLayout is not looked up, because it is the root view itself. A missing child makes bind
 * throw a NullPointerException naming that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final VerticalGridView gridView;

  /**
   * This is the same object as rootView, set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View footerDivider;

  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull VerticalGridView gridView, @NonNull ConstraintLayout contentLayout,
      @NonNull Button leftButton, @NonNull Button rightButton,
      @NonNull AppCompatTextView titleText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.separator = separator;
    this.gridView = gridView;
    this.contentLayout = contentLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params for parent
    // without adding it. The addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Lookups stop at the first null through break, leaving id at the failed id. For example, a
    // missing list_grid_view is reported even if list_left_button is missing too, because that
    // check comes later.
    missingId: {
      id = AppResources.ViewIds.list_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list_grid_view;
      VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, and no lookup
      // is done for this field.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.list_left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list_right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The two Button arguments and the two View arguments share types, so their order must
      // follow the constructor's parameters, or leftButton and rightButton would swap silently.
      return new ListScreenBinding((ConstraintLayout) rootView, separator, gridView,
          contentLayout, leftButton, rightButton, titleText, footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
