/*
 * Asks for the account password before a confirm callback runs. The confirm button checks the
 * trimmed input against the stored login password and shows a toast when the input is empty or
 * does not match. When the input matches, it shows a progress bar, hides itself and passes the
 * trimmed password to confirmListener. The dialog stays open after that, so closing it is left to
 * the caller. Like the other dialogs it shows itself on construction, and on non-TV devices
 * onStart sets the window to 70% of the screen width.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogFormBinding2
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.common.DeviceChecker
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import app.extensions.showToast
import app.settings.PreferenceKey

/**
 * The `!!` requires an activity, which create always sets.
 */
class DeleteAccountDialog(builder:DeleteAccountDialogBuilder): Dialog(builder.activity!!,AppResources.style.DialogTheme) {

    var activity: Activity? = null
    lateinit var dialogBinding: DialogFormBinding2
    private var shown:Boolean = false

    init {
        applyBuilder(builder)
        showSafely()
    }

    fun applyBuilder(builder: DeleteAccountDialogBuilder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(builder.activity)
        dialogBinding = DialogFormBinding2.inflate(inflater, null, false)
        setContentView(dialogBinding.root)
        // Back press or an outside touch reports through the same callback as the first button.
        setOnCancelListener {
            builder.cancelListener?.invoke()
        }
        // dismiss does not fire the cancel listener, so calling it explicitly here runs the
        // callback exactly once.
        dialogBinding.firstButton.setOnClickListener {
            dismissSafely()
            builder.cancelListener?.invoke()
        }
        dialogBinding.secondButton.setOnClickListener {
            // The checks run in order: empty input, then mismatch, then a listener present. For
            // example, "  abc " is trimmed to "abc" before the comparison.
            if(dialogBinding.editText.text.toString().trim().isEmpty()){
                activity?.showToast("Please enter password")
            }else if(dialogBinding.editText.text.toString().trim() != AppPreferences2.getString(
                    PreferenceKey.LoginUserPassword)){
                activity?.showToast("Password incorrect")
            }else if (builder.confirmListener != null) {
                // INVISIBLE keeps the button's space in the layout while blocking repeat taps.
                // Nothing in this class restores it or hides the progress bar.
                dialogBinding.progressBar.visibility = View.VISIBLE
                it.visibility = View.INVISIBLE
                builder.confirmListener?.invoke(dialogBinding.editText.text.toString().trim())
            }
        }
    }


    fun dismissSafely(){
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
     * Unlike the other dialogs, no window size is set here; sizing happens in onStart.
     */
    fun showSafely(){
        if (activity != null) {
            if (!activity!!.isFinishing && !activity!!.isDestroyed && !isShowing) {
                try {
                    show()
                    shown = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Set width and height
        if (!DeviceChecker.isTv(context)) {

            // For example, a 1920-pixel-wide display gives a 1344-pixel window with content
            // height. On TV the size from the theme is kept.
            val size = (context.resources.displayMetrics.widthPixels * 0.7).toInt()
            window?.setLayout(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    ////////////////////////////////////////////////////////////////////// Builder Class
    ///////////////////////////////////////////////////////////////////////////////////////////////
    class DeleteAccountDialogBuilder{
        var activity: Activity? = null
        var cancelListener: (() -> Unit)? = null
        /**
         * Receives the trimmed password only after it has matched the stored one.
         */
        var confirmListener: ((String) -> Unit)? = null

        fun create(activity: Activity): DeleteAccountDialog {
            this.activity = activity
            Logger.logErrorWithTag("TAG", "check activity instance builder=$activity")
            return DeleteAccountDialog(this)
        }

        fun withCancelListener(onClickListener: () -> Unit): DeleteAccountDialogBuilder {
            this.cancelListener = onClickListener
            return this
        }

        fun withConfirmListener(onClickListener: (String) -> Unit): DeleteAccountDialogBuilder {
            this.confirmListener = onClickListener
            return this
        }
    }
}
