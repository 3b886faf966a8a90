/*
 * Runs a screen for changing the parental PIN, with fields for the old PIN, the new PIN and a
 * confirmation. Clicking textLabelTwo checks the inputs. If an active profile was loaded from
 * PurpleSDK's database, the new PIN goes to ProfileViewModel, and the result comes back through
 * parentalPinLiveData. Otherwise the PIN is checked against AppPreferences2 and saved there
 * directly. Either successful path sets channelCount to 1 on the shared AccountViewModel.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.DialogLoginBinding
import app.extensions.showToast
import app.extensions.showToast
import app.settings.PreferenceKey
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.AccountViewModel
import com.alletec.player.viewmodels.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The fragment is its own click listener, so both label views go through onClick, which tells them
 * apart by reference.
 */
class ParentalControlChangePasswordFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: DialogLoginBinding

    private val viewModel: ProfileViewModel by activityViewModel()

    private val sharedViewModel: AccountViewModel by sharedViewModel()

    /**
     * Stays null until the getActivateProfile callback delivers a value. While it is null, onClick
     * checks the PIN against local preferences instead of the profile.
     */
    private var userProfile: UserProfileModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLoginBinding.inflateWithAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtOldPwd.requestFocus()
        // The profile arrives through a callback. A click handled before the callback runs uses
        // the local-preferences branch.
        PurpleSDK.getDb().userProfile().getActivateProfile {
            userProfile = it
        }

        setupListeners()
        observeResults()

        // Consume clicks on the background
        binding.root.setOnClickListener { }
    }

    private fun setupListeners() {
        binding.textLabelOne.setOnClickListener(this)
        binding.textLabelTwo.setOnClickListener(this)

        // Each field hands focus on once it holds exactly four characters, giving the order old,
        // new, confirm, then textLabelTwo. The keyboard is shown again on the field just filled.
        binding.edtOldPwd.setOnTextChangedListener {
            if (it.length == 4) {
                settings.showKeyboard(requireActivity(), binding.edtOldPwd)
                binding.edtNewPwd.requestFocus()
            }
        }

        binding.edtNewPwd.setOnTextChangedListener {
            if (it.length == 4) {
                settings.showKeyboard(requireActivity(), binding.edtNewPwd)
                binding.edtConfirmNewPwd.requestFocus()
            }
        }

        binding.edtConfirmNewPwd.setOnTextChangedListener {
            if (it.length == 4) {
                settings.showKeyboard(requireActivity(), binding.edtConfirmNewPwd)
                binding.textLabelTwo.requestFocus()
            }
        }
    }

    private fun observeResults() {
        // A null value only hides the loader. A PSCloudError shows a failure toast. Any other
        // non-null value counts as success.
        viewModel.parentalPinLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                if (it is PSCloudError) {
                    hideLoader()
                    requireActivity().showToast(resources.getString(R.string.parental_pin_change_failed), 0)
                } else {
                    hideLoader()
                    requireActivity().showToast(getString(R.string.parental_pin_changed))
                    sharedViewModel.channelCount.value = 1
                }
            } ?: hideLoader()
        }
    }

    fun focusOldPassword() {
        binding.edtOldPwd.requestFocus()
    }

    /**
     * Follows the same focus order as the text listeners for callers outside this class. If none
     * of the three fields has focus, nothing changes.
     */
    fun moveFocusToNext() {
        when {
            binding.edtOldPwd.hasFocus() -> binding.edtNewPwd.requestFocus()
            binding.edtNewPwd.hasFocus() -> binding.edtConfirmNewPwd.requestFocus()
            binding.edtConfirmNewPwd.hasFocus() -> binding.textLabelTwo.requestFocus()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.textLabelOne -> {
                // This label only sets the shared loading flag and runs no PIN checks.
                sharedViewModel.loading.value = true
            }

            binding.textLabelTwo -> {
                val old = binding.edtOldPwd.text?.trim().toString()
                val new = binding.edtNewPwd.text?.trim().toString()
                val confirm = binding.edtConfirmNewPwd.text?.trim().toString()

                // The old PIN is compared with userProfile's PIN, but the same-PIN check uses this
                // value, read fresh from the SDK's active profile.
                val currentPin = PurpleSDK.getActivateProfile()?.parentalPin ?: ""

                if (userProfile != null) {
                    // The checks run in order and only the first failure is reported. For example,
                    // with a stored PIN of 1111, old 1111, new 2222 and confirm 2223, the first
                    // three checks pass and the mismatch toast appears.
                    when {
                        old.isEmpty() || new.isEmpty() || confirm.isEmpty() -> {
                            Toast.makeText(requireActivity(), getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
                        }

                        old != userProfile?.parentalPin -> {
                            Toast.makeText(requireActivity(), getString(R.string.old_pin_incorrect), Toast.LENGTH_SHORT).show()
                        }

                        new == currentPin -> {
                            Toast.makeText(requireActivity(), getString(R.string.new_pin_same_as_current), Toast.LENGTH_SHORT).show()
                        }

                        new != confirm -> {
                            Toast.makeText(requireActivity(), getString(R.string.pin_mismatch), Toast.LENGTH_SHORT).show()
                        }

                        else -> {
                            dismissLoader()
                            // The new PIN is sent with the profile's profileId and uid. The
                            // outcome is handled in observeResults, not here.
                            userProfile?.let { viewModel.changeParentalPin(new, it.profileId, it.uid) }
                        }
                    }

                } else {
                    when {
                        old.isEmpty() || new.isEmpty() || confirm.isEmpty() -> {
                            Toast.makeText(requireActivity(), getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
                        }

                        // With no profile, the stored preference PIN is the reference for both the
                        // old-PIN check and the same-PIN check.
                        old != AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD) -> {
                            Toast.makeText(requireActivity(), getString(R.string.old_pin_incorrect), Toast.LENGTH_SHORT).show()
                        }

                        new == AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD) -> {
                            Toast.makeText(requireActivity(), getString(R.string.new_pin_same_as_current), Toast.LENGTH_SHORT).show()
                        }

                        new != confirm -> {
                            Toast.makeText(requireActivity(), getString(R.string.pin_mismatch), Toast.LENGTH_SHORT).show()
                        }

                        else -> {
                            // Saved at once with no loader or LiveData round trip. The success
                            // signal is then the same one the remote path sends.
                            AppPreferences2.putValue(PreferenceKey.KEY_PARENTAL_CONTROL_PWD, new)
                            sharedViewModel.channelCount.value = 1
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(): ParentalControlChangePasswordFragment = ParentalControlChangePasswordFragment()
    }
}
