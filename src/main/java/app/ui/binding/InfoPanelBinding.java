/*
 * Binds the info panel layout to typed fields. inflate turns the layout resource into a view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each of eight child
 * views by id and builds the binding only when all are found; otherwise it throws with the
 * resource name of the first missing id. The fields are final and set once in the constructor, so
 * a binding keeps the same view objects for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group helper, so setting its visibility applies to the views it references
   * rather than to a view of its own.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView footerText;

  public InfoPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Group infoGroup, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView extraText,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoGroup = infoGroup;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's own layout params and leaves it detached,
    // so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the inflated root; any attaching is done separately by addView below.
    View root = inflater.inflate(AppResources.LayoutIds.infoPanel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.infoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = AppResources.ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new InfoPanelBinding((ConstraintLayout) rootView, titleText, subtitleText, infoGroup,
          valueText, labelText, detailText, extraText, footerText);
    }
    // id still holds the last assigned id, the one whose lookup returned null. For example, a
    // missing subtitle leaves infoSubtitleText, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
