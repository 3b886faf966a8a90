/*
 * Wraps the include_controller_player_button_vlc layout, whose ConstraintLayout root holds five
 * player controls: aspect, audio track, subtitle track, switch player and video track. Each
 * control is a FrameLayout with its own ImageView icon and TextView label. inflate creates the
 * tree and hands it to bind, which resolves all fifteen child views in a fixed order before
 * calling the private constructor. If any one is missing, bind throws a NullPointerException
 * naming that id instead of returning a partly filled binding. Callers read the public final
 * fields directly; none of them change after construction.
 */
package com.jaldevan.android.vlcplayer.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldevan.android.vlcplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IncludeControllerPlayerButtonVlcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five FrameLayout fields are the control containers. Each is paired with the ImageView that
   * follows it and with the matching txt field below.
   */
  @NonNull
  public final FrameLayout btnAspect;

  @NonNull
  public final ImageView btnAspectIcon;

  @NonNull
  public final FrameLayout btnAudioTrack;

  @NonNull
  public final ImageView btnAudioTrackIcon;

  @NonNull
  public final FrameLayout btnSubtitleTrack;

  @NonNull
  public final ImageView btnSubtitleTrackIcon;

  @NonNull
  public final FrameLayout btnSwitchtoplayer;

  @NonNull
  public final ImageView btnSwitchtoplayerIcon;

  @NonNull
  public final FrameLayout btnVideoTrack;

  @NonNull
  public final ImageView btnVideoTrackIcon;

  /**
   * The labels are looked up by camelCase ids such as R.id.txtAspect, while the containers and
   * icons use snake_case ids such as R.id.btn_aspect.
   */
  @NonNull
  public final TextView txtAspect;

  @NonNull
  public final TextView txtAudioTrack;

  @NonNull
  public final TextView txtSubtitleTrack;

  @NonNull
  public final TextView txtSwitchPlayer;

  @NonNull
  public final TextView txtVideoTrack;

  /**
   * Private, so the only way to get an instance is through bind or inflate, and that path
   * guarantees every argument is non-null.
   */
  private IncludeControllerPlayerButtonVlcBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAspect, @NonNull ImageView btnAspectIcon,
      @NonNull FrameLayout btnAudioTrack, @NonNull ImageView btnAudioTrackIcon,
      @NonNull FrameLayout btnSubtitleTrack, @NonNull ImageView btnSubtitleTrackIcon,
      @NonNull FrameLayout btnSwitchtoplayer, @NonNull ImageView btnSwitchtoplayerIcon,
      @NonNull FrameLayout btnVideoTrack, @NonNull ImageView btnVideoTrackIcon,
      @NonNull TextView txtAspect, @NonNull TextView txtAudioTrack,
      @NonNull TextView txtSubtitleTrack, @NonNull TextView txtSwitchPlayer,
      @NonNull TextView txtVideoTrack) {
    this.rootView = rootView;
    this.btnAspect = btnAspect;
    this.btnAspectIcon = btnAspectIcon;
    this.btnAudioTrack = btnAudioTrack;
    this.btnAudioTrackIcon = btnAudioTrackIcon;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnSubtitleTrackIcon = btnSubtitleTrackIcon;
    this.btnSwitchtoplayer = btnSwitchtoplayer;
    this.btnSwitchtoplayerIcon = btnSwitchtoplayerIcon;
    this.btnVideoTrack = btnVideoTrack;
    this.btnVideoTrackIcon = btnVideoTrackIcon;
    this.txtAspect = txtAspect;
    this.txtAudioTrack = txtAudioTrack;
    this.txtSubtitleTrack = txtSubtitleTrack;
    this.txtSwitchPlayer = txtSwitchPlayer;
    this.txtVideoTrack = txtVideoTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeControllerPlayerButtonVlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeControllerPlayerButtonVlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the explicit addView call so
    // that it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_controller_player_button_vlc, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeControllerPlayerButtonVlcBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Only the first missing view is reported. For example, if both btn_audio_track_icon and
    // txtAspect are absent, the lookup stops at btn_audio_track_icon and that name appears in the
    // exception.
    missingId: {
      id = R.id.btn_aspect;
      FrameLayout btnAspect = ViewBindings.findChildViewById(rootView, id);
      if (btnAspect == null) {
        break missingId;
      }

      id = R.id.btn_aspect_icon;
      ImageView btnAspectIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectIcon == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      FrameLayout btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btn_audio_track_icon;
      ImageView btnAudioTrackIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrackIcon == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_track;
      FrameLayout btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_track_icon;
      ImageView btnSubtitleTrackIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrackIcon == null) {
        break missingId;
      }

      id = R.id.btn_switchtoplayer;
      FrameLayout btnSwitchtoplayer = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchtoplayer == null) {
        break missingId;
      }

      id = R.id.btn_switchtoplayer_icon;
      ImageView btnSwitchtoplayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchtoplayerIcon == null) {
        break missingId;
      }

      id = R.id.btn_video_track;
      FrameLayout btnVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTrack == null) {
        break missingId;
      }

      id = R.id.btn_video_track_icon;
      ImageView btnVideoTrackIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTrackIcon == null) {
        break missingId;
      }

      // From here the lookups switch to the labels. They follow the container and icon lookups, so
      // a missing container or icon is always reported ahead of a missing label.
      id = R.id.txtAspect;
      TextView txtAspect = ViewBindings.findChildViewById(rootView, id);
      if (txtAspect == null) {
        break missingId;
      }

      id = R.id.txtAudioTrack;
      TextView txtAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioTrack == null) {
        break missingId;
      }

      id = R.id.txtSubtitleTrack;
      TextView txtSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.txtSwitchPlayer;
      TextView txtSwitchPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.txtVideoTrack;
      TextView txtVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTrack == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new IncludeControllerPlayerButtonVlcBinding((ConstraintLayout) rootView, btnAspect,
          btnAspectIcon, btnAudioTrack, btnAudioTrackIcon, btnSubtitleTrack, btnSubtitleTrackIcon,
          btnSwitchtoplayer, btnSwitchtoplayerIcon, btnVideoTrack, btnVideoTrackIcon, txtAspect,
          txtAudioTrack, txtSubtitleTrack, txtSwitchPlayer, txtVideoTrack);
    }
    // getResourceName converts the id of the failed lookup into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
