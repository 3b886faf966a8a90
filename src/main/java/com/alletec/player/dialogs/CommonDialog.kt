/*
 * Builds and immediately shows a full-screen message dialog with a title, a message and up to two
 * optional buttons, all configured from a mutable builder. The builder's setters only store
 * values, and create stores the activity and then constructs the dialog. The dialog's init then
 * runs applyBuilder and showSafely, so construction itself shows the dialog. Texts and visibility
 * are read from the builder once at that point. The click and cancel lambdas read the builder's
 * listeners and dismissOnClick only when they fire. Showing and dismissing are both skipped while
 * the activity is finishing or destroyed, and any exceptions they throw are printed, not rethrown.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DetailPanelBinding3
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils_base.ActivityDialog
import app.extensions.setTextSizeScaled

/**
 * The activity `!!` throws if the builder has no activity, and create always sets one before
 * constructing the dialog.
 */
class CommonDialog(builder: CommonDialogBuilder) : ActivityDialog(builder.activity!!, AppResources.style.DialogTheme) {

    var activity: Activity? = null
    private val tag = CommonDialog::class.java.simpleName
    lateinit var dialogBinding: DetailPanelBinding3
    private var shown: Boolean = false

    /**
     * The content view and listeners must be in place before show, so the dialog is already
     * populated when it appears and callers receive a visible dialog.
     */
    init {
        applyBuilder(builder)
        showSafely()
    }

    fun applyBuilder(builder: CommonDialogBuilder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(builder.activity)
        // With no parent and no attach, the root's own layout params are not applied until it
        // becomes the content view on the next line.
        dialogBinding = DetailPanelBinding3.inflateWithParent(inflater, null, false)
        setContentView(dialogBinding.root)
        setCancelable(builder.cancelable)
        // This fires on back press or outside touch when cancelable; the button and background
        // paths call dismiss, which does not trigger it.
        setOnCancelListener {
            builder.cancelListener?.invoke()
        }
        // The value is passed as is, with no density conversion done here.
        val cardWidth = 420
        dialogBinding.layoutTwo.setMinWidth(cardWidth)
        dialogBinding.txtDialogMsg.text = builder.message
        dialogBinding.textFour.text = builder.title
        // Only the message is scaled; the title and buttons keep their layout sizes.
        if (AppPreferences.instance.isLargeTextEnabled()) {
            dialogBinding.txtDialogMsg.setTextSizeScaled(18)
        }
        // Defaults are empty strings, so the button stays hidden unless withButton1 supplies
        // non-empty text; withButton1(null) or withButton1("") hides it and its listener can never
        // run.
        if (builder.button1Text != null && builder.button1Text != "") {
            dialogBinding.txtDialogBtn1.visibility = View.VISIBLE
            dialogBinding.txtDialogBtn1.requestFocus()
            dialogBinding.txtDialogBtn1.text = builder.button1Text
            dialogBinding.txtDialogBtn1.setOnClickListener {
                // dismissOnClick applies only to button 1, while button 2 always dismisses.
                // Dismissal comes before the listener, so the listener runs after the dialog has
                // closed.
                if (builder.dismissOnClick) {
                    dismissSafely()
                }
                builder.button1Listener?.invoke()
            }
        } else {
            dialogBinding.txtDialogBtn1.visibility = View.GONE
        }
        if (builder.button2Text != null && builder.button2Text != "") {
            dialogBinding.txtDialogBtn2.visibility = View.VISIBLE
            dialogBinding.txtDialogBtn2.text = builder.button2Text
            dialogBinding.txtDialogBtn2.setOnClickListener {
                dismissSafely()
                builder.button2Listener?.invoke()
            }
        } else {
            dialogBinding.txtDialogBtn2.visibility = View.GONE
        }
        // Tapping this layout dismisses even when cancelable is false, and the cancel listener is
        // not called.
        dialogBinding.layoutOne.setOnClickListener {
            dismissSafely()
        }
    }

    /**
     * This is a no-op unless the activity is alive and the dialog is showing, so a second call
     * does nothing.
     */
    fun dismissSafely() {
        if (!activity!!.isFinishing && !activity!!.isDestroyed && isShowing) {
            try {
                shown = false
                this.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The window is widened to fill the screen before show. If the activity is gone or the dialog
     * is already showing, nothing happens and no error is raised.
     */
    private fun showSafely() {
        if (activity != null) {
            if (!activity!!.isFinishing && !activity!!.isDestroyed && !isShowing) {
                try {
                    checkNotNull(window).setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    show()
                    shown = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    ////////////////////////////////////////////////////////////////////// Builder Class
    ///////////////////////////////////////////////////////////////////////////////////////////////
    class CommonDialogBuilder {
        var activity: Activity? = null
        var cancelable: Boolean = true

        /**
         * An empty string means no text for message and title, and a hidden button for the two
         * button texts.
         */
        var message: String? = ""
        var title: String? = ""
        var button1Text: String? = ""
        var button2Text: String? = ""
        var button1Listener: (() -> Unit)? = null
        var button2Listener: (() -> Unit)? = null
        var cancelListener: (() -> Unit)? = null
        var dismissOnClick: Boolean = true

        /**
         * The dialog is visible when this returns, so later changes to texts have no effect, but
         * later listener changes are still seen at click time.
         */
        fun create(activity: Activity): CommonDialog {
            this.activity = activity
            return CommonDialog(this)
        }

        fun withCancelListener(onClickListener: () -> Unit): CommonDialogBuilder {
            this.cancelListener = onClickListener
            return this
        }

        fun withCancelable(cancelable: Boolean): CommonDialogBuilder {
            this.cancelable = cancelable
            return this
        }

        fun withDismissOnClick(dismissOnClick: Boolean): CommonDialogBuilder {
            this.dismissOnClick = dismissOnClick
            return this
        }

        fun withMessage(message: String?): CommonDialogBuilder {
            this.message = message
            return this
        }

        fun withTitle(title: String?): CommonDialogBuilder {
            this.title = title
            return this
        }

        fun withButton2(text: String?, onClickListener: () -> Unit): CommonDialogBuilder {
            this.button2Text = text
            this.button2Listener = onClickListener
            return this
        }

        fun withButton1(text: String?, onClickListener: () -> Unit): CommonDialogBuilder {
            this.button1Text = text
            this.button1Listener = onClickListener
            return this
        }
    }
}
