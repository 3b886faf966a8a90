/*
 * Wraps R.layout.button_panel so its buttons, avatar image, caption and separator are typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind, which finds each required child by id and throws for the first id it cannot find. bind
 * also works on a tree inflated elsewhere. getRoot returns the ConstraintLayout that bind cast
 * from the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

public final class ButtonPanelBinding implements ViewBinding {
  /**
   * The outermost view; cardLayout holds this same object, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Not a separate child: bind fills it with the root itself, so changes made through it also
   * change rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View separator;

  public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout buttonRow,
      @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView captionText, @NonNull View separator) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.avatarImage = avatarImage;
    this.cardLayout = cardLayout;
    this.captionText = captionText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params for, so the root's layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately so the call returns the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if secondaryButton is absent the block stops there, and buttonRow, avatarImage and
    // the rest are never searched.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after four successful lookups.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ButtonPanelBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          buttonRow, avatarImage, cardLayout, captionText, separator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
