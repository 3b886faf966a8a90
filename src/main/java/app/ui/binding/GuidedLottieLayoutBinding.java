/*
 * Gives typed, non-null access to a constraint-based screen with six guidelines, two images, an
 * animation view, a nested content layout and three text views. inflate builds the view tree, adds
 * it to a parent when asked, and passes the root to bind. bind can also be called on a root that
 * was inflated elsewhere. bind fetches each child by id in declaration order and throws at the
 * first missing one. A binding is created only after all thirteen children have been found and the
 * root has been cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * All fields are final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class GuidedLottieLayoutBinding implements ViewBinding {

	/**
	 * Filled by casting rootView itself rather than by an id lookup. getRoot returns this view.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final Guideline topGuideline;

	@NonNull
	public final Guideline bottomGuideline;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final Guideline centerGuideline;

	@NonNull
	public final Guideline insetGuideline;

	@NonNull
	public final ImageView logoImage;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final AppCompatTextView footerText;

	public GuidedLottieLayoutBinding(
		@NonNull ConstraintLayout rootLayout,
		@NonNull Guideline topGuideline,
		@NonNull Guideline bottomGuideline,
		@NonNull Guideline startGuideline,
		@NonNull Guideline endGuideline,
		@NonNull Guideline centerGuideline,
		@NonNull Guideline insetGuideline,
		@NonNull ImageView logoImage,
		@NonNull ImageView iconImage,
		@NonNull LottieAnimationView loadingAnimation,
		@NonNull ConstraintLayout contentLayout,
		@NonNull AppCompatTextView titleText,
		@NonNull AppCompatTextView subtitleText,
		@NonNull AppCompatTextView footerText
	) {

		this.rootLayout = rootLayout;
		this.topGuideline = topGuideline;
		this.bottomGuideline = bottomGuideline;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.centerGuideline = centerGuideline;
		this.insetGuideline = insetGuideline;
		this.logoImage = logoImage;
		this.iconImage = iconImage;
		this.loadingAnimation = loadingAnimation;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {

		return rootLayout;
	}

	/**
	 * Inflates with no parent and no attachment. The root then has no layout params from a parent,
	 * and the caller must add getRoot() to a container itself.
	 */
	@NonNull
	public static GuidedLottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {

		return inflate(inflater, null, false);
	}

	@NonNull
	public static GuidedLottieLayoutBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {

		// attachToParent is not forwarded here. Passing false keeps the inflater from attaching,
		// while the parent, when given, still supplies layout params for the root.
		final View root = inflater.inflate(
			com.dorvobex.iptv.lite.AppResources.LayoutIds.guidedLottieLayout,
			parent,
			false
		);

		// If attachToParent is true, parent must be non-null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * Each lookup searches below rootView for one id and casts the result to the type the layout
	 * is expected to use there. A view of another type under that id fails with ClassCastException
	 * instead of going through missingId.
	 */
	@NonNull
	public static GuidedLottieLayoutBinding bind(@NonNull View rootView) {

		int id;

		// The lookup order decides which id is named when several are absent. For example, with
		// both the top guideline and the logo image missing, the message names only the top
		// guideline's id, because that lookup runs first.
		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieTopGuideline;
		Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (topGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieBottomGuideline;
		Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (bottomGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieStartGuideline;
		Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (startGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieEndGuideline;
		Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (endGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieCenterGuideline;
		Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (centerGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieInsetGuideline;
		Guideline insetGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

		if (insetGuideline == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieLogoImage;
		ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

		if (logoImage == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieIconImage;
		ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

		if (iconImage == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieLoadingAnimation;
		LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);

		if (loadingAnimation == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieContentLayout;
		// This nested ConstraintLayout is found by id and is a different view from the root that
		// getRoot returns.
		ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

		if (contentLayout == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieTitleText;
		AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (titleText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieSubtitleText;
		AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (subtitleText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.lottieFooterText;
		AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

		if (footerText == null) {
			return missingId(rootView, id);
		}

		// The root is cast only here, after every child lookup has passed. A root that is not a
		// ConstraintLayout therefore surfaces as ClassCastException only when all thirteen ids
		// were found.
		return new GuidedLottieLayoutBinding(
			(ConstraintLayout) rootView,
			topGuideline,
			bottomGuideline,
			startGuideline,
			endGuideline,
			centerGuideline,
			insetGuideline,
			logoImage,
			iconImage,
			loadingAnimation,
			contentLayout,
			titleText,
			subtitleText,
			footerText
		);
	}

	/**
	 * Never returns normally. The binding return type exists only so that bind can end each
	 * failure branch with return missingId(...).
	 */
	@NonNull
	private static GuidedLottieLayoutBinding missingId(@NonNull View rootView, int id) {

		// getResourceName turns the int id into its package:type/entry name so the message is
		// readable. An id these resources do not know makes this call throw instead.
		final String missingId = rootView
			.getResources()
			.getResourceName(id);

		// The failure is raised as a NullPointerException, naming the id that could not be
		// resolved.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
