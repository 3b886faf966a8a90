/*
 * Shows a sign-up form, checks its fields on the device, and asks LoginViewModel to register a
 * cloud user. onViewCreated wires the two buttons and starts observing the view model's register
 * result. A valid submit calls registerCloudUser, and the LiveData result comes back through
 * handleAuthResult. That method shows an error toast, or saves the current day and opens an
 * EmailDialog whose confirm button moves on to the login screen. The binding is set in
 * onCreateView, so it must run before any listener or observer touches a view.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.dialogs.EmailDialog
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.ScrollFormBinding
import app.extensions.isValidEmail
import app.extensions.setSafeClickListener
import app.extensions.showToast
import app.extensions.startNewTvLoginOption
import app.extensions.startPurpleLogin
import app.settings.PreferenceKey
import java.util.Calendar

class PurpleRegisterFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScrollFormBinding

    /**
     * viewModels() scopes the view model to this fragment, so it and its LiveData outlive a
     * configuration change but are not shared with the activity.
     */
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = PurpleRegisterFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        observeAuthResult()
    }

    private fun setClickListeners() {
        binding.btnSubmit.setSafeClickListener { onSubmitClick(this) }
        binding.btnAppLogin.setSafeClickListener { onAppLoginClick(this) }
    }

    private fun onSubmitClick(view: View) {
        val email = binding.emailEdit.text?.trim().toString()
        val password = binding.passwordEdit.text?.trim().toString()
        val cPassword = binding.confirmPasswordEdit.text?.trim().toString()
        val firstName = binding.firstNameEdit.text?.trim().toString()
        val lastName = binding.lastNameEdit.text?.trim().toString()
        // The checks run in a fixed order: first name, last name, email present, email format,
        // password, confirmation, match. Only the first failure is shown, and nothing is sent. For
        // example, an empty first name plus a bad email gives only the first-name toast.
        if (firstName.isEmpty()) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_first_name_empty))
            }
            return
        }
        if (lastName.isEmpty()) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_last_name_empty))
            }
            return
        }
        if (email.isEmpty()) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_email_empty))
            }
            return
        }
        if (!email.isValidEmail()) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_email_invalid))
            }
            return
        }
        if (password.isEmpty()) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_password_empty))
            }
            return
        }
        if (cPassword.isEmpty()) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_confirm_password_empty))
            }
            return
        }
        if (cPassword != password) {
            activity?.let { context ->
                context.showToast(getString(R.string.error_password_mismatch))
            }
            return
        }
        dismissLoader()
        viewModel.registerCloudUser(firstName, lastName, email, password)
    }

    private fun onAppLoginClick(view: View) {
        activity?.startNewTvLoginOption(true)
    }

    private fun observeAuthResult() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // binding is never touched after onDestroyView. A newly attached observer also receives
        // the LiveData's current value, if one is set.
        viewModel.cloudRegisterResultLive.observe(viewLifecycleOwner, ::handleAuthResult)
    }

    /**
     * Three outcomes. Null gives a generic error, and a PSCloudError shows its errorMsg or the
     * generic text. Any other non-null value counts as success. Every branch calls hideLoader.
     */
    private fun handleAuthResult(obj: Any?) {
        obj?.let {
            if (it is PSCloudError) {
                hideLoader()
                Logger.d(
                    TAG,
                    "setObserver: authUserData   ---------------------------->>>>>  status=${viewLifecycleOwner.lifecycle.currentState} it=$it"
                )
                activity?.let { context ->
                    context.showToast(
                        string = it.errorMsg
                            ?: resources.getString(R.string.error_generic),
                        duration = Toast.LENGTH_SHORT
                    )
                }
            } else {
                hideLoader()
                // Stores only the day of year (1–366, e.g. 1 February gives 32), not the year.
                AppPreferences2.putValue(
                    key = PreferenceKey.CurrentDate,
                    value = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                )
                // The email is read from the field again here and again when the dialog is
                // clicked, so the current field text is what the dialog shows and what the click
                // passes.
                activity?.let { context ->
                    EmailDialog.Builder()
                        .withEmail(binding.emailEdit.text.toString().trim())
                        .withOnClickListener { onDialogConfirmed(binding.emailEdit.text.toString().trim()) }
                        .withOnErrorListener { onDialogCancelled() }
                        .build(context)
                }
            }
        } ?: run {
            hideLoader()
            activity?.let { context ->
                context.showToast(
                    string = resources.getString(R.string.error_generic),
                )
            }
        }
    }

    private fun onDialogConfirmed(it: String) {
        // Runs only when the dialog's click listener fires. If the fragment has no activity,
        // nothing is started.
        activity?.startPurpleLogin(true, 6)
    }

    /**
     * Cancelling leaves the user on the form with the typed values still in place.
     */
    private fun onDialogCancelled() {
        // ignore
    }

}
