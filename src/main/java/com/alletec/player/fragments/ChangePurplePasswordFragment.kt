/*
 * Lets a user change their account password by reading three text fields, checking them locally
 * and asking the activity-scoped AccountViewModel to make the change. The outcome comes back
 * through passwordChangeResultLive, which is observed from onViewCreated. A PSCloudError is turned
 * into a toast chosen by its error code, and null is reported as a failure. Any other value counts
 * as success: the trimmed new password is stored in preferences and the host activity is finished.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.AccountViewModel
import app.ui.binding.LoginFormBinding4
import app.extensions.setSafeClickListener
import app.extensions.showToast
import app.extensions.showToastResource
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.settings.PreferenceKey

class ChangePurplePasswordFragment : BaseFragment() {

    /**
     * Returns a fresh instance that takes no arguments.
     */
    companion object Factory {
        @JvmStatic
        fun create(): ChangePurplePasswordFragment {
            return ChangePurplePasswordFragment()
        }
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws because it is
     * lateinit.
     */
    lateinit var binding: LoginFormBinding4

    /**
     * Resolved from the host activity, so fragments of the same activity share one
     * AccountViewModel and its result LiveData.
     */
    private val viewModel: AccountViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFormBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on urlInput, which holds the old password in this form.
        binding.urlInput.requestFocus()
        binding.btnSubmit.setSafeClickListener(::onSubmitClicked)
        // Tied to viewLifecycleOwner, so the observer is removed when this fragment's view is
        // destroyed.
        observePasswordResult()
    }

    private fun observePasswordResult() {
        // Observe password change result
        viewModel.passwordChangeResultLive.observe(viewLifecycleOwner) { result ->
            handlePasswordResult(result)
        }
    }

    /**
     * The result is untyped and handled by its runtime type, not by a status flag.
     */
    private fun handlePasswordResult(result: Any?) {
        hideLoader()

        when (result) {
            is PSCloudError -> {
                // Error occurred
                when (result.errorCode) {
                    // Only codes 1, 2, 3 and 6 map to string resources; code 4, for example, falls
                    // to else and shows errorMsg, or an empty toast when that is null.
                    1 -> activity?.showToastResource(AppResources.StringRes.passwordChangeFailed)
                    2 -> activity?.showToastResource(AppResources.StringRes.invalidPassword)
                    3 -> activity?.showToastResource(AppResources.StringRes.passwordTooWeak)
                    6 -> activity?.showToastResource(AppResources.StringRes.serverError)
                    else -> activity?.showToast(result.errorMsg ?: "")
                }
            }
            null -> {
                // No result: report failure
                activity?.showToast(getString(AppResources.StringRes.passwordChangeFailed))
            }
            else -> {
                // Success
                AppPreferences2.putValue(
                    PreferenceKey.LoginUserPassword,
                    binding.passwordInput.text.toString().trim()
                )
                hideLoader()
                activity?.showToast(getString(AppResources.StringRes.passwordChangedSuccessfully))
                // finish activity
                activity?.finish()
            }
        }
    }

    /**
     * The checks run in order and only the first failing one shows a toast. Values are compared
     * after trimming, so "abc " and "abc" count as matching.
     */
    private fun submitPasswordChange() {
        val oldPassword = binding.urlInput.text.toString().trim()
        val newPassword = binding.passwordInput.text.toString().trim()
        val confirmPassword = binding.nameInput.text.toString().trim()

        // Validate inputs
        when {
            oldPassword.isEmpty() -> activity?.showToast(getString(AppResources.StringRes.oldPasswordRequired))
            newPassword.isEmpty() -> activity?.showToast(getString(AppResources.StringRes.newPasswordRequired))
            confirmPassword.isEmpty() -> activity?.showToast(getString(AppResources.StringRes.confirmPasswordRequired))
            newPassword != confirmPassword -> activity?.showToast(getString(AppResources.StringRes.passwordsDoNotMatch))
            else -> {
                dismissLoader()
                viewModel.changePassword(oldPassword, newPassword)
            }
        }
    }

    /**
     * Matches the View-taking click listener signature and ignores the view.
     */
    private fun onSubmitClicked(view: View) {
        submitPasswordChange()
    }
}
