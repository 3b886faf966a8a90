/*
 * Shows a full-screen dialog with an optional icon, a title, a message and two action buttons. The
 * values come from a builder whose create stores the activity and constructs the dialog. The
 * dialog's init fills the views, wires the clicks and shows itself. Both buttons dismiss the
 * dialog, but in a different order relative to their callbacks. Tapping the button container also
 * closes the dialog without a callback. Showing and dismissing are skipped while the activity is
 * finishing or destroyed.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonRowBinding
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.Logger
import androidx.core.content.res.ResourcesCompat

/**
 * The `!!` requires an activity, which create always sets.
 */
class ImageDialog(builder: ImageDialogBuilder) : Dialog(builder.activity!!, AppResources.style.DialogTheme) {

    var activity: Activity? = null
    private val tag = ImageDialog::class.java.simpleName
    lateinit var dialogBinding: ButtonRowBinding
    private var shown: Boolean = false

    init {
        applyBuilder(builder)
        showSafely()
    }

    fun applyBuilder(builder: ImageDialogBuilder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(builder.activity)
        dialogBinding = ButtonRowBinding.inflate(inflater, null, false)
        setContentView(dialogBinding.root)

        // Without an icon resource, the icon view keeps whatever drawable the layout gives it. The
        // `!!` on resources holds because activity was assigned just above.
        if (builder.iconRes != null) {
            dialogBinding.iconView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    activity?.resources!!,
                    builder.iconRes!!, null
                )
            )
        }
        dialogBinding.primaryText.text = builder.title
        dialogBinding.secondaryText.text = builder.message
        // Button 1 dismisses before its listener runs, while button 2 runs its listener first, so
        // that listener sees the dialog still showing.
        dialogBinding.firstButton.setOnClickListener {
            dismissSafely()
            builder.button1Listener?.invoke()
        }
        dialogBinding.secondButton.setOnClickListener {
            builder.button2Listener?.invoke()
            dismissSafely()
        }
        // This closes the dialog with no callback.
        dialogBinding.buttonContainer.setOnClickListener {
            dismissSafely()
        }
        // The empty listener makes the divider clickable, so taps on it are consumed and do
        // nothing.
        dialogBinding.divider.setOnClickListener {}
    }

    /**
     * This is a no-op unless the activity is alive and the dialog is showing.
     */
    fun dismissSafely() {
        if (activity != null) {
            if (!activity!!.isFinishing && !activity!!.isDestroyed && isShowing) {
                try {
                    shown = false
                    this.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * The window is made to fill the screen before show. Failures are printed and the dialog
     * simply stays hidden.
     */
    fun showSafely() {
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

    ////////////////////////////////////////////////////////////////////// Builder Class
    ///////////////////////////////////////////////////////////////////////////////////////////////
    class ImageDialogBuilder {
        var activity: Activity? = null
        /**
         * Null leaves the icon view as the layout defines it.
         */
        var iconRes: Int? = null
        var title: String? = null
        var message: String? = null
        var subtitle: String? = null
        var extraText: String? = null
        var button1Listener: (() -> Unit)? = null
        var button2Listener: (() -> Unit)? = null

        /**
         * The dialog is visible when this returns. Title, message and icon are read once, but the
         * button listeners are read from the builder at click time.
         */
        fun create(activity: Activity): ImageDialog {
            this.activity = activity
            Logger.logErrorWithTag("TAG", "check activity instance builder=$activity")
            return ImageDialog(this)
        }

        fun withButton1Listener(onClickListener: () -> Unit): ImageDialogBuilder {
            this.button1Listener = onClickListener
            return this
        }

        fun withSubtitle(subTitle: String?): ImageDialogBuilder {
            this.subtitle = subTitle
            return this
        }

        fun withIconRes(resId: Int?): ImageDialogBuilder {
            this.iconRes = resId
            return this
        }

        fun withTitle(title: String?): ImageDialogBuilder {
            this.title = title
            return this
        }

        fun withButton2Listener(onClickListener: () -> Unit): ImageDialogBuilder {
            this.button2Listener = onClickListener
            return this
        }

        fun withExtraText(extraText: String?): ImageDialogBuilder {
            this.extraText = extraText
            return this
        }

        fun withMessage(message: String?): ImageDialogBuilder {
            this.message = message
            return this
        }
    }
}
