/*
 * Shows a modal dialog that asks for a PIN of at least four characters, optionally entered twice,
 * and hands the trimmed value to a caller callback. Callers fill a Builder and call build, which
 * stores the activity and constructs the dialog. Construction copies the builder's texts and
 * callbacks into the inflated view and then shows the dialog at once. The confirm label checks the
 * inputs and reports problems by toast, while the cancel label dismisses the dialog and runs
 * onPrimaryClick.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import app.ui.binding.FormFrameBinding
import com.dorvobex.iptv.lite.R
import com.alletec.player.common.DeviceChecker
import com.alletec.player.utils.Logger
import app.extensions.hideKeyboard
import app.extensions.showToast

class ProfilePinDialog(
	builder: Builder,
	val cancelListener: () -> Unit
) : Dialog(builder.activity!!, R.style.dialog_theme) {

	private lateinit var binding: FormFrameBinding
	private var dialogShown = false
	private var activity: Activity? = null

	/**
	 * setUpContent must run before showDialog, because it assigns activity; with activity still
	 * null, showDialog would return without showing anything.
	 */
	init {
		setUpContent(builder)
		showDialog()
		// Android runs this listener only when the dialog is cancelled, for example by back, and
		// not on the dismiss calls made by the labels.
		setOnCancelListener { cancelListener.invoke() }
	}

	fun dismissDialog() {
		// The guard makes the call a no-op when the dialog is not showing or its activity is gone,
		// so repeated calls are harmless.
		if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isShowing) return
		try {
			dialogShown = false
			dismiss()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun setUpContent(builder: Builder) {
		activity = builder.activity
		val layoutInflater = LayoutInflater.from(activity)
		binding = FormFrameBinding.inflate(layoutInflater, null, false)
		setContentView(binding.root)
		builder.apply {
			binding.caption.text = title
			// When requireRepeat is false, the second field stays hidden, and the confirm checks
			// below skip every input2 rule because they test its visibility.
			binding.hint2.isVisible = requireRepeat
			binding.input2.isVisible = requireRepeat
			// label1 closes the dialog and label2 takes the PIN, so they carry the cancel and the confirm word.
			binding.label1.text = cancelText ?: context.getString(R.string.cancel)
			binding.label2.text = confirmText ?: context.getString(R.string.ok)

			// The dialog dismisses first and then runs the callback, so onPrimaryClick sees a
			// closed dialog; cancelListener does not fire here.
			binding.label1.setOnClickListener {
				dismissDialog()
				onPrimaryClick?.invoke()
			}

			binding.input1.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					// The keyboard hides only when the untrimmed length is exactly 4, so typing a
					// fifth character does not hide it again.
					if ((s.toString().length == 4)) {
						this@ProfilePinDialog.activity?.apply {
							hideKeyboard()
						}
					}

				}

				override fun afterTextChanged(s: Editable?) {

				}

			})

			binding.input2.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					if ((s.toString().length == 4)) {
						this@ProfilePinDialog.activity?.apply {
							hideKeyboard()
						}
					}

				}

				override fun afterTextChanged(s: Editable?) {

				}

			})

			// The checks run in order and the first failure wins: input1 empty, input1 under 4,
			// input2 empty, input2 under 4, then a mismatch. For example, "1234" and "1243" with
			// the repeat field shown pass the length checks and end on the mismatch toast.
			binding.label2.setOnClickListener {
				if (binding.input1.text.toString().trim().isEmpty()) {
					this@ProfilePinDialog.activity?.apply {
						showToast(context.getString(R.string.pin_empty))
					}
				} else if (binding.input1.text.toString().trim().length < 4) {
					this@ProfilePinDialog.activity?.apply {
						showToast(context.getString(R.string.pin_too_short))
					}
				} else if ((binding.input2.isVisible && binding.input2.text.toString().trim()
						.isEmpty())
				) {
					this@ProfilePinDialog.activity?.apply {
						showToast(context.getString(R.string.confirm_pin_empty))
					}
				} else if ((binding.input2.isVisible && binding.input2.text.toString().trim().length < 4)) {
					this@ProfilePinDialog.activity?.apply {
						showToast(context.getString(R.string.pin_too_short))
					}
				} else if ((
						binding.input1.text.toString().trim() == binding.input2.text.toString().trim()
							|| !binding.input2.isVisible
					)
				) {
					// onPinEntered receives the trimmed input1 before the dialog is dismissed, so
					// " 1234 " is delivered as "1234".
					onPinEntered?.let {
						it(binding.input1.text.toString().trim())
					}
					dismissDialog()
				} else {
					this@ProfilePinDialog.activity?.apply {
						showToast(context.getString(R.string.pins_mismatch))
					}
				}
			}
		}

	}

	fun showDialog() {
		// The guard skips showing when the dialog is already visible or the activity is finishing
		// or destroyed; exceptions from show are caught and only printed.
		if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || isShowing) return
		try {
			show()
			dialogShown = true
			// Outside TV devices the dialog takes half of the screen width
			if (!DeviceChecker.config.isTv(context)) window?.run {
				WindowManager.LayoutParams().also { layoutParams: WindowManager.LayoutParams ->
					layoutParams.copyFrom(attributes)
					val displayMetrics = DisplayMetrics()
					activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
					// For example, a display 1920 pixels wide gives a width of 960.
					layoutParams.width = (displayMetrics.widthPixels.times(0.5)).toInt()
					attributes = layoutParams
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}


	class Builder {
		var messageResId: Int? = null
		var title: String? = null
		var subtitle: String? = null
		var confirmText: String? = null
		var cancelText: String? = null

		var requireRepeat: Boolean = false
		var activity: Activity? = null
		var onPrimaryClick: (() -> Unit)? = null
		var onPinEntered: ((String) -> Unit)? = null

		fun withMessageResId(messageResId: Int?) = apply {
			this.messageResId = messageResId
		}

		fun withTitle(title: String?): Builder {
			this.title = title
			return this
		}

		fun withSubtitle(subtitle: String?): Builder {
			this.subtitle = subtitle
			return this
		}

		fun withRequireRepeat(required: Boolean): Builder {
			this.requireRepeat = required
			return this
		}

		fun withConfirmText(confirmText: String?): Builder {
			this.confirmText = confirmText
			return this
		}

		fun withCancelText(cancelText: String?): Builder {
			this.cancelText = cancelText
			return this
		}

		fun withOnPrimaryClick(onClickListener: () -> Unit) = apply {
			this.onPrimaryClick = onClickListener
		}

		fun withOnPinEntered(onClickListener: (String) -> Unit) = apply {
			this.onPinEntered = onClickListener
		}

		/**
		 * build is what fills activity, which the dialog constructor dereferences with !!, so a
		 * Builder must go through build rather than be passed to the constructor directly.
		 */
		fun build(activity: Activity, cancelListener: () -> Unit = {}): ProfilePinDialog {
			this.activity = activity
			Logger.instance.logDebug("TAG", "check activity instance builder=" + activity)
			return ProfilePinDialog(this, cancelListener)
		}
	}
}
