package com.alletec.player.dialogs

import android.app.Activity
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.player.dialogs.CommonDialog
import com.dorvobex.iptv.lite.AppResources

/**
 * A question opened as the app's CommonDialog: the positive text is its first button and cancels,
 * the negative text its second and confirms (the logout asks "Cancel" / "Logout"); back also
 * cancels. The icon stands before the title.
 */
class ConfirmDialog {

    class Builder {
        @DrawableRes
        private var icon: Int = 0
        private var title: String? = ""
        private var message: String? = ""
        private var positiveText: String? = ""
        private var negativeText: String? = ""
        private var confirmListener: (() -> Unit)? = null
        private var cancelListener: (() -> Unit)? = null

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setPositiveText(text: String?) = apply { positiveText = text }

        fun setNegativeText(text: String?) = apply { negativeText = text }

        fun withConfirmListener(listener: () -> Unit) = apply { confirmListener = listener }

        fun withCancelListener(listener: () -> Unit) = apply { cancelListener = listener }

        fun show(activity: Activity): CommonDialog {
            val dialog = CommonDialog.Builder()
                .withTitle(title)
                .withMessage(message)
                .withButton1(positiveText) { cancelListener?.invoke() }
                .withButton2(negativeText) { confirmListener?.invoke() }
                .withCancelListener { cancelListener?.invoke() }
                .create(activity)
            dialog.findViewById<TextView>(AppResources.ViewIds.titleText)
                ?.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            return dialog
        }
    }
}
