/*
 * Gives typed access to the views of the player_panel layout, including a nested subtree exposed
 * as its own ContentBinding rather than as a plain View. inflate creates the tree and passes its
 * root to bind. bind resolves nineteen IDs in a fixed order and hands the content subtree to
 * ContentBinding.bind partway through. It then either constructs the binding or throws, naming the
 * first ID not found. All fields are final and set once, so the binding mirrors the tree as it was
 * at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources.LayoutIds;
import com.dorvobex.iptv.lite.AppResources.ViewIds;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * A nested binding rather than a view; the fields defined by ContentBinding give access to the
   * views under the player_panel_content subtree.
   */
  @NonNull
  public final ContentBinding content;

  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  /**
   * Found by its own ID, so unlike panelLayout it is a distinct descendant and not the root.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  public PlayerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView,
      @NonNull ContentBinding content, @NonNull SkyRoundCornerLayout roundCornerLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout,
      @NonNull ConstraintLayout panelLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.content = content;
    this.roundCornerLayout = roundCornerLayout;
    this.innerLayout = innerLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.panelLayout = panelLayout;
    this.progressBar = progressBar;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing getRoot() in
   * a container.
   */
  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only supplies layout parameters; attachment is
    // handled below.
    View root = inflater.inflate(LayoutIds.player_panel, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPanelBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing; the code
    // after the labeled block relies on this.
    int id;
    missingId: {
      id = ViewIds.player_panel_first_text;
      // findChildViewById searches below the root, never the root itself, so none of these IDs may
      // sit on the root view.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_content;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // binding it on the next step.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The null check above ensures ContentBinding.bind never receives null. Because it runs at
      // this point in the sequence, whatever it does with its own views happens before the later
      // IDs of this layout are checked.
      ContentBinding contentBinding = ContentBinding.bind(content);

      id = ViewIds.player_panel_round_corner;
      SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayout == null) {
        break missingId;
      }

      id = ViewIds.player_panel_inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.player_panel_first_linear;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.player_panel_second_linear;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.player_panel_third_linear;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first seven lookups have succeeded.
      ConstraintLayout panelLayout = (ConstraintLayout) rootView;

      id = ViewIds.player_panel_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.player_panel_first_image;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_second_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_third_image;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_fourth_text;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_fifth_text;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_sixth_text;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_seventh_text;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_eighth_text;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = ViewIds.player_panel_ninth_text;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is passed once as rootView and
      // again as panelLayout, so both fields point to the same view.
      return new PlayerPanelBinding((ConstraintLayout) rootView, firstTextView, contentBinding,
          roundCornerLayout, innerLayout, firstLinearLayout, secondLinearLayout, thirdLinearLayout,
          panelLayout, progressBar, firstImageView, secondImageView, thirdImageView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView, eighthTextView, ninthTextView);
    }
    // Example: everything up to player_panel_progress is found but player_panel_first_image is
    // missing. id still holds player_panel_first_image, the message carries its resource name, and
    // the ten later lookups (two images and eight text views) are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
