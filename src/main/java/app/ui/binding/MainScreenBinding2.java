package app.ui.binding;

import A3.b_2;
import A3.c_2;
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

import u.O_2;
import u.Q_2;

/**
 * Holds the ten views of R.layout.main_screen. Every lookup is required, so bind either fills
 * every field or throws.
 */
public final class MainScreenBinding2 implements b_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final AppCompatImageView startIcon;

  @O_2
  public final AppCompatImageView endIcon;

  @O_2
  public final LinearLayoutCompat optionsBar;

  @O_2
  public final ProgressBar progressBar;

  @O_2
  public final TabLayout tabLayout;

  @O_2
  public final ViewPager2 contentPager;

  @O_2
  public final AppCompatTextView titleText;

  @O_2
  public final AppCompatTextView subtitleText;

  @O_2
  public final ConstraintLayout contentLayout;

  public MainScreenBinding2(@O_2 ConstraintLayout rootView,
      @O_2 AppCompatImageView startIcon, @O_2 AppCompatImageView endIcon,
      @O_2 LinearLayoutCompat optionsBar, @O_2 ProgressBar progressBar,
      @O_2 TabLayout tabLayout, @O_2 ViewPager2 contentPager,
      @O_2 AppCompatTextView titleText, @O_2 AppCompatTextView subtitleText,
      @O_2 ConstraintLayout contentLayout) {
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
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static MainScreenBinding2 inflate(@O_2 LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @O_2
  public static MainScreenBinding2 inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. Attaching happens separately
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static MainScreenBinding2 bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = R.id.start_icon;
      AppCompatImageView startIcon = c_2.a(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIcon = c_2.a(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.options_bar;
      LinearLayoutCompat optionsBar = c_2.a(rootView, id);
      if (optionsBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = c_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPager = c_2.a(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.main_title_text;
      AppCompatTextView titleText = c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = c_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = c_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when no view is missing.
      return new MainScreenBinding2((ConstraintLayout) rootView, startIcon, endIcon, optionsBar,
          progressBar, tabLayout, contentPager, titleText, subtitleText, contentLayout);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
