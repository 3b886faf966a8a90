/*
 * Asks the user for a parental PIN and calls a success callback once the input matches the PIN in
 * effect. The PIN is first read from stored preferences when the object is built, and setupDialog
 * replaces it with the active profile's PIN when a profile is active. Input is matched on two
 * paths: a text watcher that checks automatically when the input reaches four characters, and a
 * verify handler that trims the input and reports empty input, an unset PIN or a mismatch by
 * toast. ParentalPinDialogBuilder holds the activity and the close and success callbacks; create
 * stores the activity and builds the dialog, whose init sets it up and then shows it.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.text.TextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.settings.PreferenceKey
import app.ui.binding.SearchDialogBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.ActivityDialog

class ParentalPinDialog(builder: ParentalPinDialogBuilder) :
    ActivityDialog(builder.activity!!, AppResources.Style.DialogTheme) {
    private val TAG: String = ParentalPinDialog::class.java.simpleName
    var isDialogShown: Boolean = false
    lateinit var dialogBinding: SearchDialogBinding
    var activity: Activity? = null
    /**
     * This initializer runs before the init block, so setupDialog's assignment always replaces
     * this value.
     */
    var parentalPin: String = AppPreferences2.instance.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)

    init {
        setupDialog(builder)
        showDialog()
    }

    fun dismissDialog() {
        // Same guard as in showDialog: nothing happens while the activity is finishing or
        // destroyed or when the dialog is not showing.
        if (!activity!!.isFinishing && !activity!!.isDestroyed && this.isShowing) {
            try {
                isDialogShown = false
                this.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setupDialog(builder: ParentalPinDialogBuilder) {
        activity = builder.activity
        val b = SearchDialogBinding.inflate(LayoutInflater.from(activity!!), null, false)
        dialogBinding = b
        setContentView(b.root)

        // The active profile's PIN takes precedence over the stored one
        val activateProfile = PurpleSDK.getActivateProfile()
        if (activateProfile != null) {
            // A profile with a null PIN yields an empty PIN, which onVerifyClick reports as not
            // set and which a four-character input can never match.
            parentalPin = activateProfile.parentalPin ?: ""
        } else {
            parentalPin = AppPreferences2.instance.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)
        }

        // labelText closes the dialog and hintText runs the verification.
        b.labelText.setOnClickListener { v: View ->
            onCloseClick(
                this,
                builder,
                v
            )
        }
        b.hintText.setOnClickListener { v: View ->
            onVerifyClick(
                this,
                builder,
                v
            )
        }
        dialogBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify automatically once four digits have been entered
                if((s?.length ?: 0) == 4) {
                    activity?.let {
                        // The keyboard is hidden before the comparison, whether or not the PIN
                        // matches.
                        AppPreferences.getInstance().hideKeyboard(it, dialogBinding.editText)
                    }
                    val onSuccess = builder.successListener

                    // The comparison uses the raw, untrimmed text. For example, with PIN 1234,
                    // typing 1234 dismisses the dialog and calls the success callback, while 1235
                    // moves focus to hintText. If no success callback is set, a match also only
                    // moves the focus.
                    if(parentalPin == s.toString() && onSuccess != null) {
                        dismissDialog()
                        onSuccess.invoke()
                    } else {
                        dialogBinding.hintText.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

    }

    private fun showDialog() {
        if (activity != null) {
            if (!activity!!.isFinishing && !activity!!.isDestroyed && !this.isShowing) {
                try {
                    this.show()
                    // isDialogShown becomes true only if show did not throw.
                    isDialogShown = true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    class ParentalPinDialogBuilder {
        var activity: Activity? = null
        var closeListener: (() -> Unit)? = null
        /**
         * successListener is read both by the text watcher and by onVerifyClick.
         */
        var successListener: (() -> Unit)? = null
        fun create(activity: Activity): ParentalPinDialog {
            this.activity = activity
            return ParentalPinDialog(this)
        }

        fun withCloseListener(onClickListener: () -> Unit): ParentalPinDialogBuilder {
            this.closeListener = onClickListener
            return this
        }

        fun withSuccessListener(onClickListener: () -> Unit): ParentalPinDialogBuilder {
            this.successListener = onClickListener
            return this
        }
    }

     companion object {

         /**
          * Dismisses first, so the close callback runs with the dialog already closed.
          */
         private fun onCloseClick(tv: ParentalPinDialog, builder: ParentalPinDialogBuilder, v: View) {
             tv.dismissDialog()
            builder.closeListener?.invoke()
         }

         private fun onVerifyClick(tv: ParentalPinDialog, builder: ParentalPinDialogBuilder, v: View) {
             // err holds the toast text of the first check that fails, in this order: empty input,
             // unset PIN, mismatch. For example, input of only spaces gives the PIN-required
             // toast, and " 1234 " against PIN 1234 passes because it is trimmed.
             val err: String?

             if (tv.dialogBinding.editText.text?.trim().isNullOrEmpty()) {
                 err = tv.context.resources.getString(AppResources.StringRes.errorPinRequired)
                 Toast.makeText(tv.context, err, Toast.LENGTH_SHORT).show()
             } else if (tv.parentalPin.isEmpty()) {
                 err = tv.context.resources.getString(AppResources.StringRes.errorPinNotSet)
                 Toast.makeText(tv.context, err, Toast.LENGTH_SHORT).show()
             } else if (tv.dialogBinding.editText.text?.trim().toString() != tv.parentalPin) {
                 err =  tv.context.resources.getString(AppResources.StringRes.errorPinIncorrect)
                 Toast.makeText(tv.context, err, Toast.LENGTH_SHORT).show()
             } else {
                 // On success the dialog is dismissed before the callback, as on the automatic
                 // path.
                 tv.dismissDialog()
                 builder.successListener?.invoke()
             }
         }
    }
}
