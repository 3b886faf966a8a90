/*
 * Shows a dialog with a subscription's plan, activation and expiry texts taken from a Builder, and
 * shows it as soon as it is constructed. Callers chain the Builder setters and call build, which
 * stores the activity the constructor needs. setUpContent fills the view before showDialog runs.
 * Clicking text6 dismisses the dialog and then runs onButtonClick.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.view.LayoutInflater
import app.ui.binding.InfoPanelBinding2
import com.dorvobex.iptv.lite.R
import com.alletec.player.utils_base.ActivityDialog

class SubscriptionDialog(builder: Builder) :
	ActivityDialog(builder.activity!!, R.style.dialog_theme) {

	private val tag = SubscriptionDialog::class.java.simpleName
	private var activity: Activity? = null
	private lateinit var binding: InfoPanelBinding2
	private var showing = false

	/**
	 * setUpContent assigns activity, so it has to come first; otherwise showDialog's null check
	 * stops the dialog from appearing.
	 */
	init {
		setUpContent(builder)
		showDialog()
	}

	fun dismissDialog() {
		// The call returns early when the dialog is not showing or its activity is finishing or
		// destroyed.
		if (activity!!.isFinishing || activity!!.isDestroyed || !isShowing) return
		try {
			showing = false
			dismiss()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun setUpContent(builder: Builder) {
		activity = builder.activity
		val layoutInflater = LayoutInflater.from(activity)
		binding = InfoPanelBinding2.inflate(layoutInflater, null, false)
		setContentView(binding.root)

		builder.apply {
			// With cancelable left at its default of true, back and outside touches close the
			// dialog.
			setCancelable(cancelable)
			// Cancelling needs no extra handling
			setOnCancelListener { }
			binding.text2.text = plan
			binding.text1.text = activated
			binding.text3.text = expired
		}
		// The dialog dismisses before the callback runs, so onButtonClick may open another dialog
		// without this one still on screen.
		binding.text6.setOnClickListener {
			dismissDialog()
			builder.onButtonClick?.invoke()
		}

	}

	private fun showDialog() {
		if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || isShowing) return
		try {
			show()
			showing = true


		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
	}

	class Builder {
		var activity: Activity? = null
		var onButtonClick: (() -> Unit)? = null

		var cancelable: Boolean = true
		var title: String? = ""
		var buttonText: String? = ""

		var plan: String? = ""
		var activated: String? = ""
		var expired: String? = ""

		var subtitle: String? = ""
		var note: String? = ""


		fun withCancelable(cancelable: Boolean): Builder {
			this.cancelable = cancelable
			return this
		}

		fun withTitle(title: String?): Builder {
			this.title = title
			return this
		}


		/**
		 * All three texts are set together and are non-null here, unlike the nullable fields they
		 * fill.
		 */
		fun withSubscriptionInfo(plan: String, activated: String, expired: String): Builder {
			this.plan = plan
			this.activated = activated
			this.expired = expired
			return this
		}


		fun withButtonText(confirmText: String?): Builder {
			this.buttonText = confirmText
			return this
		}


		fun withOnButtonClick(onClickListener: () -> Unit) = apply {
			this.onButtonClick = onClickListener
		}

		fun build(activity: Activity): SubscriptionDialog {
			this.activity = activity
			return SubscriptionDialog(this)
		}
	}
}
