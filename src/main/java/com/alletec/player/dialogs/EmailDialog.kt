/*
 * Shows a themed dialog with a text and two buttons, set up through the nested Builder. Building
 * the dialog inflates the layout, wires the buttons to the builder's callbacks and shows it at
 * once, so build() both creates and displays it. Showing and dismissing are skipped while the
 * activity is finishing or destroyed, and exceptions from either are printed instead of thrown.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import app.ui.binding.DialogButtonsLayoutBinding
import com.dorvobex.iptv.lite.R
import com.alletec.player.utils.Logger

/**
 * The builder's activity must be non-null here, since the superclass call unwraps it with !!;
 * build() assigns it first.
 */
class EmailDialog(builder: Builder) : Dialog(builder.activity!!, R.style.DialogTheme) {
    private val tag = EmailDialog::class.java.simpleName
    private lateinit var dialogBinding: DialogButtonsLayoutBinding
    private var activity: Activity? = null
    private var dialogShown = false

    init {
        setupView(builder)
        showDialog()
    }

    fun setupView(builder: Builder) {
        activity = builder.activity

        val view = LayoutInflater.from(activity)
        dialogBinding = DialogButtonsLayoutBinding.inflate(view, null, false)
        setContentView(dialogBinding.root)

        // Dismisses before calling onClick, so the callback runs with the dialog already closed.
        dialogBinding.positiveButton.setOnClickListener { _ ->
            dismissDialog()
            builder.onClick?.invoke()
        }

        // Passes the message view's current text to onError, then dismisses.
        dialogBinding.negativeButton.setOnClickListener { _ ->
            builder.onError?.invoke(dialogBinding.messageText.text.toString())
            dismissDialog()
        }

        dialogBinding.messageText.text = builder.email
    }

    fun showDialog() {
        // The isShowing check keeps a second call from showing the dialog again.
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && !isShowing) {
            try {
                show()
                dialogShown = true
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun dismissDialog() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && this.isShowing) {
            try {
                dialogShown = false
                dismiss()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    class Builder {
        var activity: Activity? = null
        var onClick: (() -> Unit)? = null
        var onError: ((String) -> Unit)? = null
        var email: String? = null

        /**
         * Stores the activity on the builder, then constructs the dialog, which also shows it.
         */
        fun build(activity: Activity): EmailDialog {
            this@Builder.activity = activity
            Logger.instance.logErrorWithTag("TAG", "check activity instance builder=$activity")
            return EmailDialog(this)
        }

        fun withOnClickListener(onClickListener: () -> Unit): Builder {
            onClick = onClickListener
            return this
        }
        fun withEmail(email: String): Builder {
            this.email = email
            return this
        }

        fun withOnErrorListener(onClickListener: (String) -> Unit): Builder {
            onError = onClickListener
            return this
        }
    }
}
