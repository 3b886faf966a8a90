package app.ui.binding;

import A3.b_2;
import A3.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

import u.O_2;
import u.Q_2;

/**
 * Holds the views of R.layout.channel_item. All six looked-up views are required, and
 * contentLayout is the root itself.
 */
public final class ChannelItemBinding3 implements b_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final ImageView iconImage;

  @O_2
  public final ConstraintLayout contentLayout;

  @O_2
  public final TextView titleText;

  @O_2
  public final TextView subtitleText;

  @O_2
  public final View dividerTop;

  @O_2
  public final View dividerBottom;

  public ChannelItemBinding3(@O_2 ConstraintLayout rootView, @O_2 ImageView iconImage,
      @O_2 ConstraintLayout contentLayout, @O_2 TextView titleText,
      @O_2 TextView subtitleText, @O_2 View dividerTop, @O_2 View dividerBottom) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static ChannelItemBinding3 inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ChannelItemBinding3 inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. Attaching happens separately
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ChannelItemBinding3 bind(@O_2 View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.channel_icon_image;
      ImageView iconImage = c_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast sits after the icon lookup. A missing icon is therefore reported as a missing ID
      // even when the root type is also wrong.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.channel_title_text;
      TextView titleText = c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.channel_subtitle_text;
      TextView subtitleText = c_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = c_2.a(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = c_2.a(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // rootView and contentLayout are passed the same object.
      return new ChannelItemBinding3((ConstraintLayout) rootView, iconImage, contentLayout,
          titleText, subtitleText, dividerTop, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
