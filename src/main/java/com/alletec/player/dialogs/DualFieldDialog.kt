/*
 * Shows a two-field form dialog as soon as it is constructed, and hands the trimmed password and
 * username to a callback supplied by the caller. The caller sets the callback with
 * withSubmitListener on DualFieldDialogBuilder and then calls create, which stores the activity
 * and passes the builder to the constructor. init then inflates the layout, wires the clicks and
 * shows the dialog, in that order. The click handlers live in the companion object and reach the
 * binding and activity through the dialog instance passed to them, while the builder keeps holding
 * the listener.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.ui.binding.LoginFormBinding3
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils_base.ActivityDialog

/**
 * builder.activity must be set before construction, which create does; if it is null, the !!
 * throws in the superclass call.
 */
class DualFieldDialog(builder: DualFieldDialogBuilder) :
    ActivityDialog(builder.activity!!, AppResources.Style.DialogTheme) {
    private val TAG: String = DualFieldDialog::class.java.simpleName
    /**
     * Becomes true only after show returns without throwing, and becomes false just before
     * dismiss.
     */
    var isDialogShown: Boolean = false
    lateinit var dialogBinding: LoginFormBinding3
    var activity: Activity? = null

    /**
     * setupDialog must run before showDialog so the content view and click listeners exist when
     * the dialog appears.
     */
    init {
        setupDialog(builder)
        showDialog()
    }

    fun dismissDialog() {
        // Skips dismissal when the activity is finishing or destroyed or the dialog is not
        // showing; any exception from dismiss is printed and swallowed.
        if (!activity!!.isFinishing && !activity!!.isDestroyed && this.isShowing) {
            try {
                isDialogShown = false
                this.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setupDialog(builder: DualFieldDialogBuilder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(activity!!)
        // No parent view is given here; setContentView attaches the root on the next line.
        dialogBinding = LoginFormBinding3.inflate(inflater, null, false)
        setContentView(dialogBinding.root)
        setCancelable(true)

        // subtitleText acts as the submit control and titleText as the cancel control.
        dialogBinding.subtitleText.setOnClickListener { v: View ->
            onSubmitClick(
                this,
                builder,
                v
            )
        }
        dialogBinding.titleText.setOnClickListener { v: View ->
            onCancelClick(
                this,
                v
            )
        }
    }

    private fun showDialog() {
        // Shows only while the activity is alive and the dialog is not already up.
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && !this.isShowing) {
            try {
                this.show()
                isDialogShown = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    class DualFieldDialogBuilder {
        var activity: Activity? = null
        var submitListener: ((String, String) -> Unit)? = null

        fun create(activity: Activity): DualFieldDialog {
            this.activity = activity
            return DualFieldDialog(this)
        }

        fun withSubmitListener(onSubmitListener: (String, String) -> Unit): DualFieldDialogBuilder {
            this.submitListener = onSubmitListener
            return this
        }
    }

    companion object {
        private fun onSubmitClick(tv: DualFieldDialog, builder: DualFieldDialogBuilder, v: View) {
            val b = tv.dialogBinding
            // Both values are trimmed before the emptiness check, so input of only spaces counts
            // as empty; for example, "  ab " becomes "ab".
            val password = b.passwordInput.text?.trim().toString()
            val username = b.usernameInput.text?.trim().toString()
            if (password.isNotEmpty() && username.isNotEmpty()) {
                // The listener gets the password first and the username second, both trimmed. It
                // is called only when both are non-empty, after the dialog closes; otherwise a
                // toast is shown and the dialog stays open.
                tv.dismissDialog()
                builder.submitListener?.invoke(password, username)
            } else {
                // With no activity, nothing is shown and the dialog simply stays open.
                if (tv.activity != null) {
                    Toast.makeText(
                        tv.activity,
                        tv.activity!!.resources.getString(AppResources.StringRes.errorEmptyFields),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        /**
         * Cancel only closes the dialog and makes no callback.
         */
        private fun onCancelClick(tv: DualFieldDialog, v: View) {
            tv.dismissDialog()
        }
    }
}
