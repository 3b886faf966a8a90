/*
 * Shows a non-cancelable message dialog for an activity. The text lives in the message property
 * and is pushed to the TextView once onCreate has found it. The show and dismiss helpers do
 * nothing unless the activity is present, not finishing and not destroyed. showMessage also sets
 * the cancelability and logs any exception thrown while showing.
 */
package com.alletec.player.utils

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils_base.ActivityDialog

class MessageDialog(var activity: Activity?, message: String? = "") :
    ActivityDialog(activity!!, AppResources.StyleIds.messageDialog) {

    private val TAG = MessageDialog::class.java.simpleName
    private var messageView: TextView? = null


    /**
     * Runs on the first show(), so any text assigned to message before that is applied here.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(AppResources.LayoutIds.messageDialog)
        messageView = findViewById(AppResources.ViewIds.messageText)
        messageView?.text = message
    }

    /**
     * Before onCreate the view is null, so the setter only stores the value.
     */
    var message: String? = message
        get() = field
        set(value) {
            field = value
            messageView?.text = field
        }

    /**
     * Changes only the view; the message property keeps its old value.
     */
    fun updateText(msg: String) {
        messageView?.text = msg
    }

    fun dismissSafely() {
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
            // activity is missing or going away, nothing to dismiss against
        }
        else {
            dismiss()
        }
    }

    fun showIfAlive(): MessageDialog {
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
            // activity is missing or going away, the dialog is not shown
        }
        else {
            show()
        }
        return this
    }

    fun showMessage(msg: String, cancelable: Boolean = true) : MessageDialog {
        try {
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                // activity is missing or going away, the dialog is not shown
            }
            else {
                this.message = msg
                this.show()
                // Must follow show(), because the first show() runs onCreate, whose
                // setCancelable(false) would otherwise override the caller's choice.
                setCancelable(cancelable)
            }
        } catch (ex: Exception) {
            Logger.logErrorWithTag(TAG, "CATCH_ERROR: leak window : ${ex.message}")
        }
        return this
    }
}
