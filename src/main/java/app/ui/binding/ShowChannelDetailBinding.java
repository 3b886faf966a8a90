/*
 * Holds the root and three views of the channel detail screen: the remaining-time group, its label
 * and the progress seek bar. inflate creates the layout and passes its root to bind, which looks
 * each view up by id and builds the only kind of instance callers get; the public fields are then
 * read directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorvobex.iptv.lite.R;

/**
 * Binding for activity_show_channel_detail: the remaining-time group, its label and the
 * programme's progress bar.
 */
public final class ShowChannelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupRemainingProgramme;

  @NonNull
  public final TextView labelThirtySix;

  @NonNull
  public final SeekBar seekBarTwo;

  private ShowChannelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRemainingProgramme, @NonNull TextView labelThirtySix,
      @NonNull SeekBar seekBarTwo) {
    this.rootView = rootView;
    this.groupRemainingProgramme = groupRemainingProgramme;
    this.labelThirtySix = labelThirtySix;
    this.seekBarTwo = seekBarTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; when attachToParent is true the root is added just below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the layout lacks. */
  @NonNull
  public static ShowChannelDetailBinding bind(@NonNull View rootView) {
    // Views are checked in field order, so with two ids missing the error names the group's id
    // first.
    Group group = rootView.findViewById(R.id.show_channel_detail_group_remaining);
    if (group == null) {
      throw new NullPointerException("Missing required view with ID: show_channel_detail_group_remaining");
    }
    TextView label = rootView.findViewById(R.id.show_channel_detail_label_remaining);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: show_channel_detail_label_remaining");
    }
    SeekBar seekBar = rootView.findViewById(R.id.show_channel_detail_seek_bar_progress);
    if (seekBar == null) {
      throw new NullPointerException("Missing required view with ID: show_channel_detail_seek_bar_progress");
    }
    // The root must be a ConstraintLayout; a layout with any other root type fails this cast with
    // ClassCastException.
    return new ShowChannelDetailBinding((ConstraintLayout) rootView, group, label, seekBar);
  }
}
