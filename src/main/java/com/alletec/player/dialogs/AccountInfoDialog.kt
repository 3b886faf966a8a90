/*
 * A dialog fragment that shows the stored account's name, email and avatar with playlist,
 * password, logout and delete actions, or shows login and register buttons when no stored user
 * exists. bindTexts reads the local user table and wires the click handlers. Logout passes through
 * two confirm dialogs into updateState, which calls the account view model and reacts to its live
 * results, possibly chaining a device activation or MAC-key login before checkConnections picks
 * the next screen. Account deletion follows a parallel path through deleteAccountResultLive. On
 * success, both flows clear the saved login email and password and then launch either the playlist
 * list or the TV login option screen.
 */
package com.alletec.player.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.viewmodels.AccountViewModel
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.DetailBinding
import app.extensions.capitalize
import app.extensions.setSafeClickListener
import app.extensions.showToast
import app.extensions.startNewTvLoginOption
import app.extensions.startPurpleLogin
import app.extensions.startUserPlaylist
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.settings.PreferenceKey
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class AccountInfoDialog(val closeable: Boolean = true) : DialogFragment(), KoinComponent {

    private lateinit var binding: DetailBinding


    var prefs: AppPreferences = AppPreferences.getInstance()
    private val sessionViewModel: LoginViewModel by viewModel()
    val accountViewModel: AccountViewModel by viewModel()



    /**
     * Tapping contentLayout fades the dialog out. Setting any click listener makes a view
     * clickable, so the divider consumes its own taps instead of passing them to contentLayout.
     */
    override fun getTheme(): Int = R.style.AccountInfoDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentLayout.setOnClickListener { dismissWithAnimation() }
        binding.divider.setOnClickListener {}
        bindTexts()
        // The fragment is the lifecycle owner here. A null result and a PSCloudError both show the
        // error toast, and any other non-null result counts as success. On success the saved
        // credentials are cleared and the next screen is chosen from stored connections.
        // finishAffinity closes the activity stack after either branch.
        accountViewModel.deleteAccountResultLive.observe(this) { result ->
            if (result != null) {
                if (result is PSCloudError) {
                    context?.showToast(resources.getString(R.string.error_message),
                        Toast.LENGTH_SHORT)
                } else {
                    AppPreferences2.run {
                        putValue(PreferenceKey.LoginUserEmail, "")
                        putValue(PreferenceKey.LoginUserPassword, "")
                    }
                    context?.showToast(getString(R.string.account_deleted))
                    PurpleSDK.db.connection().getAllConnections { connections ->
                        if (!connections.isNullOrEmpty()) {
                            activity?.startUserPlaylist(false)
                        } else {
                            activity?.startNewTvLoginOption(true)
                        }
                        activity?.finishAffinity()
                    }
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.error_message), Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun dismissWithAnimation() {
        // The decor view fades over 300 ms and dismiss runs in the end action. If there is no
        // dialog or window, the chain yields null and the elvis dismisses at once.
        dialog?.window?.decorView?.animate()?.alpha(0f)?.setDuration(300)?.withEndAction {
                dismiss()
            }?.start() ?: dismiss()
    }

    /**
     * The flag goes straight to accountViewModel.logout. The second logout dialog passes true from
     * its confirm listener and false from its cancel listener.
     */
    fun updateState(yes: Boolean) {
        accountViewModel.logout(yes)
        accountViewModel.logoutDoneLive.removeObservers(this)
        sessionViewModel.deviceCodeResultLive.removeObservers(this)
        sessionViewModel.macKeyResultLive.removeObservers(this)
        // Observers from an earlier call are replaced on every call. Saved credentials and xstream user info are cleared
        // only after logout succeeds.
        accountViewModel.logoutDoneLive.observe(this) { loggedOut ->
            if (loggedOut) {
                with(AppPreferences2) {
                    putValue(PreferenceKey.LoginUserEmail, "")
                    putValue(PreferenceKey.LoginUserPassword, "")
                    PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread { }
                    // After a successful logout, a saved activation code re-activates the device
                    // with the application DID. Without one, a device flagged as activated logs in
                    // again by MAC key. Otherwise control goes straight to checkConnections.
                    if (getString(PreferenceKey.KEY_ACTIVATION_CODE, "") != "") {
                        val code = getString(PreferenceKey.KEY_ACTIVATION_CODE)
                        val applicationDid: String = resources.getString(R.string.application_did)
                        sessionViewModel.activateDevice(code, applicationDid)
                    } else if (getBoolean(PreferenceKey.KEY_DEVICE_ACTIVATED, false)) {
                        val applicationDid: String = resources.getString(R.string.application_did)
                        sessionViewModel.macKeyLogin("1234", applicationDid, "Splash Setting Logout")
                    } else {
                        checkConnections()
                    }
                }
            } else {
                Toast.makeText(requireActivity(), resources.getString(R.string.error_message), Toast.LENGTH_SHORT).show()
            }
        }
        // Both re-login observers ignore the emitted value, so any result, success or failure,
        // continues to checkConnections.
        sessionViewModel.deviceCodeResultLive.observe(this) {
            checkConnections()
        }
        sessionViewModel.macKeyResultLive.observe(this) {
            checkConnections()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTexts() {
        binding.txtAllPlaylist.text = resources.getString(R.string.all_playlist) // All Playlist
        binding.txtChangePassword.text = resources.getString(R.string.change_password) // Change Password
        binding.txtLogout.text = resources.getString(R.string.logout) // Logout
        binding.txtDeleteAcc.text = resources.getString(R.string.delete_account) // Delete Account
        binding.txtLogin.text = resources.getString(R.string.login) // Login
        binding.txtRegister.text = resources.getString(R.string.register) // Register

        // The callback receives every stored user, but only the first one is displayed. When the
        // list is null or empty, the logged-out view with login and register is shown instead.
        PurpleSDK.db.pUser().getAllPUser { users ->
            if (!users.isNullOrEmpty()) {
                binding.logoutView.isVisible = false
                binding.loggedInView.isVisible = true
                // Initial focus goes to the first action of whichever view is visible.
                binding.txtAllPlaylist.requestFocus()
                val pUserModel = users.first()
                binding.infoText.text =
                    "${pUserModel.firstName?.capitalize()} ${pUserModel.lastName}"
                binding.durationText.text = pUserModel.email
                context?.let { it1 ->
                    Glide.with(it1).load(pUserModel.profilePicture)
                        .placeholder(R.drawable.profile_placeholder)
                        .error(R.drawable.profile_placeholder)
                        .transform(CircleCrop()).into(binding.coverImage)
                }
            } else {
                binding.logoutView.isVisible = true
                binding.loggedInView.isVisible = false
                binding.txtLogin.requestFocus()
                // Login and register open the same login screen and differ only in the second
                // argument.
                binding.txtLogin.setSafeClickListener {
                    requireActivity().startPurpleLogin(false, 6)
                }
                binding.txtRegister.setSafeClickListener {
                    requireActivity().startPurpleLogin(false, 7)
                }
            }


            // These four handlers are attached whether or not a user was found.
            binding.txtAllPlaylist.setSafeClickListener {
                requireActivity().startUserPlaylist(true)
            }
            binding.txtLogout.setSafeClickListener {
                // The first dialog only confirms the intent to log out. Its confirm listener opens
                // a second dialog whose two listeners both end in updateState and differ only in
                // the flag.
                ConfirmDialog.Builder()
                    .setIcon(R.drawable.ic_logout)
                    .setTitle(getString(R.string.logout))
                    .setMessage(getString(R.string.logout_confirm_message))
                    .setPositiveText(getString(R.string.cancel))
                    .setNegativeText(getString(R.string.logout)).withConfirmListener {

                    ConfirmDialog.Builder()
                        .setIcon(R.drawable.ic_logout)
                        .setTitle(getString(R.string.logout_option_title))
                        .setMessage(getString(R.string.logout_option_message))
                        .setPositiveText(getString(R.string.logout_option_no))
                        .withCancelListener {
                            updateState(false)
                        }
                        .setNegativeText(getString(R.string.logout_option_yes))
                        .withConfirmListener {
                            updateState(true)
                        }
                        .show(requireActivity())
                }.show(requireActivity())
            }
            binding.txtDeleteAcc.setSafeClickListener {
                DeleteAccountDialog.DeleteAccountDialogBuilder().withConfirmListener {
                    // The result of deleteAccount arrives through the deleteAccountResultLive
                    // observer registered in onViewCreated.
                    accountViewModel.deleteAccount()
                }.create(requireActivity())
            }
            binding.txtChangePassword.setSafeClickListener {
                // This dialog fades out while PasswordChangeDialog is shown on the parent fragment
                // manager, so the new dialog does not depend on this one staying open.
                dismissWithAnimation()
                PasswordChangeDialog().show(parentFragmentManager, "AccountInfoDialog")
            }
        }

    }

    fun checkConnections() {
        // Unlike the delete flow, finishAffinity runs only when no connections exist. With
        // connections, the playlist screen starts and the current stack is kept.
        PurpleSDK.db.connection().getAllConnections { connections ->
            if (!connections.isNullOrEmpty()) {
                requireActivity().startUserPlaylist(false)
            } else {
                requireActivity().startNewTvLoginOption(true)
                requireActivity().finishAffinity()
            }
        }
    }

    companion object {
        val TAG: String = javaClass.simpleName + "X"

        /**
         * Builds the dialog with closeable left at its default of true.
         */
        fun create(): AccountInfoDialog {
            return AccountInfoDialog()
        }
    }
}
