/*
 * Shows a single-input dialog that checks the entry with isValidEmail and passes the trimmed value
 * to a callback. SingleFieldDialogBuilder collects the activity and the callbacks. Its create logs
 * the activity and constructs the dialog, whose init inflates the data-binding layout, wires both
 * buttons, focuses the input and shows the dialog. onStart sizes the window relative to the screen
 * width unless DeviceChecker reports a TV device. Unlike the other dialogs, this one extends
 * Dialog directly.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.extensions.isValidEmail
import app.extensions.showToast
import app.ui.binding.DialogButtonsBinding
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.common.DeviceChecker
import com.alletec.player.utils.Logger

/**
 * If builder.activity is unset, the !! throws before any setup runs.
 */
class SingleFieldDialog(builder: SingleFieldDialogBuilder) :
    Dialog(builder.activity!!, AppResources.Style.DialogTheme) {
    var isDialogShown: Boolean = false
    lateinit var dialogBinding: DialogButtonsBinding
    var activity: Activity? = null

    init {
        setupDialog(builder)
        showDialog()
    }

    fun dismissDialog() {
        if (activity != null) {
            // Dismisses only when an activity is present and alive and the dialog is showing; any
            // exception is printed and swallowed.
            if (!activity!!.isFinishing && !activity!!.isDestroyed && this.isShowing) {
                try {
                    isDialogShown = false
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setupDialog(builder: SingleFieldDialogBuilder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(activity!!)
        // The binding is inflated through DataBindingUtil with an explicit layout id.
        dialogBinding = DataBindingUtil.inflate(
            inflater,
            AppResources.LayoutIds.layoutDialogButtons,
            null,
            false
        )
        setContentView(dialogBinding.root)

        // cancelButton goes to onPositiveClick and confirmButton goes to onSubmitClick.
        dialogBinding.cancelButton.setOnClickListener { v: View ->
            onPositiveClick(
                this,
                builder,
                v
            )
        }
        dialogBinding.confirmButton.setOnClickListener { v: View ->
            onSubmitClick(
                this,
                builder,
                v
            )
        }
        // The input gets focus during setup, before the dialog is shown.
        dialogBinding.inputField.requestFocus()
    }

    fun showDialog() {
        if (activity != null) {
            if (!activity!!.isFinishing && !activity!!.isDestroyed && !this.isShowing) {
                try {
                    this.show()
                    isDialogShown = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // For example, on a phone 1080 pixels wide the window becomes 756 pixels wide, with its
        // height wrapping the content; on a TV the layout is left unchanged.
        if (!DeviceChecker.isTvDevice(context)) {
            window?.setLayout(
                (0.7 * context.resources.displayMetrics.widthPixels).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    class SingleFieldDialogBuilder {
        var activity: Activity? = null
        /**
         * Called after the cancel button has dismissed the dialog.
         */
        var onClickListener: (() -> Unit)? = null
        var onSubmitListener: ((String) -> Unit)? = null

        fun create(activity: Activity): SingleFieldDialog {
            this.activity = activity
            Logger.instance.logErrorWithTag("TAG","check activity instance builder=$activity")
            return SingleFieldDialog(this)
        }

        fun withOnClickListener(onClickListener: () -> Unit): SingleFieldDialogBuilder {
            this.onClickListener = onClickListener
            return this
        }

        fun withOnSubmitListener(onClickListener: (String) -> Unit): SingleFieldDialogBuilder {
            this.onSubmitListener = onClickListener
            return this
        }
    }

    companion object {
        private fun onPositiveClick(tv: SingleFieldDialog, builder: SingleFieldDialogBuilder, v: View) {
            tv.dismissDialog()
            builder.onClickListener?.invoke()
        }

        private fun onSubmitClick(tv: SingleFieldDialog, builder: SingleFieldDialogBuilder, v: View) {
            val email = tv.dialogBinding.inputField.text.toString().trim()
            if (email.isEmpty()) {
                // empty field error
                tv.activity?.let { it.showToast(it.getString(AppResources.StringRes.errorEmptyField)) }
            } else if (!email.isValidEmail()) {
                // email format is invalid
                tv.activity?.let { it.showToast(it.getString(AppResources.StringRes.errorInvalidEmail)) }
            } else {
                // Here the callback runs before dismissal, the reverse of the cancel path, and the
                // text is read and trimmed again rather than reusing email.
                builder.onSubmitListener?.invoke(tv.dialogBinding.inputField.text.toString().trim())
                tv.dismissDialog()
            }
        }
    }
}
