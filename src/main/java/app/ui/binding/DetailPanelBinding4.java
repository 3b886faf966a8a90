/*
 * Holds typed references to the views of the detail_panel layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from that layout and hands its root to
 * bind, which finds each child by id and passes the results to the constructor. bind can also be
 * called directly on a tree inflated elsewhere. All fields are final and set once, so an instance
 * stays tied to the tree it was built from. A missing child stops binding with a
 * NullPointerException that names that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class DetailPanelBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * A ConstraintLayout Group, whose visibility applies to whichever views the layout lists as its
   * members.
   */
  @NonNull
  public final Group group;

  /**
   * innerLayout is not looked up: bind sets it to the root view itself, so it and rootView are the
   * same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final AppCompatTextView valueFive;

  @NonNull
  public final AppCompatTextView valueSix;

  @NonNull
  public final View divider;

  public DetailPanelBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull Group group, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView valueThree, @NonNull AppCompatTextView valueFour,
      @NonNull AppCompatTextView valueFive, @NonNull AppCompatTextView valueSix,
      @NonNull View divider) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.group = group;
    this.innerLayout = innerLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the layout, which is the one to add to a parent.
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view yet. The optional addView below then attaches it. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so a failed id lookup surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding4 bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id still holds the
    // id that failed, which the code after the block turns into a name. For example, if all five
    // labels are found but detail_icon_one is absent, id equals detail_icon_one at the break and
    // the later checks never run.
    missingId: {
      id = AppResources.ViewIds.detail_label_one;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_label_two;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_label_four;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_label_five;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The same object
      // is passed again below as rootView.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.detail_value_one;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_value_two;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_value_three;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_value_four;
      AppCompatTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_value_five;
      AppCompatTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_value_six;
      AppCompatTextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The argument order must match the
      // constructor's parameter order, because many parameters share a type and a swap would still
      // compile.
      return new DetailPanelBinding4((ConstraintLayout) rootView, labelOne, labelTwo, labelThree,
          labelFour, labelFive, iconOne, iconTwo, iconThree, group, innerLayout, valueOne, valueTwo,
          valueThree, valueFour, valueFive, valueSix, divider);
    }
    // getResourceName gives the package:type/entry name for the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
