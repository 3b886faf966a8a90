/*
 * Shows the user's saved playlists in a two-column grid and lets them open, edit, delete or upload
 * each one to the cloud. onCreate builds the layout and adapter, registers the LiveData observers,
 * shows the loader and calls fetchPlaylists, which chooses device activation, MAC-key login or a
 * plain load from stored preferences. Results come back only through the observers: list results
 * fill the adapter, switch results reset the session and then refresh or open profile selection,
 * and the playlist count chooses between going home and the no-playlist path. pendingPosition and
 * pendingConnection carry the row chosen for deletion from the adapter callback to the localDelete
 * observer. Most actions call showLoader before a request, and the matching observer hides it.
 */
package com.alletec.player.activities

import app.ui.binding.GridScreenBinding
import adapters.UserPlaylistAdapter
import app.settings.PreferenceKey
import settings.isLoggedIn
import app.extensions.startFetchData
import app.extensions.startHomeByLayoutSetting
import app.extensions.startLoginWithPlaylist
import app.extensions.startPurpleLogin
import app.extensions.startChooseProfile
import app.extensions.showToast
import app.extensions.showToastResource
import app.extensions.setColumnCount
import app.extensions.setSafeClickListener
import app.player.dialogs.CommonDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.MyApplication
import com.alletec.player.utils.resetSession
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.PlaylistViewModel
import com.alletec.player.viewmodels.LoginViewModel
import com.alletec.player.viewmodels.MediaMLoginViewModel
import com.dorvobex.iptv.lite.R
import decorations.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * The grid always ends with an extra item whose uid is -1, and every adapter callback checks for
 * that uid before touching real playlist data.
 */
class UserPlaylistActivity : BaseActivity() {
    private lateinit var binding: GridScreenBinding
    private var playlistAdapter: UserPlaylistAdapter? = null
    /**
     * Set in onDeletePlaylist before the confirmation dialog opens, and read by the localDelete
     * observer to remove that row once the delete succeeds.
     */
    private var pendingPosition: Int = 0
    private var pendingConnection: ConnectionInfoModel? = null
    private val playlistViewModel by viewModel<PlaylistViewModel>()
    private val userViewModel by viewModel<LoginViewModel>()
    /**
     * Used only in onCreate, to log in the first stored cloud user with that user's userId.
     */
    val syncViewModel by viewModel<MediaMLoginViewModel>()

    /**
     * Serves only the send-to-cloud flow: showSendToCloudDialog starts the upload and the
     * cloudUploadResultLive observer handles the result.
     */
    val profileViewModel by viewModel<LoginViewModel>()

