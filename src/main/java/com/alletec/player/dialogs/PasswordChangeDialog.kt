/*
 * A dialog collects an old password, a new password and its confirmation, checks them locally,
 * then asks the view model to change the password. The outcome comes back through
 * passwordChangeResultLive. Error codes become toast messages. Success saves the new password to
 * preferences and closes the host activity. Every result path calls hideProgress, which undoes the
 * showProgress call made just before the request.
 */
package com.alletec.player.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.extensions.setSafeClickListener
import app.extensions.showToast
import app.extensions.showToastResource
import app.settings.PreferenceKey
import app.ui.binding.LoginFormBinding2
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class PasswordChangeDialog : DialogFragment() , KoinComponent {
    companion object {
        val TAG = javaClass.simpleName + "X"
        fun newInstance() = PasswordChangeDialog()
    }

    private val viewModel: AccountViewModel by viewModel()
    private lateinit var binding: LoginFormBinding2
    override fun getTheme(): Int = R.style.DialogTheme
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFormBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the outer container fades the dialog out and dismisses it.
        binding.formContainer.setOnClickListener { dismissWithAnimation() }
        // Swallows clicks so they don't reach the dismissing container
        binding.dividerView.setOnClickListener { }
        binding.passwordInput.requestFocus()
        binding.btnSubmit.setSafeClickListener { validateAndSubmit() }
        observeResult()
    }

    private fun observeResult() {
        // A null result means the request produced nothing usable and is reported as a generic
        // failure.
        viewModel.passwordChangeResultLive.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                hideProgress()
                if (result is PSCloudError) {
                    // Codes 1, 2, 3 and 6 map to fixed messages. Any other code shows the server's
                    // errorMsg, or an empty toast when that is null.
                    when (result.errorCode) {
                        1 -> activity?.showToastResource(R.string.msg_request_failed)
                        2 -> activity?.showToastResource(R.string.error_password_mismatch)
                        3 -> activity?.showToastResource(R.string.error_old_password_incorrect)
                        6 -> activity?.showToastResource(R.string.error_not_allowed)
                        else -> activity?.showToast(result.errorMsg ?: "")
                    }
                } else {
                    // Stores the serverInput text, the same value sent as the new password, so
                    // later logins use the changed password.
                    AppPreferences2.putValue(PreferenceKey.LoginUserPassword, binding.serverInput.text.toString().trim())
                    hideProgress()
                    activity?.showToast(getString(R.string.msg_password_changed))
                    // Finishes the whole host activity, not just this dialog.
                    activity?.finish()
                }
            } else {
                hideProgress()
                activity?.showToast(getString(R.string.msg_request_failed))
            }
        }
    }

    fun dismissWithAnimation() {
        // Fades the window over 300 ms and then dismisses. If there is no dialog or window, the
        // chain yields null and the dialog dismisses at once.
        dialog?.window?.decorView?.animate()?.alpha(0f)?.setDuration(300)?.withEndAction { dismiss() }?.start() ?: dismiss()
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.GONE
    }

    fun validateAndSubmit() {
        val password = binding.passwordInput.text.toString().trim()
        val confimPassword = binding.serverInput.text.toString().trim()
        val userNameInput = binding.usernameInput.text.toString().trim()

        // The checks run in order, so only the first empty field is reported. Confirmation is
        // compared only once all three fields are non-empty.
        when {
            password.isEmpty() -> activity?.showToast(getString(R.string.msg_enter_old_password))
            confimPassword.isEmpty() -> activity?.showToast(getString(R.string.msg_enter_new_password))
            userNameInput.isEmpty() -> activity?.showToast(getString(R.string.msg_enter_confirm_password))
            userNameInput != confimPassword -> activity?.showToast(getString(R.string.msg_password_not_match))
            else -> {
                showProgress()
                // The result arrives later through the observer set up in observeResult.
                viewModel.changePassword(password,confimPassword)
            }
        }
    }
}
