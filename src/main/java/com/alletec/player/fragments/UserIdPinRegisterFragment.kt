/*
 * Collects a login ID, a PIN and a PIN confirmation, checks them locally, and hands the pair to
 * the shared LoginViewModel for registration. onViewCreated wires the editor actions, the result
 * observer and the click handlers. A tap on labelTwo validates the fields, stores the values under
 * temporary preference keys and calls userIdPinRegister. The outcome comes back through
 * registerResultLive, where failures become toasts and a non-error result posts 6 to "" on
 * codeAndMessage, the same pair labelOne posts directly.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.InputFormBinding
import app.extensions.showToast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.settings.PreferenceKey

class UserIdPinRegisterFragment : BaseFragment(), View.OnClickListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so progressState and codeAndMessage
     * written here reach any other observer of the same LoginViewModel.
     */
    private val viewModel by sharedViewModel<LoginViewModel>()

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InputFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtLoginId.requestFocus()
        setEditorActionListeners()
        observeViewModel()
        setupNoOp()
        setClickListeners()
    }

    private fun setEditorActionListeners() {
        // Returning true consumes every IME action, so focus stays on the field and the keyboard
        // is hidden instead of the default action running.
        binding.edtLoginId.setOnEditorActionListener { _, _, _ ->
            binding.edtLoginId.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginId)
            true
        }
        binding.edtLoginPwd.setOnEditorActionListener { _, _, _ ->
            binding.edtLoginPwd.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginPwd)
            true
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // re-created view does not stack a second one.
        viewModel.registerResultLive.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result is PSError) {
                    hideLoader()
                    // Only errorCode 2 gets its own message; every other PSError code falls back
                    // to register_failed.
                    if (result.errorCode == 2) {
                        this.activity?.showToast(
                            requireActivity().resources.getString(AppResources.StringRes.register_error_code_2),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        this.activity?.showToast(
                            requireActivity().resources.getString(AppResources.StringRes.register_failed),
                            Toast.LENGTH_SHORT
                        )
                    }

                } else {
                    hideLoader()
                    // Any non-null result that is not a PSError is treated as success.
                    viewModel.codeAndMessage.value = 6 to ""
                }
            } else {
                // A null emission is reported the same way as a generic failure.
                hideLoader()
                this@UserIdPinRegisterFragment.activity?.showToast(
                    requireActivity().resources.getString(AppResources.StringRes.register_failed), Toast.LENGTH_SHORT
                )
            }
        }

    }

    private fun setupNoOp() {
    }

    private fun setClickListeners() {
        binding.labelTwo.setOnClickListener(this)
        binding.labelThree.setOnClickListener(this)
        binding.labelOne.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.labelThree) {
            viewModel.progressState.value = true
        } else if (view == binding.labelTwo) {
            val loginId = binding.edtLoginId.text?.trim().toString()
            val loginPwd = binding.edtLoginPwd.text?.trim().toString()
            val loginPwdConfirm = binding.inputOne.text?.trim().toString()
            // All three fields must be non-empty after trimming, so a PIN of only spaces counts as
            // missing and triggers fill_all_fields.
            if (loginId.isNotEmpty() && loginPwd.isNotEmpty() && loginPwdConfirm.isNotEmpty()) {
                // Compared after trimming, so "1234 " and "1234" count as matching.
                if (loginPwd != loginPwdConfirm) {
                    Toast.makeText(requireActivity(), resources.getString(AppResources.StringRes.pin_mismatch), Toast.LENGTH_SHORT).show()
                    return
                }
                // Saved before the request is sent, so the values are kept whatever
                // registerResultLive later reports.
                AppPreferences2.putValue(PreferenceKey.LoginUserIdTemp, loginId)
                AppPreferences2.putValue(PreferenceKey.LoginUserPinTemp, loginPwd)
                dismissLoader()
                viewModel.userIdPinRegister(loginId, loginPwd)
            } else {
                Toast.makeText(requireActivity(), this.requireActivity().resources.getString(AppResources.StringRes.fill_all_fields), Toast.LENGTH_SHORT).show()
            }
        } else if (view == binding.labelOne) {
            // Posts the same pair that the success branch of the observer posts.
            viewModel.codeAndMessage.setValue(6 to "")
        }
    }

    companion object {
        /**
         * Lets Java callers write UserIdPinRegisterFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): UserIdPinRegisterFragment {
            return UserIdPinRegisterFragment()
        }
    }

}
