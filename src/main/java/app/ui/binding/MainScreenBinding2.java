/*
 * Binds the main screen layout: a ConstraintLayout root with start and end icons, an options bar,
 * a progress bar, a TabLayout with a ViewPager2, a title and subtitle, and an inner content
 * layout. inflate creates the tree and hands its root to bind, which requires all nine children
 * and throws on the first one it cannot find. The binding only holds references; connecting the
 * tabs to the pager, or showing the progress bar, is left to whoever uses these fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorvobex.iptv.lite.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike several sibling bindings, contentLayout here is a separate child found by id, not the
 * root itself.
 */
public final class MainScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final LinearLayoutCompat optionsBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Arguments are stored in the given order with no checks. Two AppCompatImageView and two
   * AppCompatTextView parameters can be swapped without a compile error.
   */
  public MainScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull LinearLayoutCompat optionsBar, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 contentPager,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.optionsBar = optionsBar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes are not applied as layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the screen root, not the parent, is what bind receives. Attaching
    // is done by addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Nine lookups run in this order and the first miss wins. If both the tab layout and the pager
    // are missing, the message names R.id.tab_layout.
    missingId: {
      id = R.id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.options_bar;
      LinearLayoutCompat optionsBar = ViewBindings.findChildViewById(rootView, id);
      if (optionsBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // tabLayout and contentPager are bound separately; nothing in bind ties one to the other.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The title is looked up under main_title_text, while the subtitle uses the plain
      // subtitle_text id.
      id = R.id.main_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout is looked up like any other child, so a layout whose root carries this id
      // but no child does will fail here.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast runs last, after all children are found. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new MainScreenBinding2((ConstraintLayout) rootView, startIcon, endIcon, optionsBar,
          progressBar, tabLayout, contentPager, titleText, subtitleText, contentLayout);
    }
    // The full resource name in the message points at the exact id to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
