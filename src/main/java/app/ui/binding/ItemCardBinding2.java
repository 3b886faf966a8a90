/*
 * Wraps R.layout.item_card__2 as typed fields for its two images, info row and three text views.
 * The inflate overloads build the tree and call bind. bind searches each child by id in a fixed
 * order, throws for the first one missing, and casts the root to ConstraintLayout for rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

public final class ItemCardBinding2 implements ViewBinding {
  /**
   * The root itself, cast by bind. If the layout's root is not a ConstraintLayout, bind throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoRow;

  /**
   * Found through R.id.itemTitleText, and subtitleText through R.id.itemSubtitleText, so these
   * field names and id names do not line up.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  public ItemCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout infoRow, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.infoRow = infoRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card's root rather than the parent, which is what
    // bind expects. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_card__2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Because id is reassigned before each lookup, a break leaves it at the first missing child.
    // For example, a card lacking iconImage reports that id and never searches infoRow or the text
    // views.
    missingId: {
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ItemCardBinding2((ConstraintLayout) rootView, thumbnailImage, iconImage, infoRow,
          titleText, subtitleText, detailText);
    }
    // Reached only by a break. The resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
