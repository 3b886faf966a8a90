/*
 * Collects a new parental-control PIN twice, checks it, then saves it either through
 * ProfileViewModel for the active profile or straight into local preferences when no profile is
 * active. onViewCreated reads the active profile, wires the PIN fields and the two text views, and
 * starts observing parentalPinLiveData. Completing four digits in the first field moves focus to
 * the confirm field, and completing the confirm field moves focus to subtitleText, which onClick
 * treats as the save action. The result of a remote save arrives through the observer, which hides
 * the loader shown by onClick and reports the outcome with a toast.
 */
package com.alletec.player.fragments

import app.extensions.showToast
import app.settings.PreferenceKey
import app.ui.binding.DialogInputBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.AccountViewModel
import com.alletec.player.viewmodels.ProfileViewModel
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class ParentalControlSetPasswordFragment : BaseFragment(), View.OnClickListener {

    // --- Properties ---
    private lateinit var binding: DialogInputBinding
    /**
     * Stays null when no profile is active, which sends onClick down the local-preference path
     * instead of the view-model call.
     */
    var profile: UserProfileModel? = null

    // --- ViewModels ---
    private val settingsViewModel: AccountViewModel by sharedViewModel()
    val profileViewModel: ProfileViewModel by activityViewModel()

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInputBinding.inflateWithParent(inflater, container, false).apply {
            // Together with the no-op listener set in onViewCreated, a focusable and clickable
            // root consumes touches rather than letting them reach views underneath.
            root.isFocusable = true
            root.isClickable = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPCSetPwd.requestFocus() // Initially focus on the new PIN input

        // Read once per view creation, so a profile switch while this view exists is not picked
        // up.
        profile = PurpleSDK.getActivateProfile()
        setupListeners()
        observeResults()

        binding.root.setOnClickListener { ignoreClick(it) }
    }

    // ---------------------------------------------------------------------
    // UI Listeners
    // ---------------------------------------------------------------------
    private fun setupListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)

        binding.edtPCSetPwd.setOnPinEntered { pin -> onNewPinEntered(pin) }
        binding.edtPCSetConfirmPwd.setOnPinEntered { pin -> onConfirmPinEntered(pin) }
    }

    /**
     * Only a length of exactly four acts: "123" leaves focus where it is, while "1234" hides the
     * keyboard and moves to the confirm field.
     */
    private fun onNewPinEntered(pin: String) {
        if (pin.length == 4) {
            hideKeyboard(requireActivity(), binding.edtPCSetPwd)
            binding.edtPCSetConfirmPwd.requestFocus()
        }
    }

    private fun onConfirmPinEntered(pin: String) {
        if (pin.length == 4) {
            settings.hideKeyboard(requireActivity(), binding.edtPCSetConfirmPwd)
            // Focus lands on the view that onClick uses as the save trigger, so the save can be
            // triggered from here without touching the fields again.
            binding.subtitleText.requestFocus()
        }
    }

    // ---------------------------------------------------------------------
    // ViewModel Observers
    // ---------------------------------------------------------------------
    private fun observeResults() {
        profileViewModel.parentalPinLiveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * A null value only hides the loader, a PSCloudError shows the failure toast, and any other
     * non-null value counts as success.
     */
    private fun handleResult(data: Any?) {
        when (data) {
            null -> hideLoader()
            is PSCloudError -> {
                hideLoader()
                data.errorCode
                requireActivity().showToast(
                    resources.getString(AppResources.StringRes.pinSaveFailed), Toast.LENGTH_SHORT)
            }
            else -> {
                hideLoader()
                requireActivity().showToast(
                    requireActivity().resources.getString(AppResources.StringRes.pinSavedSuccessfully)
                )
                // Both save paths set channelCount to 1 after success, so observers of the shared
                // view model react the same way to a remote or a local save.
                settingsViewModel.channelCount.value = 1
            }
        }
    }

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------
    fun focusPasswordField() {
        // Relies on binding, so it must not be called before onCreateView, or the lateinit access
        // throws.
        binding.edtPCSetPwd.requestFocus()
    }

    // ---------------------------------------------------------------------
    // Click Handling
    // ---------------------------------------------------------------------
    override fun onClick(v: View?) {
        when (v) {
            // The title only raises the shared loading flag; nothing else happens here.
            binding.titleText -> settingsViewModel.loading.value = true
            binding.subtitleText -> {
                val newPin = binding.edtPCSetPwd.text?.trim().toString()
                val confirmPin = binding.edtPCSetConfirmPwd.text?.trim().toString()

                // The first failing check wins: "12"/"12" gives pinTooShort, "1234"/"1243" gives
                // pinsDoNotMatch. Length is checked only on newPin, and equality then carries it
                // over to confirmPin.
                when {
                    newPin.isEmpty() -> activity?.let { it.showToast(getString(AppResources.StringRes.enterNewPin)) }
                    confirmPin.isEmpty() -> activity?.let { it.showToast(getString(AppResources.StringRes.enterConfirmPin)) }
                    newPin.length < 4 -> activity?.let { it.showToast(getString(AppResources.StringRes.pinTooShort)) }
                    newPin != confirmPin -> activity?.let { it.showToast(getString(AppResources.StringRes.pinsDoNotMatch)) }
                    else -> {
                        // Copied to a local val so the smart cast to non-null holds, since the
                        // property is a mutable var.
                        val profile = profile
                        if (profile != null) {
                            // This loader stays up until handleResult receives a value from
                            // parentalPinLiveData.
                            showLoader("")
                            profileViewModel.changeParentalPin(
                                newPin,
                                profile.profileId,
                                profile.uid
                            )
                        } else {
                            // With no profile the PIN is stored locally and success is reported
                            // immediately, without a loader or observer round trip.
                            AppPreferences2.putValue(
                                PreferenceKey.KEY_PARENTAL_CONTROL_PWD,
                                newPin
                            )

                            requireActivity().showToast(
                                requireActivity().resources.getString(AppResources.StringRes.pinSavedSuccessfully)
                            )
                            settingsViewModel.channelCount.value = 1
                        }
                    }
                }
            }
        }
    }

    // Prevents click events from propagating to underlying views
    private fun ignoreClick(v: View?) {}

    // ---------------------------------------------------------------------
    // Companion
    // ---------------------------------------------------------------------
    companion object {
        /**
         * Lets Java callers use create() directly on the class instead of through Companion.
         */
        @JvmStatic
        fun create() = ParentalControlSetPasswordFragment()
    }
}
