package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the loading layout. rootView and root hold the same object, the inflated top view.
 */
public final class LoadingBinding2 implements A3.b_2 {
  @u.O_2 public final ConstraintLayout rootView;

  @u.O_2 public final ConstraintLayout root;

  @u.O_2 public final ConstraintLayout containerLayout;

  @u.O_2 public final ProgressBar progressBar;

  @u.O_2 public final AppCompatTextView titleText;

  @u.O_2 public final AppCompatTextView messageText;

  @u.O_2 public final AppCompatTextView actionText;

  @u.O_2 public final View dividerView;

  @u.O_2 public final ConstraintLayout footerLayout;

  public LoadingBinding2(@u.O_2 ConstraintLayout rootView, @u.O_2 ConstraintLayout root,
      @u.O_2 ConstraintLayout containerLayout, @u.O_2 ProgressBar progressBar,
      @u.O_2 AppCompatTextView titleText, @u.O_2 AppCompatTextView messageText,
      @u.O_2 AppCompatTextView actionText, @u.O_2 View dividerView,
      @u.O_2 ConstraintLayout footerLayout) {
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
  @u.O_2
  public ConstraintLayout getRoot() {
    // Returns rootView. root would return the same object.
    return rootView;
  }

  @u.O_2
  public static LoadingBinding2 inflate(@u.O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u.O_2
  public static LoadingBinding2 inflate(@u.O_2 LayoutInflater inflater,
      @u.Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u.O_2
  public static LoadingBinding2 bind(@u.O_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a top view that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported. It needs no null check because it
      // is rootView itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.containerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) A3.c_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loadingProgressBar;
      ProgressBar progressBar = (ProgressBar) A3.c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loadingTitleText;
      AppCompatTextView titleText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.messageText;
      AppCompatTextView messageText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.actionText;
      AppCompatTextView actionText = (AppCompatTextView) A3.c_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.loadingDivider;
      // Kept as an untyped View, so any view class at this id is accepted.
      View dividerView = A3.c_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.dorvobex.iptv.lite.AppResources.ViewIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) A3.c_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The first two arguments are the same root view.
      return new LoadingBinding2((ConstraintLayout) rootView, root, containerLayout, progressBar,
          titleText, messageText, actionText, dividerView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
