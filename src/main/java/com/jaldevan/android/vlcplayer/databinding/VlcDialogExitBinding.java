/*
 * Binds the vlc_dialog_exit layout, a FrameLayout root with four TextView children, and exposes
 * those children as fields. inflate builds the layout and calls bind. bind looks up the ids in the
 * order btn_no, btn_yes, text_exit, text_header and builds the binding only when all four are
 * present.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VlcDialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four TextView fields are set once by the constructor, from views bind found by id, so none
   * of them is null.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textHeader;

  private VlcDialogExitBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView textExit, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.textExit = textExit;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlcDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; if attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.vlc_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlcDialogExitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block exits early at the first view that is missing. For example, if btn_yes and
    // text_header are both absent, id is R.id.btn_yes at the break, and only that name is
    // reported.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.text_exit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new VlcDialogExitBinding((FrameLayout) rootView, btnNo, btnYes, textExit, textHeader);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
