/*
 * Gives typed access to the views of the guideline overlay layout: a root ConstraintLayout with
 * two guidelines, three images, a progress bar and two text and label pairs. Both inflate
 * overloads build the layout from AppResources.LayoutIds.guideline_overlay and pass its top view
 * to bind. bind looks up each child by id in field order and hands the references to the
 * constructor. The object stores only those references in public final fields and keeps no other
 * state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

/**
 * The public constructor checks nothing at run time, so views taken from another layout would be
 * accepted; bind is the path that verifies them.
 */
public final class GuidelineOverlayBinding implements ViewBinding {
@NonNull public final ConstraintLayout root;
/**
 * Holds the same object as root, since bind casts rootView for both parameters.
 */
@NonNull public final ConstraintLayout rootLayout;
@NonNull public final Guideline startGuideline;
@NonNull public final Guideline endGuideline;
@NonNull public final ImageView firstImage;
@NonNull public final ImageView secondImage;
@NonNull public final ImageView thirdImage;
@NonNull public final ProgressBar progressBar;
@NonNull public final AppCompatTextView titleText;
@NonNull public final TextView titleLabel;
@NonNull public final AppCompatTextView subtitleText;
@NonNull public final TextView subtitleLabel;

public GuidelineOverlayBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
@NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
@NonNull ImageView firstImage, @NonNull ImageView secondImage,
@NonNull ImageView thirdImage, @NonNull ProgressBar progressBar,
@NonNull AppCompatTextView titleText, @NonNull TextView titleLabel,
@NonNull AppCompatTextView subtitleText, @NonNull TextView subtitleLabel) {
this.root = root;
this.rootLayout = rootLayout;
this.startGuideline = startGuideline;
this.endGuideline = endGuideline;
this.firstImage = firstImage;
this.secondImage = secondImage;
this.thirdImage = thirdImage;
this.progressBar = progressBar;
this.titleText = titleText;
this.titleLabel = titleLabel;
this.subtitleText = subtitleText;
this.subtitleLabel = subtitleLabel;
}

@Override public @NonNull ConstraintLayout getRoot() { return root; }

/**
 * With no parent, the inflater drops the layout params of the layout's top element and nothing is
 * attached, so the caller must place getRoot itself.
 */
public static @NonNull GuidelineOverlayBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static @NonNull GuidelineOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// attachToRoot stays false so the inflater returns the layout's own top view, which bind needs,
// rather than the parent; the parent only supplies fitting layout params.
View root = inflater.inflate(AppResources.LayoutIds.guideline_overlay, parent, false);
// When attachToParent is true, parent must be non-null, since addView is called on it directly.
if (attachToParent) parent.addView(root);
return bind(root);
}

public static @NonNull GuidelineOverlayBinding bind(@NonNull View rootView) {
// Set before each lookup, so after a break it still holds the id that was not found.
int id;
// Leaving this block means the view with the current id is missing.
missingId: {
// This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
// ClassCastException instead of the missing-view message.
ConstraintLayout rootLayout = (ConstraintLayout) rootView;

id = AppResources.ViewIds.overlay_start_guideline;
Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
if (startGuideline == null) break missingId;

id = AppResources.ViewIds.overlay_end_guideline;
Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
if (endGuideline == null) break missingId;

id = AppResources.ViewIds.overlay_first_image;
ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
// Lookups stop at the first miss: if both the first image and the progress bar are absent, the
// message names only the first image's id.
if (firstImage == null) break missingId;

id = AppResources.ViewIds.overlay_second_image;
ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
if (secondImage == null) break missingId;

id = AppResources.ViewIds.overlay_third_image;
ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
if (thirdImage == null) break missingId;

id = AppResources.ViewIds.overlay_progress_bar;
ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
if (progressBar == null) break missingId;

id = AppResources.ViewIds.overlay_title_text;
AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) break missingId;

id = AppResources.ViewIds.overlay_title_label;
TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
if (titleLabel == null) break missingId;

id = AppResources.ViewIds.overlay_subtitle_text;
AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
if (subtitleText == null) break missingId;

id = AppResources.ViewIds.overlay_subtitle_label;
TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
if (subtitleLabel == null) break missingId;

return new GuidelineOverlayBinding((ConstraintLayout) rootView, rootLayout, startGuideline, endGuideline,
firstImage, secondImage, thirdImage, progressBar,
titleText, titleLabel, subtitleText, subtitleLabel);
}
// getResourceName gives the full name, with package, type and entry, for the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
