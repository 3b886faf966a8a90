/*
 * Wraps R.layout.guideline_screen, exposing its guidelines, images, text views, layouts, episode
 * grid and an included control bar as typed final fields. Both inflate overloads build the tree
 * and pass its root to bind. bind looks up every required child by id, wraps the included control
 * bar in its own PlayerInfoBinding, and throws naming the first id that is missing. The root
 * ConstraintLayout is stored twice, as rootView and as overlayLayout, so both fields and getRoot
 * refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.R;

public final class GuidelineScreenBinding implements ViewBinding {
  /**
   * Same object as overlayLayout; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: it is built by PlayerInfoBinding.bind from the view found under
   * R.id.controlBar, and that layout's children are reached through it.
   */
  @NonNull
  public final PlayerInfoBinding controlBar;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * The five guidelines are invisible constraint anchors inside the root, yet bind still requires
   * each one to be present.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView yearText;

  @NonNull
  public final AppCompatTextView genreText;

  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalGridView episodeGrid;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Assigns each handle without checks. bind passes the same root for rootView and overlayLayout;
   * a direct caller passing different views gets fields that no longer match what bind produces.
   */
  public GuidelineScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerInfoBinding controlBar, @NonNull ConstraintLayout overlayLayout,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineCenter, @NonNull AppCompatImageView logoImage,
      @NonNull ShapeableImageView coverImage, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout actionLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView yearText,
      @NonNull AppCompatTextView genreText, @NonNull View divider,
      @NonNull HorizontalGridView episodeGrid, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.overlayLayout = overlayLayout;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.yearText = yearText;
    this.genreText = genreText;
    this.divider = divider;
    this.episodeGrid = episodeGrid;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation so that the call returns the layout's root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.guideline_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves the id of the
    // first missing view for the message below, and later views are not searched.
    missingId: {
      id = R.id.controlBar;
      View controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }
      // The include is bound right after its lookup. Any exception from PlayerInfoBinding.bind
      // propagates from here, before the root's other children are checked.
      PlayerInfoBinding bindingControlBar = PlayerInfoBinding.bind(controlBar);

      // Throws ClassCastException when the root is not a ConstraintLayout. No id is involved in
      // that failure, so it bypasses the missing-id message.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // Searched by R.id.detailLogoImage although the field is logoImage. Renaming either the
      // field or the id means updating this lookup.
      id = R.id.detailLogoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Title and subtitle use the detail-prefixed ids, so these field names do not match the id
      // names.
      id = R.id.detailTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.yearText;
      AppCompatTextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.genreText;
      AppCompatTextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // bind only finds the grid; it sets no adapter on it.
      id = R.id.episodeGrid;
      HorizontalGridView episodeGrid = ViewBindings.findChildViewById(rootView, id);
      if (episodeGrid == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // overlayLayout is passed twice, once as the root and once as its own field.
      return new GuidelineScreenBinding(overlayLayout, bindingControlBar, overlayLayout,
          guidelineTop, guidelineBottom, guidelineStart, guidelineEnd, guidelineCenter, logoImage,
          coverImage, infoLayout, actionLayout, titleText, subtitleText, descriptionText, ratingText,
          yearText, genreText, divider, episodeGrid, footerLayout);
    }
    // getResourceName gives the full package:type/name form of id, so the message points to the
    // exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