    /**
     * Receives the return from the fetch-data screen started in openDashboardAndRefresh; the
     * result code is ignored, so any return sets statusFlag and opens the home layout.
     */
    private val importResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        userViewModel.statusFlag.value = true
        startHomeByLayoutSetting(true)
    }

    /**
     * Logged-in users skip the dialog and go straight to the full fetch. Other users must confirm
     * with Yes, and Cancel leaves them on this screen.
     */
    private fun showNoPlaylistDialog() {
        if (isLoggedIn()) {
            openDashboardAndRefresh(this)
            return
        }

        CommonDialog.Builder()
            .withTitle(getString(R.string.no_playlist))
            .withMessage(getString(R.string.switch_to_playlist))
            .withButton2(getString(R.string.cancel)) { }
            .withButton1(getString(R.string.yes)) { openDashboardAndRefresh(this) }
            .create(this)
    }

    /**
     * Returns true only when an edit, delete or send mode was actually cleared, so callers can
     * tell whether anything changed.
     */
    fun dismissEditMode(): Boolean {
        return if (playlistAdapter?.isAnyModeActive() == true) {
            playlistAdapter?.setModes(edit = false, delete = false, send = false)
            true
        } else false
    }

    fun fetchPlaylists() {
        // A stored activation code takes priority over the device-activated flag, and both take
        // priority over a plain local load; the first two paths end in loadAllPlaylists through
        // their result observers.
        if (AppPreferences2.getString(PreferenceKey.KEY_ACTIVATION_CODE, "") != "") {
            userViewModel.activateDevice(
                AppPreferences2.getString(PreferenceKey.KEY_ACTIVATION_CODE),
                resources.getString(R.string.app_code)
            )
        } else if (AppPreferences2.getBoolean(PreferenceKey.KEY_DEVICE_ACTIVATED, false)) {
            // The key the MAC-key screen stored (as SplashActivity reads it); the add-device QR code's is "1234".
            userViewModel.macKeyLogin(
                AppPreferences2.getString(PreferenceKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY).ifEmpty { "1234" },
                resources.getString(R.string.app_code),
                "User Playlist fetchPlaylists"
            )
        } else  {
            // Its result arrives at the allPlaylists observer, which hides the loader shown in
            // onCreate.
            playlistViewModel.loadAllPlaylists()
        }
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = GridScreenBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        setupVersionLabel()
        // The cloud button is visible only when the local database holds at least one cloud user;
        // a null or empty list hides it.
        PurpleSDK.getDb().pUser().getAllPUser {
            binding.linearSendToCloud.visibility =
                if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // The adapter must exist before observeViewModels, because the observers write into
        // playlistAdapter and do nothing while it is null.
        setupAdapter(true)
        observeViewModels()
        showLoader()
        fetchPlaylists()
        // A second, separate query of the same user table; when it finds any user, the first one
        // is logged in through syncViewModel.
        PurpleSDK.getDb().pUser().getAllPUser {
            if (it != null && it.isNotEmpty()) {
                syncViewModel.loginMediaMUser(
                    true, it.first().userId
                )
            }
        }
        setupListeners()
    }


    /**
     * Back is always consumed on key-down. With an adapter mode active it only clears that mode;
     * otherwise it opens the exit dialog, so the default back behaviour never runs for this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (playlistAdapter?.isAnyModeActive() == true) {
                playlistAdapter?.setModes(edit = false, delete = false, send = false)
                return true // handled
            } else {

                showExitDialog()

                return true // handled
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupListeners() {
        binding.linearEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _, b -> updateEditButtonTint(b) }
        binding.linearDelete.onFocusChangeListener =
            View.OnFocusChangeListener { _, b -> updateDeleteTint(b) }

        binding.linearSendToCloud.onFocusChangeListener =
            View.OnFocusChangeListener { _, b -> updateCloudIconTint(b) }

        // The three buttons switch the adapter into exactly one mode each, turning the other two
        // off.
        binding.linearEdit.setSafeClickListener {
            playlistAdapter?.setModes(edit = true, delete = false, send = false)
        }
        binding.linearDelete.setSafeClickListener {
            playlistAdapter?.setModes(edit = false, delete = true, send = false)
        }
        // Send mode starts only if the adapter reports a local playlist; otherwise all modes are
        // cleared and a toast explains why. With no adapter, the click does nothing.
        binding.linearSendToCloud.setSafeClickListener {
            playlistAdapter?.let {
                if (it.hasLocalPlaylist()) {
                    playlistAdapter?.setModes(edit = false, delete = false, send = true)
                } else {
                    playlistAdapter?.setModes(edit = false, delete = false, send = false)
                    showToast(
                        getString(R.string.no_local_playlist_available)
                    )
                }
            }
        }
    }



    private fun observeViewModels() {
        // A null value is ignored, and the loader stays up. A PSCloudError with code 8 shows the
        // rate-limit message and any other code the generic error. A list is cut down to its
        // ConnectionInfoModel entries and given the uid -1 item, so three saved playlists become
        // four grid items.
        playlistViewModel.allPlaylists.observe(this) { allPlayList ->
            allPlayList?.let { any ->

                if (any is PSCloudError) {
                    hideLoader()
                    if (any.errorCode == 8) {
                        showToast(resources.getString(R.string.error_msg_rate_limit), 0)
                    } else {
                        showToast(resources.getString(R.string.something_went_wrong), 0)
                    }
                } else {

                    hideLoader()
                    if (any is List<*>) {
                        // filterIsInstance drops any element that is not a ConnectionInfoModel
                        // rather than failing on the unchecked List<*>.
                        val newList = any.filterIsInstance<ConnectionInfoModel>().toMutableList().apply {
                            // Trailing entry with uid -1 acts as the "add playlist" item
                            add(ConnectionInfoModel(uid = -1L))
                        }

                        playlistAdapter?.updatePlaylists(newList)
                        binding.vgvPlaylist.visibility = View.VISIBLE
                    }


                }
            }
        }
        // On success the row saved in pendingPosition and pendingConnection is removed and every
        // mode is turned off; on a PSCloudError the row stays.
        playlistViewModel.localDelete.observe(this) { any ->
            if (any != null) {
                if (any is PSCloudError) {
                    hideLoader()
                    if (any.errorCode == 8) {
                        showToast(resources.getString(R.string.error_msg_rate_limit), 0)
                    } else {
                        showToast(resources.getString(R.string.something_went_wrong), 0)
                    }
                } else {
                    hideLoader()
                    playlistAdapter?.removePlaylist(
                        pendingPosition, pendingConnection!!
                    )
                    playlistAdapter?.setModes(edit = false, delete = false, send = false)
                }
            }
        }

        // A null result is treated as bad credentials. A PSError maps code 2 to the OTP message, 4
        // to the expired-user message and any other code to invalid credentials.
        playlistViewModel.switchResult.observe(this) { any ->
            if (any != null) {

                if (any is PSError) {

                    hideLoader()
                    when (any.errorCode) {

                        2 -> {
                            showToastResource(R.string.invalid_otp)
                        }

                        4 -> {
                            showToastResource(R.string.user_expired_error_message)
                        }

                        else -> {
                            showToast(
                                resources.getString(
                                    R.string.invalid_credentials
                                )
                            )
                        }
                    }
                } else {

                    hideLoader()
                    // The old session, the active profile and the last-played stream id are all
                    // cleared before the SDK's new connection is saved as active, so nothing from
                    // the previous playlist carries over.
                    settings.resetSession()

                    PurpleSDK.setActivateProfile(null)

                    AppPreferences2.remove(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID)

                    settings.saveConnection(PurpleSDK.getConnection()!!)

                    // When the active connection has no userId, whether or not playlistId is set,
                    // the playlists are refreshed; only a connection with a userId opens profile
                    // selection.
                    if (settings.activeConnection.playlistId == null && settings.activeConnection.userId == null) {
                        playlistViewModel.refreshPlaylists()
                    } else if (settings.activeConnection.playlistId != null && settings.activeConnection.userId == null) {
                        playlistViewModel.refreshPlaylists()
                    } else {
                        startChooseProfile(settings)
                    }
                }
            } else {
                hideLoader()
                showToast(
                    resources.getString(
                        R.string.invalid_credentials
                    )
                )
            }
        }

        // Any count above zero marks status and opens home; zero or below leads to
        // showNoPlaylistDialog.
        playlistViewModel.count.observe(this) {
           hideLoader()
            if (it>0)
            {
                userViewModel.statusFlag.value = true
                startHomeByLayoutSetting(true)
            }else{
              showNoPlaylistDialog()
            }
        }

        // Error codes 1, 2, 3 and 6 get their own messages and any other code the server-error
        // message; a null result gets the generic error.
        profileViewModel.cloudUploadResultLive.observe(this) { any ->
            if (any != null) {
                if (any is PSError) {
                    hideLoader()
                    when (any.errorCode) {
                        1 -> {
                            showToastResource(R.string.something_went_wrong)
                        }

                        2 -> {
                            showToastResource(R.string.invalid_otp)
                        }

                        3 -> {
                            showToastResource(R.string.app_code_error)
                        }

                        6 -> {
                            showToastResource(R.string.DEVICE_KEY_ERROR_MESSAGE)
                        }

                        else -> {
                            showToast(
                                resources.getString(
                                    R.string.internal_server_error
                                )
                            )
                        }
                    }
                } else {
                    hideLoader()
                    // After an upload the list is reloaded and the adapter is built if it is
                    // missing.
                    playlistViewModel.loadAllPlaylists()
                    if (playlistAdapter == null) setupAdapter()
                    // Stores the current day of the year, a value from 1 to 366 taken from
                    // Calendar.
                    AppPreferences2.putValue(PreferenceKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))

                    // Only a String result shows the saved-on-cloud toast; other success values
                    // reload silently.
                    if (any is String) {
                        showToast(getString(R.string.your_playlist_saved_on_cloud))
                    }
                }
            } else {
                hideLoader()
                showToastResource(R.string.something_went_wrong)
            }
        }

        // The payload is ignored, so any result from activation, success or failure, still leads
        // to a playlist load.
        userViewModel.deviceCodeResultLive.observe(this) { _ ->

            playlistViewModel.loadAllPlaylists()
        }
        userViewModel.macKeyResultLive.observe(this) { _ ->

            playlistViewModel.loadAllPlaylists()
        }
    }

    /**
     * Builds a new adapter each time and wires every user action to it; setDecorator decides
     * whether this call also adds grid spacing.
     */
    fun setupAdapter(setDecorator: Boolean = true) {
        playlistAdapter = UserPlaylistAdapter(

            onPlaylistClickListener = { playlist ->
                if (playlist.uid == -1L){
                    // The add item clears any mode first, then sends logged-in users to login
                    // screen type 3 and others to the Purple login.
                    dismissEditMode()
                    if (isLoggedIn()) {
                        startLoginWithPlaylist(false, false, 3, "")
                    } else {
                        startPurpleLogin()
                    }
                }else
                if (playlist.playlistStatus == 1) {

                    // Only playlists with playlistStatus 1 are opened; any other status shows the
                    // expired toast at the end of this callback.
                    showLoader()
                    // Code and DNS logins fetch the config with the playlist's own loginCode, or
                    // an empty string when it is null; every other type uses the fixed app code.
                    if (playlist.loginType == PSLoginType.LOGIN_WITH_CODE || playlist.loginType == PSLoginType.DNS_LOGIN) {

                        // The config URL is read from the system property named by
                        // CONFIG_URL_PROPERTY, with the literal default used when that property is
                        // unset.
                        PurpleSDK.getConfigFromAPI(System.getProperty(MyApplication.CONFIG_URL_PROPERTY, "https://config.example/app/android/rb/v1.1.json"))
                            .setAppCode(playlist.loginCode ?: "")
                            .setFirebaseAppName(MyApplication.getApplication().getString(R.string.firebase_app_id_new))
                            .setApplicationId(MyApplication.getApplication().packageName)
                            .setIsDebug(false)
                            .onResponse {
                                // onResponse and onError do the same thing, so the playlist switch
                                // goes ahead even when the config request fails; the result
                                // reaches the switchResult observer.
                                settings.resetSession()
                                playlistViewModel.switchPlaylist(playlist.uid)

                            }
                            .onError {
                                settings.resetSession()
                                playlistViewModel.switchPlaylist(playlist.uid)


                            }
                            .execute()

                    } else {
                        PurpleSDK.getConfigFromAPI(System.getProperty(MyApplication.CONFIG_URL_PROPERTY, "https://config.example/app/android/rb/v1.1.json"))
                            .setAppCode("YOUR_APP_CODE")
                            .setFirebaseAppName(MyApplication.getApplication().getString(R.string.firebase_app_id_new))
                            .setApplicationId(MyApplication.getApplication().packageName)
                            .setIsDebug(false)
                            .onResponse {
                                settings.resetSession()
                                playlistViewModel.switchPlaylist(playlist.uid)

                            }
                            .onError {
                                settings.resetSession()
                                playlistViewModel.switchPlaylist(playlist.uid)


                            }
                            .execute()
                    }


                } else {
                    showToast(getString(R.string.playlist_expired))
                }
            }, onEditPlaylist = { _, playlist ->
                if (playlist.uid == -1L){
                    dismissEditMode()
                    if (isLoggedIn()) {
                        startLoginWithPlaylist(false, false, 3, "")
                    } else {
                        startPurpleLogin()
                    }
                }else
                // Login screen types: 0 = Xtream, 1 = M3U, 3 = code / DNS login, 10 = 1-Stream
                when (playlist.loginType) {
                    // loginType chooses the login screen, and the playlist is passed along so that
                    // screen can edit it.
                    PSLoginType.M3U -> startLoginWithPlaylist(
                        true, false, 1, "", playlist
                    )

                    PSLoginType.XSTREAM -> startLoginWithPlaylist(
                        true, false, 0, "", playlist
                    )

                    PSLoginType.ONESTREAM -> startLoginWithPlaylist(
                        true, false, 10, "", playlist
                    )

                    PSLoginType.DNS_LOGIN, PSLoginType.LOGIN_WITH_CODE -> startLoginWithPlaylist(
                        true, false, 3, "", playlist
                    )

                    else -> {
                        // This fallback is used only when loginType matches none of the cases
                        // above; a userPlaylistType that matches none here either makes the click
                        // do nothing.
                        when (playlist.userPlaylistType) {
                            AddPlaylistType.M3U.type -> startLoginWithPlaylist(
                                true, false, 1, "", playlist
                            )

                            AddPlaylistType.XSTREAM.type -> startLoginWithPlaylist(
                                true, false, 0, "", playlist
                            )

                            AddPlaylistType.ONE_STREAM.type -> startLoginWithPlaylist(
                                true, false, 10, "", playlist
                            )

                            AddPlaylistType.DNS_LOGIN.type -> startLoginWithPlaylist(
                                true, false, 3, "", playlist
                            )
                        }
                    }
                }

            }, onDeletePlaylist = { position, playlist ->
                if (playlist.uid == -1L){
                    dismissEditMode()
                    startPurpleLogin()
                }else{
                    // Kept before the dialog opens because the delete result arrives later through
                    // the localDelete observer, which has no other way to know the row.
                    pendingPosition = position
                    pendingConnection = playlist

                    CommonDialog.Builder()
                        .withTitle(getString(R.string.remove_playlist))
                        .withMessage(getString(R.string.remove_playlist_msg))
                        .withButton1(getString(R.string.yes)) {
                            showLoader()
                            // The dialog has only a Yes button; closing it any other way starts no
                            // delete and clears no mode.
                            playlistViewModel.deletePlaylist(
                                playlist.playlistId, playlist.uid, false)
                        }
                        .create(this@UserPlaylistActivity)
                }
            },
            onCloudClick = { _, playlist ->
                if (playlist.uid == -1L){
                    dismissEditMode()
                    startPurpleLogin()
                }else {
                    // Uploading a local playlist needs a stored cloud user and fewer than five
                    // cloud playlists: four saved gives the dialog, five gives the limit toast,
                    // and a null list also gives the toast.
                    if (playlist.isLocal){
                        PurpleSDK.getDb().pUser().getAllPUser {

                            if (it == null || it.isEmpty()){
                                showToast(getString(R.string.please_login_first))
                            } else
                                PurpleSDK.getDb().connection().getCloudConnectionList { list ->
                                    runOnUiThread {
                                        if (list != null && list.size < 5) {
                                            showSendToCloudDialog(playlist)
                                        } else {
                                            showToast(getString(R.string.playlist_count_exceeded))
                                        }

                                    }
                                }
                        }

                    }else{
                        // A cloud playlist is switched to directly, with no config request first.
                        dismissEditMode()
                        showLoader()
                        playlistViewModel.switchPlaylist(playlist.uid)
                    }

                }



            })

        // The grid has two columns and takes focus at once so key navigation starts inside it.
        binding.vgvPlaylist.setColumnCount(2)

        binding.vgvPlaylist.requestFocus()
        binding.vgvPlaylist.adapter = playlistAdapter

        // addItemDecoration adds to any decorations already on the grid.
        if (setDecorator) binding.vgvPlaylist.addItemDecoration(
            SpacingItemDecoration(resources.getDimension(R.dimen.space_20).toInt())
        )
    }

    /**
     * A focused button draws its icon black and an unfocused one draws it in colorPrimary; the
     * delete and cloud helpers below follow the same rule for their own icons.
     */
    private fun updateEditButtonTint(isFocused: Boolean) {
        if (isFocused) {
            binding.imageEdit.setColorFilter(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.imageEdit.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    private fun updateDeleteTint(isFocused: Boolean) {
        if (isFocused) {
            binding.imageDelete.setColorFilter(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.imageDelete.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    private fun updateCloudIconTint(isFocused: Boolean) {
        if (isFocused) {
            binding.imageCloud.setColorFilter(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.imageCloud.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    /**
     * M3U connections pass their domainUrl so the fetch can reload from it; every other type is
     * flagged as coming from the playlist screen. Both ask for a full refresh and a jump to the
     * dashboard.
     */
    private fun openDashboardAndRefresh(activity: UserPlaylistActivity) {
        val fetchDataModel = FetchDataModel()
        fetchDataModel.isJumpToDashboard = true
        fetchDataModel.isRefreshAll = true
        if (activity.settings.activeConnection.playlistType == PSPlaylistType.M3U) {
            fetchDataModel.isM3u = true
            fetchDataModel.isM3uUrl = activity.settings.activeConnection.domainUrl

        } else {
            fetchDataModel.fromMain = true
            fetchDataModel.isFromPlayList = true
        }

        // Launching through importResultLauncher sends the return from the fetch screen to that
        // launcher's callback.
        activity.startFetchData(fetchDataModel, true, activity.importResultLauncher)
    }


    /**
     * Close does nothing; Send shows the loader and starts the upload, whose outcome arrives at
     * the cloudUploadResultLive observer.
     */
    fun showSendToCloudDialog(playlist: ConnectionInfoModel) {
        val activity = this
        CommonDialog.Builder()
            .withTitle(getString(R.string.send_to_cloud))
            .withMessage(getString(R.string.cloud_msg))
            .withButton2(getString(R.string.close)) { }
            .withButton1(getString(R.string.send)) {
                showLoader()
                profileViewModel.uploadPlaylistToCloud(playlist)
            }
            .create(activity)
    }

}
