/*
 * Binds the main content layout: 37 required children plus the ConstraintLayout root are found
 * once and kept in public final fields. These are ten text views, three ConstraintLayouts, three
 * Groups, seven image views, seven linear layouts and six plain views, plus one included subtree
 * held as a nested ControlPanelBinding rather than a View. inflate creates the tree and calls
 * bind. bind searches for each ID in a fixed order, hands the included subtree to
 * ControlPanelBinding.bind partway through, and either returns the full binding or throws for the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class MainContentBinding implements ViewBinding {

  /**
   * The top-level container of the screen content; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Text views are numbered by field, not by screen position; textView8 to textView10 are declared
   * and resolved after the linear layouts.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * ConstraintLayout Group helpers; setting a Group's visibility applies it to the views the Group
   * references, so these fields act as switches for whole sets of children.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * A nested binding for the included control panel, not a View. Its own children are reached
   * through its fields, and it was created from the view found under this layout's ID.
   */
  @NonNull
  public final ControlPanelBinding includedLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Takes all 38 references positionally, so the argument order must match the parameter order
   * exactly. Several parameters share a type, and a swap would still compile.
   */
  public MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group group3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ControlPanelBinding includedLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6) {
    this.root = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.includedLayout = includedLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves layout params against it but returns the inflated
    // root itself, which bind expects.
    View root = inflater.inflate(AppResources.LayoutIds.mainContent, parent, false);
    // Attaching requires a non-null parent; with null, addView throws before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first view that is missing.
    missingId: {
      id = AppResources.ViewIds.mainContentTextView1;
      // findChildViewById is generic, so each assignment casts to the declared class. A child
      // whose ID matches but whose type differs throws ClassCastException instead of breaking out.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The three inner ConstraintLayouts are required like every other child. A missing one stops
      // the search before any Group is checked.
      id = AppResources.ViewIds.mainContentConstraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentConstraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentConstraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentGroup1;
      // Group extends View, so it is found by ID the same way as visible widgets.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentGroup2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentGroup3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      // The seven image views are looked up one after another. If the fourth were missing, the
      // message would name the fourth image view's ID, even if others later on were also absent.
      id = AppResources.ViewIds.mainContentImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentImageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentImageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentImageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentImageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentImageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The include is first found as a plain View under the ID given to the include tag in this
      // layout, and then bound separately.
      id = AppResources.ViewIds.mainContentIncludedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs only after the included view was found. Any exception thrown by
      // ControlPanelBinding.bind leaves this method at once, so the remaining lookups are skipped
      // and the missingId message below is not produced.
      ControlPanelBinding binding_includedLayout = ControlPanelBinding.bind(includedLayout);

      // The search continues in the outer tree once the nested binding exists; the linear layouts
      // are looked up next.
      id = AppResources.ViewIds.mainContentLinearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentLinearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentLinearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentLinearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentLinearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentLinearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentLinearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The last three text views are resolved only after all seven linear layouts.
      id = AppResources.ViewIds.mainContentTextView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentTextView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Plain View children are only checked for presence here, not for any subclass.
      id = AppResources.ViewIds.mainContentView1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentView2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentView3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentView4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainContentView5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Final lookup. Once it succeeds, every one of the 37 children and the nested binding are
      // non-null.
      id = AppResources.ViewIds.mainContentView6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters, not the lookup order;
      // binding_includedLayout sits between imageView7 and linearLayout1. The cast requires the
      // layout's top-level view to be a ConstraintLayout.
      return new MainContentBinding((ConstraintLayout) rootView, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, constraintLayout1, constraintLayout2,
          constraintLayout3, group1, group2, group3, imageView1, imageView2, imageView3, imageView4,
          imageView5, imageView6, imageView7, binding_includedLayout, linearLayout1, linearLayout2,
          linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, textView8,
          textView9, textView10, view1, view2, view3, view4, view5, view6);
    }
    // Reached only by a break, so id holds the failed lookup's ID. getResourceName turns it into
    // its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is returned. Callers get either every reference or this exception
    // naming one missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
