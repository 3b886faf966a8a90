/*
 * Shows a modal dialog with a title, a message and up to two optional buttons, all configured
 * through the nested Builder. Builder.create stores the activity and constructs the dialog. Its
 * init block fills the layout through bind and then shows it at once, so callers never call show
 * themselves. Panel width and text sizes depend on the large-layout preference. Show and dismiss
 * both check the activity's state first, and they print any exception instead of letting it
 * propagate.
 */
package app.player.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.setTextSizeScaled
import app.ui.binding.EpgItemBinding
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils_base.ActivityDialog

/**
 * builder.activity must already be set, which create does, or the superclass call throws a
 * NullPointerException.
 */
class CommonDialog(
    builder: Builder
) : ActivityDialog(builder.activity!!, AppResources.style.dialogTheme) {

    private val TAG: String = CommonDialog::class.java.simpleName

    /**
     * Set from the builder in bind; showSafely refuses to show while it is null.
     */
    private var activity: Activity? = null

    /**
     * The preferences singleton is fetched on first access, which happens in bind.
     */
    val utils: AppPreferences by lazy {
        AppPreferences.getInstance()
    }

    private lateinit var dialogBinding: EpgItemBinding

    private var shown: Boolean = false

    /**
     * bind must run first because showSafely reads the activity that bind assigns.
     */
    init {
        bind(builder)
        showSafely()
    }

    fun bind(builder: Builder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(activity)

        // Inflated with no parent; setContentView attaches the root on the next line.
        dialogBinding = EpgItemBinding.inflate(inflater, null, false)
        setContentView(dialogBinding.root)
        setCancelable(builder.cancelable)
        val panelRightItem = dialogBinding.panelRight
        // A width of 0 with a percent width makes the right panel a share of the parent's width.
        // On a 1920px-wide parent that is 864px for large layouts and 672px otherwise.
        if (utils.useLargeLayout()) {
            panelRightItem.layoutParams = (panelRightItem.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    width = 0
                    matchConstraintPercentWidth = 0.45f
                }
        } else {
            panelRightItem.layoutParams = (panelRightItem.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    width = 0
                    matchConstraintPercentWidth = 0.35f
                }
        }

        // Text sizes change only for large layouts; otherwise the sizes from the layout file stay.
        if (utils.useLargeLayout()) {

            dialogBinding.txtDialogTitle.setTextSizeScaled(17)
            dialogBinding.actionButton.setTextSize(14f)
            dialogBinding.txtDialogBtn1.setTextSize(14f)
            dialogBinding.txtDialogBtn2.setTextSize(14f)
        }
        // A tap on the left panel closes the dialog like an outside touch, whatever cancelable is
        // set to.
        dialogBinding.panelLeft.setOnClickListener {
            dismissSafely()
        }

        // Runs only on cancel, such as back when cancelable. Android does not call cancel
        // listeners from dismiss(), so button and panel closes skip it.
        setOnCancelListener {
            if (builder.cancelListener != null) {
                builder.cancelListener?.invoke()
            }
        }

        dialogBinding.actionButton.setText(builder.message)
        dialogBinding.txtDialogTitle.setText(builder.title)
        // The button is hidden when its text is null or empty. Because the builder defaults to "",
        // a button with no text set never appears and its listener is never attached.
        if (!(builder.button1Text != null) || !(builder.button1Text != "")) {
            dialogBinding.txtDialogBtn1.visibility = View.GONE
        } else {
            dialogBinding.txtDialogBtn1.run {
                visibility = View.VISIBLE
                // Focus starts on the first button when it is shown.
                requestFocus()
                setText(builder.button1Text)
                setOnClickListener {
                    // closeOnClick applies only to the first button; when set, the dialog is
                    // dismissed before the listener runs.
                    if (builder.closeOnClick) {
                        dismissSafely()
                    }
                    if (builder.button1Listener != null) {
                        builder.button1Listener?.invoke()
                    }
                }
            }
        }

        if (!(builder.button2Text != null) || !(builder.button2Text != "")) {
            dialogBinding.txtDialogBtn2.visibility = View.GONE
        } else {
            dialogBinding.txtDialogBtn2.run {
                visibility = View.VISIBLE
                setText(builder.button2Text)
                setOnClickListener {
                    // The second button always dismisses, whatever closeOnClick says.
                    dismissSafely()
                    if (builder.button2Listener != null) {
                        builder.button2Listener?.invoke()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun showSafely() {
        // Skips showing when the activity is null, finishing or destroyed, or when the dialog is
        // already showing.
        if (!(activity != null) || !(!activity!!.isFinishing) || !(!activity!!.isDestroyed) || !!isShowing) {
            return
        }

        try {
            // The window is made full screen before show; a null window throws
            // IllegalStateException, which the catch below handles.
            checkNotNull(window).setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            show()
            shown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissSafely() {
        // Returns when the activity is finishing or destroyed or the dialog is not showing.
        if (!(!activity!!.isFinishing) || !(!activity!!.isDestroyed) || !isShowing) {
            return
        }

        try {
            shown = false
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each with-method returns the same builder for chaining, and create must come last because it
     * builds and shows the dialog.
     */
    class Builder {
        var activity: Activity? = null
        var title: String? = ""
        var message: String? = ""
        var button1Text: String? = ""
        var button1Listener: (() -> Unit)? = null
        var button2Text: String? = ""
        var button2Listener: (() -> Unit)? = null
        var cancelable: Boolean = true
        var cancelListener: (() -> Unit)? = null
        var closeOnClick: Boolean = true

        fun create(activity: Activity): CommonDialog {
            this.activity = activity
            return CommonDialog(this)
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun withCancelListener(onClickListener: (() -> Unit)): Builder {
            this.cancelListener = onClickListener
            return this
        }

        /**
         * The listener is stored even when text is null or empty, but the button then stays
         * hidden.
         */
        fun withButton1(text: String?, onClickListener: (() -> Unit)): Builder {
            button1Text = text
            button1Listener = onClickListener
            return this
        }

        fun withButton2(text: String?, onClickListener: (() -> Unit)): Builder {
            button2Text = text
            button2Listener = onClickListener
            return this
        }

        fun withCloseOnClick(closeOnClick: Boolean): Builder {
            this.closeOnClick = closeOnClick
            return this
        }
    }

}
