/*
 * Holds typed references to the views of the loading layout, so callers reach each view without
 * further id lookups. inflate builds the view tree from the layout resource, attaches it to a
 * parent if asked, and passes the result to bind. bind looks up each required child by id in a
 * fixed order. It either constructs the binding or throws an exception naming the first id it
 * could not find. All fields are final and set only in the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * bind sets this from the same cast as rootView, so both fields refer to the one top-level view.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final ConstraintLayout containerLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView messageText;

  @NonNull public final AppCompatTextView actionText;

  @NonNull public final View dividerView;

  @NonNull public final ConstraintLayout footerLayout;

  public LoadingBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout containerLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView actionText, @NonNull View dividerView,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.root = root;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which is the inflated top-level view when the binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, so the explicit addView below is the only attach.
    View root = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.loading, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so at any break it still holds the id whose lookup
      // returned null.
      id = com.dorvobex.iptv.lite.AppResources.ViewIds.containerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loadingProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loadingTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.messageText;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.actionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loadingDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object as root.
      return new LoadingBinding2((ConstraintLayout) rootView, root, containerLayout, progressBar,
          titleText, messageText, actionText, dividerView, footerLayout);
    }
    // Turns the numeric id into a resource name of the form package:type/entry. For example, if
    // the title text is absent, id holds loadingTitleText at the break, and the message ends with
    // that entry's full name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
