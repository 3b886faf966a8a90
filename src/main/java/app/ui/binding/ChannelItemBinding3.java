/*
 * Holds typed references to the views of one row layout: an icon, a title and a subtitle text, two
 * dividers, and the root cast to ConstraintLayout. Both inflate overloads build the view tree and
 * hand its root to bind. A caller that already has a row view, for example a recycled one, calls
 * bind directly. bind looks up every required child and throws if any is absent, so a returned
 * binding never holds a null view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvobex.iptv.lite.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChannelItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stores the views as given with no checks; only bind guarantees that each one was actually
   * found under the root.
   */
  public ChannelItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parent-specific layout
    // params. attachToRoot stays false so that inflate returns the row root rather than the
    // parent, which is the view bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.parental_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding3 bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always holds the last id looked up. If the icon is present but the title is absent, id is
    // R.id.channel_title_text when the block is left, and the exception names that view.
    missingId: {
      id = R.id.channel_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.channel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.channel_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new ChannelItemBinding3((ConstraintLayout) rootView, iconImage, contentLayout,
          titleText, subtitleText, dividerTop, dividerBottom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. The label and
    // this local may share the name missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
