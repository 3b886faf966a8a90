/*
 * Both inflate overloads inflate R.layout.dashboard_screen and hand its root to bind. bind walks
 * the required ids in a fixed order: player views, text views, grid and images, then the three
 * included bars, then panels and header and footer text. Each included bar is bound by its own
 * binding class right after its view is found. The root ConstraintLayout is stored both as
 * rootView and as controlsLayout. A missing view stops the walk with a NullPointerException naming
 * its resource id.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

/**
 * Typed handles to the views of R.layout.dashboard_screen, found once by bind so callers skip
 * repeated lookups. Every field is non-null because bind throws instead of building a binding with
 * a view missing. bottomBar, topBar and sideBar are nested bindings of included layouts, not plain
 * views.
 */
public final class PlayerScreenBinding2 implements ViewBinding {
  /**
   * Shared with controlsLayout: bind casts the root once for that field and again here, and both
   * refer to the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bluePlayer and playerView are separate required views; bind fails if the layout lacks either
   * one.
   */
  @NonNull
  public final BluePlayerView bluePlayer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  /**
   * Not a child lookup: it holds the root, so any change made through it also changes rootView.
   */
  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HorizontalGridView channelGrid;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView nextImage;

  /**
   * The three bars are bindings of included layouts, each of a different class. Their children are
   * reached through these objects, because bind here searches only for each include's own id.
   */
  @NonNull
  public final PlayerInfoBinding bottomBar;

  @NonNull
  public final MovieInfoBinding topBar;

  @NonNull
  public final ItemDetailBinding sideBar;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  /**
   * Takes the views without checks. Only bind sets rootView and controlsLayout to the same root
   * taken from one inflated tree.
   */
  public PlayerScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull BluePlayerView bluePlayer,
      @NonNull View overlayView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView durationText,
      @NonNull ConstraintLayout controlsLayout, @NonNull PlayerView playerView,
      @NonNull ConstraintLayout contentLayout, @NonNull HorizontalGridView channelGrid,
      @NonNull ImageView logoImage, @NonNull ImageView thumbImage, @NonNull ImageView posterImage,
      @NonNull ImageView backImage, @NonNull ImageView nextImage,
      @NonNull PlayerInfoBinding bottomBar, @NonNull MovieInfoBinding topBar,
      @NonNull ItemDetailBinding sideBar, @NonNull ImageView menuImage,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel,
      @NonNull LinearLayout rightPanel, @NonNull LinearLayout bottomPanel,
      @NonNull TextView headerText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.bluePlayer = bluePlayer;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
    this.contentLayout = contentLayout;
    this.channelGrid = channelGrid;
    this.logoImage = logoImage;
    this.thumbImage = thumbImage;
    this.posterImage = posterImage;
    this.backImage = backImage;
    this.nextImage = nextImage;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.sideBar = sideBar;
    this.menuImage = menuImage;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped because there is no container to
    // build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.dashboard_screen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id tracks the lookup in progress, so a break leaves the first missing id. For example, a
    // layout lacking timeText reports that id and never searches durationText or anything after
    // it.
    missingId: {
      id = R.id.bluePlayer;
      BluePlayerView bluePlayer = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root cast happens partway through. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first six lookups succeed.
      ConstraintLayout controlsLayout = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.channelGrid;
      HorizontalGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelGrid == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Each include is bound right after its lookup. An exception from a nested bind propagates
      // before later ids such as topBar and menuImage are searched.
      PlayerInfoBinding bindingBottomBar = PlayerInfoBinding.bind(bottomBar);

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      MovieInfoBinding bindingTopBar = MovieInfoBinding.bind(topBar);

      id = R.id.sideBar;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }
      ItemDetailBinding bindingSideBar = ItemDetailBinding.bind(sideBar);

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.centerPanel;
      LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast again here for rootView; the same object is already in controlsLayout.
      return new PlayerScreenBinding2((ConstraintLayout) rootView, bluePlayer, overlayView,
          titleText, subtitleText, timeText, durationText, controlsLayout, playerView, contentLayout,
          channelGrid, logoImage, thumbImage, posterImage, backImage, nextImage, bindingBottomBar,
          bindingTopBar, bindingSideBar, menuImage, leftPanel, centerPanel, rightPanel, bottomPanel,
          headerText, footerText);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
