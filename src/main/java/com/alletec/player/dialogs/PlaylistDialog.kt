package com.alletec.player.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import app.ui.binding.SettingsBinding
import app.extensions.formatDate
import app.extensions.safe
import app.extensions.setSafeClickListener
import app.extensions.switchPlaylist
import org.koin.core.component.KoinComponent
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import app.player.dialogs.CommonDialog

/**
 * Dialog fragment that shows details of the current playlist, such as subscription status,
 * trial state, creation and expiry dates and connections. It also lets the user switch
 * playlists and toggle the DNS display.
 */
class PlaylistDialog : DialogFragment(), KoinComponent {

    // View binding for the dialog layout
    private lateinit var binding: SettingsBinding

    // Preferences holding the current playlist and app settings
    var sessionManager: AppPreferences = AppPreferences.instance

    // Companion object to provide static methods and constants
    companion object {
        val TAG: String = javaClass.simpleName
        fun newInstance() = PlaylistDialog()
    }

    /**
     * Called when the view hierarchy is created. Initializes the binding for the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment adds the returned root to the dialog
        // itself.
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The dialog built for this fragment uses this style instead of the default dialog theme.
     */
    override fun getTheme() = AppResources.StyleRes.dialog_theme

    /**
     * Called when the dialog view has been created.
     * Initializes click listeners and binds the playlist and login info to the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the DNS toggle only for login types other than code, DNS and device activation
        if (sessionManager.playlist.loginType == PSLoginType.LOGIN_WITH_CODE || sessionManager.playlist.loginType == PSLoginType.DNS_LOGIN || sessionManager.playlist.loginType == PSLoginType.ACTIVATE_DEVICE) {
            // bindLoginInfo runs after this and may override these visibilities; for code logins
            // it hides both views regardless of login type.
            binding.txtViewDNS.visibility = View.GONE
            binding.btnViewDNS.visibility = View.GONE
        } else {
            binding.txtViewDNS.visibility = View.VISIBLE
            binding.btnViewDNS.visibility = View.VISIBLE
        }

        // Set click listener for dismissing the dialog
        binding.contentLayout.setOnClickListener { dismissWithAnimation() }

        // Handle separator click (no action)
        binding.separator.setOnClickListener { }

        // Bind information related to the playlist and login
        bindLoginInfo()

        // Give initial focus to the status text
        binding.statusText.requestFocus()
    }

    /**
     * Binds the login information and playlist details to the UI.
     * It considers different login types and playlist conditions.
     */
    private fun bindLoginInfo() {
        // Code-login playlists carry their account data as stored JSON, so this branch never
        // queries the database; it shows only status and expiry, and hides switching and DNS
        // whatever the login type or settings.
        if (sessionManager.hasCodeLogin(sessionManager.playlist)) {
            val serverInfo = Gson().fromJson(sessionManager.playlist.codeLoginData, ModelServerInfo::class.java)
            binding.titleText.text = safe(serverInfo.userInfo.status)
            binding.summaryText.text = "N/A"
            binding.valueText.text = serverInfo.userInfo.expDate.toLongOrNull()?.let {
                // The expiry is read as Unix seconds and scaled to milliseconds, e.g. 1700000000
                // becomes 1700000000000; an empty or non-numeric value shows "N/A".
                formatDate(it * 1000)
            } ?:"N/A"
            binding.linearSwitchPlaylist.visibility = View.GONE
            binding.txtViewDNS.visibility = View.GONE
            binding.btnViewDNS.visibility = View.GONE
        } else {

            // Show the DNS toggle only for login types other than code, DNS and device activation
            if (sessionManager.playlist.loginType == PSLoginType.LOGIN_WITH_CODE || sessionManager.playlist.loginType == PSLoginType.DNS_LOGIN || sessionManager.playlist.loginType == PSLoginType.ACTIVATE_DEVICE) {
                binding.txtViewDNS.visibility = View.GONE
                binding.btnViewDNS.visibility = View.GONE
            } else {
                binding.txtViewDNS.visibility = View.VISIBLE
                binding.btnViewDNS.visibility = View.VISIBLE
            }

            // Fetch and display user information from XstreamUserInfo in the database
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {
                // A null result leaves every field at its layout default, so no placeholder text
                // is set.
                it?.let { userInfo ->
                    // Set playlist-related UI elements
                    binding.statusText.text = safe(sessionManager.playlist.playlistName)
                    binding.footerText.text = safe(userInfo.username)

                    binding.titleText.text = safe(userInfo.accountStatus)

                    binding.descriptionText.text = safe(userInfo.setIsTrial)

                    binding.subtitleText.text = safe(userInfo.activeConnection)
                    // A null createdAt or one that is not a whole number shows "N/A"; otherwise
                    // seconds are multiplied by 1000 before formatting.
                    binding.summaryText.text = userInfo.createdAt?.toLongOrNull()?.let {
                        formatDate(it * 1000)
                    } ?: "N/A"
                    binding.valueText.text = userInfo.expiryDate?.toLongOrNull()?.let {
                        formatDate(it * 1000)
                    } ?: "N/A"
                    binding.hintText.text = safe(userInfo.maxConnection)
                }
            }

            // Handle switch-playlist click with a confirmation dialog
            binding.linearSwitchPlaylist.setSafeClickListener {
                CommonDialog.Builder()
                    .withTitle(resources.getString(AppResources.StringRes.switch_playlist_title))
                    .withMessage(resources.getString(AppResources.StringRes.switch_playlist_message))
                    .withButton1(resources.getString(AppResources.StringRes.switch_playlist_confirm)) {
                        // The cast requires the fragment to be attached when the confirm button is
                        // pressed.
                        switchPlaylist(activity as Activity, true)
                    }
                    .withButton2(resources.getString(AppResources.StringRes.switch_playlist_cancel)) {
                        // No action on the negative button
                    }.create(activity as Activity)
            }

            // Show the switch-playlist option based on the login type and the multi-profile setting
            if (sessionManager.playlist.loginType == PSLoginType.LOGIN_WITH_CODE || sessionManager.playlist.loginType == PSLoginType.DNS_LOGIN || sessionManager.playlist.loginType == PSLoginType.ACTIVATE_DEVICE) {
                // For code, DNS and device-activation logins, switching appears only with
                // multi-profile on; a TV check right after can still hide it for every other login
                // type.
                binding.linearSwitchPlaylist.visibility = if (sessionManager.settings.multi_profile) View.VISIBLE else View.GONE
            } else binding.linearSwitchPlaylist.visibility = View.VISIBLE

            // Hide the switch-playlist option on this platform when multi-profile is off
            if (PlatformUtils.isTv() && !sessionManager.settings.multi_profile) binding.linearSwitchPlaylist.visibility = View.GONE

            // Set the DNS checkbox state
            binding.btnViewDNS.isChecked = AppPreferences2.instance.getBoolean(PreferenceKey.KEY_VIEW_DNS, false)
            // The listener is registered after the saved state is restored, so restoring it does
            // not write the preference back.
            binding.btnViewDNS.setOnCheckedChangeListener { _, isChecked ->
                binding.btnViewDNS.isChecked = isChecked
                // Persisted at once, so the choice survives the dialog being dismissed.
                AppPreferences2.instance.putValue(PreferenceKey.KEY_VIEW_DNS, isChecked)
            }

            // Hide the DNS section for code, DNS and device-activation logins
            binding.visibleDNS.visibility = if (sessionManager.playlist.loginType == PSLoginType.LOGIN_WITH_CODE || sessionManager.playlist.loginType == PSLoginType.DNS_LOGIN || sessionManager.playlist.loginType == PSLoginType.ACTIVATE_DEVICE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Dismisses the dialog with a fade-out animation.
     */
    fun dismissWithAnimation() {
        // The dialog is dismissed only after the 300 ms fade ends; with no dialog or window, it is
        // dismissed immediately without animation.
        dialog?.window?.let { window ->
            window.decorView.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    dismiss()
                }
                .start()
        } ?: run {
            dismiss()
        }
    }
}
