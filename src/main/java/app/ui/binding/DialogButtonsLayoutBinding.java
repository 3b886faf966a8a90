/*
 * Gives typed, non-null access to the views of a dialog layout: two buttons, a button bar and
 * three text views. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up each child by resource id in a fixed order and throws through
 * missingId at the first one that is absent. A binding therefore exists only once every reference
 * has been resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsLayoutBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootFrame;

	@NonNull
	public final Button positiveButton;

	@NonNull
	public final Button negativeButton;

	/**
	 * When built by bind, this is the same FrameLayout object as rootFrame, because bind passes
	 * the root for both parameters, so changes made through either field affect one view.
	 */
	@NonNull
	public final FrameLayout buttonFrame;

	@NonNull
	public final LinearLayoutCompat buttonBar;

	@NonNull
	public final TextView messageText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView footerText;

	public DialogButtonsLayoutBinding(
		@NonNull FrameLayout rootFrame,
		@NonNull Button positiveButton,
		@NonNull Button negativeButton,
		@NonNull FrameLayout buttonFrame,
		@NonNull LinearLayoutCompat buttonBar,
		@NonNull TextView messageText,
		@NonNull TextView titleText,
		@NonNull TextView footerText
	) {
		this.rootFrame = rootFrame;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.buttonFrame = buttonFrame;
		this.buttonBar = buttonBar;
		this.messageText = messageText;
		this.titleText = titleText;
		this.footerText = footerText;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootFrame;
	}

	@NonNull
	public static DialogButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogButtonsLayoutBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// The inflater is always given false. The parent, when present, only lets it build layout
		// params for the root, and the addView call below does any attaching.
		final View root = inflater.inflate(
			com.dorvobex.iptv.lite.AppResources.LayoutIds.dialogButtonsLayout,
			parent,
			false
		);

		// A true flag with a null parent makes addView run on null and throw a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * The casts assume the layout declares each id on a view of the matching type. A view of
	 * another type under that id fails with ClassCastException, not through missingId.
	 */
	@NonNull
	public static DialogButtonsLayoutBinding bind(@NonNull View rootView) {
		int id;

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.dialogPositiveButton;
		Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);

		if (positiveButton == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.dialogNegativeButton;
		Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);

		if (negativeButton == null) {
			return missingId(rootView, id);
		}

		// The root cast runs after the two button lookups, so a missing button is reported before
		// a root of the wrong type is noticed.
		final FrameLayout rootFrame = (FrameLayout) rootView;

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.dialogButtonBar;
		LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);

		if (buttonBar == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.dialogMessageText;
		TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);

		if (messageText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.dialogTitleText;
		TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);

		if (titleText == null) {
			return missingId(rootView, id);
		}

		id = com.dorvobex.iptv.lite.AppResources.ViewIds.dialogFooterText;
		TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);

		if (footerText == null) {
			return missingId(rootView, id);
		}

		return new DialogButtonsLayoutBinding(
			rootFrame,
			positiveButton,
			negativeButton,
			rootFrame,
			buttonBar,
			messageText,
			titleText,
			footerText
		);
	}

	/**
	 * Always throws. Its binding return type only lets bind write return missingId(...) in each
	 * failure branch.
	 */
	@NonNull
	private static DialogButtonsLayoutBinding missingId(
		@NonNull View rootView,
		int id
	) {
		final String missingId = rootView
			.getResources()
			.getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
