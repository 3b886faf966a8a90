/*
 * Holds typed references to the views of the player_controller_vlc layout, so callers can reach
 * each one without repeated id lookups. Callers get an instance through inflate, which builds the
 * layout and then calls bind, or through bind directly on a root that is already inflated. bind
 * looks up every required id under the root in a fixed order and builds the object only once all
 * lookups succeed. The first missing id stops it with a NullPointerException that names that
 * resource. Every reference is final after construction, so the binding stays tied to the view
 * tree it was made from.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only ways to
 * get an instance.
 */
public final class PlayerControllerVlcBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds a view that bind found by its id under the root. None is
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgressBar;

  @NonNull
  public final FrameLayout btnBackVlc;

  @NonNull
  public final ImageView btnFastForward;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ConstraintLayout clBottomBtns;

  @NonNull
  public final ConstraintLayout clNavigationControlVlc;

  /**
   * Typed as Guideline, so bind's lookup only accepts a view of that class under this id.
   */
  @NonNull
  public final Guideline horiGuideline;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FrameLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutVlcIncludeController;

  @NonNull
  public final LinearLayout llAdjustIndicatorWrapper;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns the root itself here
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rlInfoVlcPlayer;

  @NonNull
  public final TextView seekDuration;

  @NonNull
  public final TextView seekPosition;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Typed as plain View, so callers only get View methods on it and spaceRight unless they cast.
   */
  @NonNull
  public final View spaceLeft;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final TextView textMediaInfoVlc;

  @NonNull
  public final TextView textMediaNameVlc;

  @NonNull
  public final TextView textMediaTypeVlc;

  @NonNull
  public final TextView txtAspectRatioVlc;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtMenu;

  /**
   * Stores its arguments without checks; it relies on bind having already rejected any null lookup
   * result.
   */
  private PlayerControllerVlcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustIcon, @NonNull ProgressBar adjustProgressBar,
      @NonNull FrameLayout btnBackVlc, @NonNull ImageView btnFastForward,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlayPause, @NonNull ImageView btnPrevious,
      @NonNull ImageView btnRewind, @NonNull ConstraintLayout clBottomBtns,
      @NonNull ConstraintLayout clNavigationControlVlc, @NonNull Guideline horiGuideline,
      @NonNull ImageView imgExit, @NonNull ImageView imgMenu, @NonNull LinearLayout layoutInfo,
      @NonNull FrameLayout layoutMenu, @NonNull LinearLayout layoutVlcIncludeController,
      @NonNull LinearLayout llAdjustIndicatorWrapper, @NonNull ConstraintLayout rlInfoVlcPlayer,
      @NonNull TextView seekDuration, @NonNull TextView seekPosition,
      @NonNull AppCompatSeekBar seekbar, @NonNull View spaceLeft, @NonNull View spaceRight,
      @NonNull TextView textMediaInfoVlc, @NonNull TextView textMediaNameVlc,
      @NonNull TextView textMediaTypeVlc, @NonNull TextView txtAspectRatioVlc,
      @NonNull TextView txtDivider, @NonNull TextView txtExit, @NonNull TextView txtMenu) {
    this.rootView = rootView;
    this.adjustIcon = adjustIcon;
    this.adjustProgressBar = adjustProgressBar;
    this.btnBackVlc = btnBackVlc;
    this.btnFastForward = btnFastForward;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.clBottomBtns = clBottomBtns;
    this.clNavigationControlVlc = clNavigationControlVlc;
    this.horiGuideline = horiGuideline;
    this.imgExit = imgExit;
    this.imgMenu = imgMenu;
    this.layoutInfo = layoutInfo;
    this.layoutMenu = layoutMenu;
    this.layoutVlcIncludeController = layoutVlcIncludeController;
    this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
    this.rlInfoVlcPlayer = rlInfoVlcPlayer;
    this.seekDuration = seekDuration;
    this.seekPosition = seekPosition;
    this.seekbar = seekbar;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.textMediaInfoVlc = textMediaInfoVlc;
    this.textMediaNameVlc = textMediaNameVlc;
    this.textMediaTypeVlc = textMediaTypeVlc;
    this.txtAspectRatioVlc = txtAspectRatioVlc;
    this.txtDivider = txtDivider;
    this.txtExit = txtExit;
    this.txtMenu = txtMenu;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is left detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static PlayerControllerVlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllerVlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; the view is
    // attached below through addView, and only when asked.
    View root = inflater.inflate(R.layout.player_controller_vlc, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids, so a returned binding always
    // has every field set.
    return bind(root);
  }

  /**
   * Can be used on a view tree built elsewhere. It checks the same ids in the same order as the
   * fields, then reuses the root itself for rlInfoVlcPlayer.
   */
  @NonNull
  public static PlayerControllerVlcBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Only a break leaves this block without returning, so the code after it runs only when a
    // lookup failed. For example, if btn_next and seekbar are both absent, btn_next is checked
    // fifth and the break happens there, so only btn_next is named; seekbar would be reported only
    // once btn_next exists.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id of the view that was not
      // found.
      id = R.id.adjustIcon;
      ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustIcon == null) {
        break missingId;
      }

      id = R.id.adjustProgressBar;
      ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgressBar == null) {
        break missingId;
      }

      id = R.id.btn_back_vlc;
      FrameLayout btnBackVlc = ViewBindings.findChildViewById(rootView, id);
      if (btnBackVlc == null) {
        break missingId;
      }

      id = R.id.btn_fastForward;
      ImageView btnFastForward = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForward == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_playPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.cl_bottom_btns;
      ConstraintLayout clBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBtns == null) {
        break missingId;
      }

      id = R.id.cl_navigation_control_vlc;
      ConstraintLayout clNavigationControlVlc = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationControlVlc == null) {
        break missingId;
      }

      id = R.id.horiGuideline;
      Guideline horiGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horiGuideline == null) {
        break missingId;
      }

      id = R.id.imgExit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      FrameLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutVlcIncludeController;
      LinearLayout layoutVlcIncludeController = ViewBindings.findChildViewById(rootView, id);
      if (layoutVlcIncludeController == null) {
        break missingId;
      }

      id = R.id.llAdjustIndicatorWrapper;
      LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustIndicatorWrapper == null) {
        break missingId;
      }

      // No lookup or null check here because this is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlInfoVlcPlayer = (ConstraintLayout) rootView;

      id = R.id.seek_duration;
      TextView seekDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekDuration == null) {
        break missingId;
      }

      id = R.id.seek_position;
      TextView seekPosition = ViewBindings.findChildViewById(rootView, id);
      if (seekPosition == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.space_left;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.text_media_info_vlc;
      TextView textMediaInfoVlc = ViewBindings.findChildViewById(rootView, id);
      if (textMediaInfoVlc == null) {
        break missingId;
      }

      id = R.id.text_media_name_vlc;
      TextView textMediaNameVlc = ViewBindings.findChildViewById(rootView, id);
      if (textMediaNameVlc == null) {
        break missingId;
      }

      id = R.id.text_media_type_vlc;
      TextView textMediaTypeVlc = ViewBindings.findChildViewById(rootView, id);
      if (textMediaTypeVlc == null) {
        break missingId;
      }

      id = R.id.txt_aspect_ratio_vlc;
      TextView txtAspectRatioVlc = ViewBindings.findChildViewById(rootView, id);
      if (txtAspectRatioVlc == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txtMenu;
      TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null views; the root is cast again for the
      // rootView argument.
      return new PlayerControllerVlcBinding((ConstraintLayout) rootView, adjustIcon,
          adjustProgressBar, btnBackVlc, btnFastForward, btnNext, btnPlayPause, btnPrevious,
          btnRewind, clBottomBtns, clNavigationControlVlc, horiGuideline, imgExit, imgMenu,
          layoutInfo, layoutMenu, layoutVlcIncludeController, llAdjustIndicatorWrapper,
          rlInfoVlcPlayer, seekDuration, seekPosition, seekbar, spaceLeft, spaceRight,
          textMediaInfoVlc, textMediaNameVlc, textMediaTypeVlc, txtAspectRatioVlc, txtDivider,
          txtExit, txtMenu);
    }
    // Turns the numeric id into its full resource name, so the message reads as a name such as the
    // package, type and entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null return, so callers never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
