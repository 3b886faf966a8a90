/*
 * Runs the app's startup screen. It plays an intro video (always on TV devices, elsewhere only
 * when the config's show_intro_video is set), then either opens onboarding for device selection or
 * starts the main flow. The main flow attaches LiveData observers and fetches the config. Once a
 * ConfigModel arrives, it sets the PurpleSDK base URLs, picks a layout and may log in a saved
 * cloud user. After optional privacy consent, checkLoginTypes chooses device activation, MAC-key
 * login or openPlaylistOrLogin. That method reads stored users, playlists, connections and
 * profiles to decide between the playlist, home and login screens. The launched, wasPaused and
 * privacyOpened flags let onResume start the main flow when the activity returns from a pause
 * before it has launched.
 */
package com.alletec.player.activities

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.R
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.common.DeviceChecker
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.LoginViewModel
import com.alletec.player.viewmodels.LoginViewModel2
import com.alletec.player.viewmodels.PurpleLoginViewModel
import app.settings.PreferenceKey
import app.ui.binding.ChannelPlayerBinding
import app.player.dialogs.CommonDialog
import app.extensions.isBlankOrNull
import app.extensions.isNullOrBlank
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setTextSizeScaled
import app.extensions.showToast
import app.extensions.startAddDeviceQrCode
import app.extensions.startHomeByLayoutSetting
import app.extensions.startLiveTv
import app.extensions.startLoginWithPlaylist
import app.extensions.startNewTvLoginOption
import app.extensions.startPurpleLogin
import app.extensions.startUserPlaylist
import com.bumptech.glide.load.DecodeFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SplashActivity : BaseActivity() {
    /**
     * Handles device activation and MAC-key login; both of its result LiveData are observed in
     * observeViewModels and lead back into openPlaylistOrLogin whatever value they carry.
     */
    private val mainViewModel4: LoginViewModel by viewModel()
    /**
     * Source of the config, code-login and cloud-user results that observeViewModels reacts to;
     * fetchConfig and loginWithCode are called on it from the flow below.
     */
    val loginViewModel: LoginViewModel2 by viewModel()
    /**
     * Answers whether the purple user account is activated; only an exact true continues to
     * checkLoginTypes, anything else shows the not-activated dialog.
     */
    val channelViewModel: PurpleLoginViewModel by viewModel()

    /**
     * Set only by startMainFlow; onResume starts the main flow itself only while this is still
     * false.
     */
    private var launched = false // prevent double starting
    /**
     * Set on every pause and never cleared, so each later onResume hides the video view.
     */
    private var wasPaused = false
    /**
     * Never reset in this class, so after the policy link is opened once, onResume stops starting
     * the main flow on its own.
     */
    private var privacyOpened = false // track if privacy link opened
    /**
     * Registered as a field initializer so it exists before the activity is started, as result
     * launchers require; only RESULT_OK triggers onStartupComplete, and a cancelled onboarding
     * leaves the splash where it is.
     */
    private val deviceSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                onStartupComplete()
            }
        }
    /**
     * Assigned only after the task-root check; when that check finishes the activity inside
     * onCreate, the platform skips onResume, so this is never read uninitialized there.
     */
    private lateinit var binding: ChannelPlayerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A splash created on top of an already running task closes at once instead of running
        // startup a second time.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding = ChannelPlayerBinding.inflate(layoutInflater)
        // The binding must be attached before loadAppImages and setupSplashContent, which both
        // write into its views.
        attachContentView(binding.root)
        // Initialized before loadAppImages, which reads settings.configModel to decide which
        // images to load.
        settings.init(this)
        loadAppImages()
        keepScreenOn()
        settings.vpnModel = AppPreferences2.vpnModel

        // Falls back to "en" when no language is stored; the value is only logged here.
        val languageCode = AppPreferences2.getStringOrDefault(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en")

        Log.d(TAG, "onCreate: language: $languageCode ")

        setupSplashContent()
    }

    /**
     * On non-TV devices the show_intro_video flag decides between playing the video and deciding
     * at once; on TV the video always plays. Every path ends in the same test: an empty
     * KEY_DEVICE_TYPE or a false KEY_USER_SELECT_DEFAULT_LANGUAGE opens onboarding through
     * postStartDelayed, otherwise startMainFlow runs. The delays differ per path: 0 ms after a
     * non-TV video ends, 1000 ms after a non-TV video error or with no video, and the default 0 ms
     * on TV.
     */
    private fun setupSplashContent() {

        // The consent group and loader start hidden; the loader appears only once the video ends,
        // fails, or the main flow takes over.
        binding.grpIAgree.visibility = View.GONE
        binding.loadingAnimation.visibility = View.GONE

        // This if has no braces, so the else further down pairs with it and holds the TV branch.
        if (!DeviceChecker.isTvDevice(this))
            if (settings.configModel.show_intro_video) {
                binding.videoView.visibility = View.VISIBLE
                val videoUri =
                    Uri.parse("android.resource://$packageName/${AppResources.RawRes.introVideo}")
                binding.videoView.setVideoURI(videoUri)
                binding.videoView.start()
                binding.videoView.setOnCompletionListener {
                    binding.loadingAnimation.visibility = View.VISIBLE
                    // Example: an empty device type opens onboarding whatever the language flag
                    // is; a stored device type with the flag false also opens onboarding; only
                    // both set goes to startMainFlow.
                    var launchField =
                        AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE)
                    if (launchField.isEmpty() ||
                        !AppPreferences2.getBoolean(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                    ) {
                        postStartDelayed(delay = 0)
                    } else {
                        startMainFlow()
                    }
                }

                binding.videoView.setOnErrorListener { _, _, _ ->
                    binding.loadingAnimation.visibility = View.VISIBLE
                    var launchField =
                        AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE)
                    if (launchField.isEmpty() ||
                        !AppPreferences2.getBoolean(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                    ) {
                        postStartDelayed(delay = 1000)
                    } else {
                        startMainFlow()
                    }
                    // Returning true marks the error as handled, so VideoView does not also call
                    // the completion listener.
                    true
                }
            } else {
                // With no intro video the decision is made immediately, but onboarding is still
                // posted 1000 ms later.
                binding.videoView.visibility = View.GONE
                var launchField =
                    AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE)
                if (launchField.isEmpty() ||
                    !AppPreferences2.getBoolean(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                ) {
                    postStartDelayed(delay = 1000)
                } else {
                    startMainFlow()
                }
            }
        else {
            // The TV branch ignores show_intro_video and always plays the bundled intro video.
            binding.videoView.visibility = View.VISIBLE
            val videoUri =
                Uri.parse("android.resource://$packageName/${AppResources.RawRes.introVideo}")
            binding.videoView.setVideoURI(videoUri)
            binding.videoView.start()
            binding.videoView.setOnCompletionListener {
                binding.loadingAnimation.visibility = View.VISIBLE
                var launchField =
                    AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE)
                if (launchField.isEmpty() ||
                    !AppPreferences2.getBoolean(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                ) {
                    // With the default delay of 0, onboarding is still posted to the main looper,
                    // so it starts after this listener returns.
                    postStartDelayed()
                } else {
                    startMainFlow()
                }
            }

            binding.videoView.setOnErrorListener { _, _, _ ->
                binding.loadingAnimation.visibility = View.VISIBLE
                var launchField =
                    AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE)
                if (launchField.isEmpty() ||
                    !AppPreferences2.getBoolean(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                ) {
                    postStartDelayed()
                } else {
                    startMainFlow()
                }
                true
            }
        }

    }


    /**
     * Marks the flow as launched, saves the current PurpleSDK connection if there is one, and
     * attaches the observers before asking for the config, so the config result is handled by
     * observeViewModels. Since this runs again whenever onResume or a video listener calls it,
     * each call also attaches the observers again.
     */
    private fun startMainFlow() {
        launched = true
        // A null PurpleSDK.connection skips saving; nothing else here depends on it.
        PurpleSDK.connection?.let { settings.saveConnection(it) }
        observeViewModels()
        loginViewModel.fetchConfig()
        settings.refresh()
        // onStartupComplete is called only when a device type is already stored; otherwise it
        // waits for onboarding to return RESULT_OK through deviceSelectLauncher.
        if (AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE).isNotEmpty())
            onStartupComplete()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Only request code 3 with a returned URI is handled; that URI is stored as a string under
     * KEY_EXTERNAL_STORAGE_URL, and every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && data != null) {
            data.data?.let { uri ->
                AppPreferences2.putValue(PreferenceKey.KEY_EXTERNAL_STORAGE_URL, uri.toString())
            }
        }
    }

    /**
     * Reads the stored login types asynchronously. ACTIVATE_DEVICE wins when both it and MAC_KEY
     * are present. A null list, or one with neither type, goes straight to openPlaylistOrLogin.
     * The two view model calls reach the same method later through their observers.
     */
    private fun checkLoginTypes() {
        PurpleSDK.db.connection().getLoginTypes { data ->
            if (data != null && data.contains(PSLoginType.ACTIVATE_DEVICE)) {
                // The activation code itself is not written to the log, only a masked marker.
                Logger.logErrorWithTag(
                    TAG,
                    "KEY_ACTIVATION_CODE=*** "
                )
                mainViewModel4.activateDevice(
                    AppPreferences2.getString(PreferenceKey.KEY_ACTIVATION_CODE),
                    resources.getString(AppResources.StringRes.deviceLoginText)
                )
            } else if (data != null && data.contains(PSLoginType.MAC_KEY)) {
                mainViewModel4.macKeyLogin(
                    AppPreferences2.getString(PreferenceKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY), resources.getString(
                        AppResources.StringRes.deviceLoginText
                    )
                )
            } else {
                openPlaylistOrLogin()
            }
        }
    }

    /**
     * With KEY_IS_LAUNCH_PLAYLIST set, opens the playlist screen and closes the task. Otherwise,
     * when purple users exist, it loads local and cloud playlists and branches on the saved
     * connection, xstream user info and active profile. When no purple users exist, it falls back
     * to the connections table. Several branches open the playlist screen without finishing, so
     * the splash stays in the back stack there.
     */
    fun openPlaylistOrLogin() {
        if (AppPreferences2.getBooleanOrDefault(PreferenceKey.KEY_IS_LAUNCH_PLAYLIST, false)) {
            startUserPlaylist(false)
            finishAffinityAndExit()
        } else {
            // Read once here; the nested callbacks test this value rather than reading
            // PurpleSDK.connection again after the asynchronous lookups.
            val connectionId = PurpleSDK.connection
            PurpleSDK.db.pUser().getAllPUser { purpleData ->
                if (purpleData?.isNotEmpty() == true) {

                    var playList = purpleData.firstOrNull()
                    if (playList != null) {
                        PurpleSDK.getAllLocalAndCloudPlayList()
                            .onSuccessResponse { statusCode, data ->

                                if (data is List<*>) {
                                    val playlistList: List<ConnectionInfoModel> =
                                        data.filterIsInstance<ConnectionInfoModel>()
                                    if (playlistList.isNotEmpty()) {
                                        // Taken when there is no connection or it carries neither
                                        // a playlistId nor a userId; the stored xstream user info
                                        // then decides where to go.
                                        if (connectionId?.playlistId == null && connectionId?.userId == null) {
                                            PurpleSDK.db.xstreamUserInfo()
                                                .getXstreamUserInfo { xstreamUserInfo ->
                                                    if (xstreamUserInfo != null) {

                                                        PurpleSDK.db.connection()
                                                            .getConnectionById(
                                                                xstreamUserInfo.connectionId ?: 0L
                                                            ) { connection ->

                                                                if (connection?.loginType == PSLoginType.LOGIN_WITH_CODE) {
                                                                    connection?.let {
                                                                        settings.saveConnection(
                                                                            connection
                                                                        )
                                                                    }

                                                                    Logger.logErrorWithTag(
                                                                        "REBRAND",
                                                                        "Login Flow 1 ${connection?.loginType}"
                                                                    )
                                                                    loginViewModel.loginWithCode(
                                                                        false,
                                                                        connection?.loginCode
                                                                            ?: connection?.resellerCode
                                                                            ?: ""
                                                                    )
                                                                } else {
                                                                    // Any other login type opens the playlist screen;
                                                                    // only M3U also closes the task.
                                                                    if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                                        startUserPlaylist(false)
                                                                        finishAffinityAndExit()
                                                                    } else {
                                                                        startUserPlaylist(false)
                                                                    }
                                                                }
                                                            }


                                                    } else {


                                                        if (playlistList.isEmpty()) {
                                                            playList = null

                                                            binding.loadingAnimation.visibility =
                                                                View.GONE
                                                            routeByCodeMode()

                                                        } else
                                                            if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                                startUserPlaylist(false)
                                                                finishAffinityAndExit()
                                                            } else {
                                                                startUserPlaylist(false)
                                                            }

                                                    }

                                                }
                                        }
                                        else if (connectionId != null && PurpleSDK.activateProfile != null) {
                                            val activeProfile = PurpleSDK.activateProfile
                                            PurpleSDK.accessProfileMMUser()
                                                .setRequiredParams(
                                                    activeProfile?.profileId,
                                                    activeProfile?.pin,
                                                )
                                                .onSuccessResponse { statuscode, data ->
                                                    if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                        startUserPlaylist(false)
                                                        finishAffinityAndExit()
                                                    } else {
                                                        startHomeByLayoutSetting(true)
                                                        finishAffinityAndExit()
                                                    }
                                                }
                                                .onErrorResponse { data ->
                                                    if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                        startUserPlaylist(false)
                                                        finishAffinityAndExit()
                                                    } else {
                                                        startUserPlaylist(false)
                                                    }
                                                }
                                                .execute()
                                        } else {
                                            if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                startUserPlaylist(false)
                                                finishAffinityAndExit()
                                            } else {
                                                startUserPlaylist(false)
                                            }
                                        }
                                    } else {
                                        // An empty playlist list and a failed playlist request
                                        // both fall back to routeByCodeMode.
                                        routeByCodeMode()
                                    }
                                }
                            }
                            .onErrorResponse { data ->
                                routeByCodeMode()
                            }
                            .execute()
                    } else {
                        binding.loadingAnimation.visibility = View.GONE
                        routeByCodeMode()
                    }
                } else {
                    // Without purple users, the presence of any stored connection decides between
                    // the xstream user info path and routeByCodeMode.
                    PurpleSDK.db.connection()
                        .getAllConnections { connectionTable1 ->
                            if (connectionTable1?.isNotEmpty() == true) {


                                PurpleSDK.db.xstreamUserInfo()
                                    .getXstreamUserInfo { xstreamUserInfo ->
                                        if (xstreamUserInfo != null) {

                                            PurpleSDK.db.connection()
                                                .getConnectionById(
                                                    xstreamUserInfo.connectionId
                                                        ?: 0L
                                                ) { connection ->
                                                    if (connection == null) {
                                                        startUserPlaylist(false)
                                                        return@getConnectionById
                                                    }

                                                    if (connection.loginType == PSLoginType.LOGIN_WITH_CODE) {
                                                        connection?.let {
                                                            settings.saveConnection(
                                                                connection
                                                            )
                                                        }

                                                        Logger.logErrorWithTag(
                                                            "REBRAND",
                                                            "Login Flow 2 ${connection.loginType}"
                                                        )
                                                        loginViewModel.loginWithCode(
                                                            false,
                                                            connection?.loginCode
                                                                ?: connection?.resellerCode
                                                                ?: ""
                                                        )
                                                    } else {
                                                        // In this path a non-code-login connection always
                                                        // finishes the task: M3U opens the playlist screen
                                                        // and other types open home by layout setting.
                                                        if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                            startUserPlaylist(false)
                                                            finishAffinityAndExit()
                                                        } else {
                                                            startHomeByLayoutSetting(true)
                                                            finishAffinityAndExit()
                                                        }
                                                    }
                                                }
                                        } else {

                                            if (connectionTable1.isEmpty()) {
                                                binding.loadingAnimation.visibility = View.GONE
                                                routeByCodeMode()
                                            } else
                                                if (settings.activeConnection.loginType == PSLoginType.M3U) {
                                                    startHomeByLayoutSetting(true)
                                                } else {
                                                    startUserPlaylist(false)
                                                }
                                        }
                                    }

                            } else {
                                // No stored connections at all: the loader is hidden and the user
                                // is routed to the login option chosen by routeByCodeMode.
                                binding.loadingAnimation.visibility = View.GONE
                                routeByCodeMode()
                            }
                        }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause counts, including leaving for onboarding, the privacy policy browser or the
        // home screen.
        wasPaused = true
    }

    /**
     * The video is hidden before super.onResume whenever the activity has been paused once. The
     * main flow then starts only if it hasn't launched and the policy link was never opened.
     * Example: the user leaves during the intro video and comes back, or onboarding returns;
     * launched is still false, so startMainFlow runs without the device type check in
     * setupSplashContent.
     */
    override fun onResume() {


        if (wasPaused) binding.videoView.visibility = View.GONE
        super.onResume()
        if (wasPaused && !launched && !privacyOpened) {
            startMainFlow()
        }
    }

    private fun observeViewModels() {
        loginViewModel.configStateData.observe(this) { configData ->
            Logger.logErrorWithTag("LOGGIN", "configData $configData")
            try {
                // A ConfigModel is saved and its login value becomes the user base URL with
                // "/api/" appended (login L gives L/api/). Its cloud and cloud_rec values set the
                // media and recording URLs. The layout is chosen before loginWithSavedCredentials
                // runs, which happens from applyThemeLayout's callback.
                when (configData) {
                    is ConfigModel -> {
                        settings.saveConfig(configData)
                        PurpleSDK.setPurpleUserBaseUrl(configData.login + "/api/")
                        PurpleSDK.setUserMediaDataBaseUrl(configData.cloud)
                        PurpleSDK.setRecordingBaseUrl(configData.cloud_rec)
                        applyThemeLayout(configData) {
                            loginWithSavedCredentials()
                        }
                    }

                    else -> {
                        // Any other value, including an error or null, hides the loader and offers
                        // a retry dialog; retry shows the loader again and its new result comes
                        // back into this same observer.
                        binding.loadingAnimation.visibility = View.GONE

                        CommonDialog.Builder()
                            .withTitle(resources.getString(AppResources.StringRes.configErrorTitle))
                            .withMessage(resources.getString(AppResources.StringRes.configErrorMessage))
                            .withButton1(resources.getString(AppResources.StringRes.retry)) {
                                binding.loadingAnimation.visibility = View.VISIBLE

                                loginViewModel.fetchConfig()
                            }
                            .create(this@SplashActivity)


                    }
                }
            } catch (e: java.lang.Exception) {
                // An exception thrown while handling the config is printed and swallowed, so the
                // screen stays as it is with no navigation.
                e.printStackTrace()
            }
        }

        loginViewModel.codeLoginStateData.observe(this) { dnsCodeData ->
            Logger.logErrorWithTag("LOGGIN", "dnsCodeData $dnsCodeData")

            // A PSError only shows a toast and leaves the user on the splash; any other non-null
            // result marks the DNS as verified, opens home by layout setting and closes the task;
            // null hides the loader and shows the same toast.
            if (dnsCodeData != null) {
                when (dnsCodeData) {
                    is PSError -> {
                        val msg = resources.getString(AppResources.StringRes.loginFailed)
                        this.showToast(msg, Toast.LENGTH_SHORT)
                    }

                    else -> {
                        settings.onDnsVerified()
                        startHomeByLayoutSetting(true)
                        finishAffinityAndExit()

                    }
                }
            } else {
                hideLoader()
                val msg = resources.getString(AppResources.StringRes.loginFailed)
                this.showToast(msg, Toast.LENGTH_SHORT)
            }
        }
        loginViewModel.cloudUserStateData.observe(this) { cloudUserState ->
            if (cloudUserState != null) {
                // A PSCloudError deletes the stored purple user table and routes to the code-mode
                // login only after that deletion completes; any other non-null result moves on to
                // the account activation check; null hides the loader and shows a toast.
                when (cloudUserState) {
                    is PSCloudError -> {
                        hideLoader()
                        PurpleSDK.db.pUser().deletePUserTable {
                            routeByCodeMode()
                        }
                    }

                    else -> {
                        channelViewModel.isPurpleUserAccountActivated()
                    }
                }
            } else {
                hideLoader()
                Toast.makeText(
                    this,
                    this@SplashActivity.resources.getString(AppResources.StringRes.loginFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The value delivered is not inspected; every activation result, like every MAC-key result
        // below, continues to openPlaylistOrLogin.
        mainViewModel4.deviceCodeResultLive.observe(this) { exists ->
            openPlaylistOrLogin()
        }
        mainViewModel4.macKeyResultLive.observe(this) { exists ->
            openPlaylistOrLogin()
        }
        // Only an exact true proceeds; false or null shows the dialog as non-cancelable, so the
        // user must retry or exit.
        channelViewModel.purpleAccountActivatedLiveData.observe(this) { isActivated ->
            if (isActivated == true) {
                checkLoginTypes()
            } else {

                showAccountNotActivated(false)
            }
        }
    }

    /**
     * A saved cloud login is attempted only on TV and only when both the email and the password
     * are stored; every other case skips straight to proceedAfterVpnCheck.
     */
    private fun loginWithSavedCredentials() {
        val userName = AppPreferences2.getString(
            PreferenceKey.LoginUserEmail
        )
        val password = AppPreferences2.getString(
            PreferenceKey.LoginUserPassword
        )
        if (userName.isNotEmpty() && password.isNotEmpty() && DeviceChecker.isTvDevice(this)) {
            loginViewModel.loginCloudUser(userName, password)
        } else {
            proceedAfterVpnCheck()
        }


    }

    /**
     * On TV the config's theme_default_layout is used, with blank or unknown values forced to "L2"
     * (example: "L3" becomes "L2"). Elsewhere the user-selected layout is read with an empty
     * default, and it is replaced by "L2" only when it is empty, so a stored "L3" stays.
     * onComplete runs synchronously in both branches.
     */
    fun applyThemeLayout(
        configData: ConfigModel,
        onComplete: () -> Unit
    ) {
        if (DeviceChecker.isTvDevice(this)) {
            settings.layout = if (configData.theme_default_layout.isBlankOrNull()) "L2" else
                configData.theme_default_layout
            if (settings.layout != "L1" && settings.layout != "L2") {
                settings.layout = "L2"
            }
            onComplete()
        } else if (!DeviceChecker.isTvDevice(this)) {
            settings.layout = AppPreferences2.getStringOrDefault(PreferenceKey.KEY_USER_SELECTED_LAYOUT, "")
            if (settings.layout != "L1" && settings.layout != "L2" && settings.layout.isEmpty()) {
                settings.layout = "L2"
            }
            onComplete()
        }
    }


    /**
     * Runs only on non-TV devices with the config's app_img flag set. Logo and splash images load
     * into their views with a 500 ms cross-fade, and back_image is only preloaded into Glide's
     * cache without a target. It is called from onCreate and again from proceedAfterVpnCheck,
     * after the config observer has called saveConfig.
     */
    fun loadAppImages() {
        if (!DeviceChecker.isTvDevice(this)) { //also check config to use these images or not
            if (settings.configModel.app_img) {
                if (!settings?.configModel?.app_logo.isNullOrBlank()) {
                    Glide.with(this)
                        .load(settings?.configModel?.app_logo)
                        .format(DecodeFormat.DEFAULT)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(binding.iconImage)
                }
                if (!settings.configModel.splash_image.isNullOrBlank()) {
                    Glide.with(this)
                        .load(settings.configModel.splash_image)
                        .format(DecodeFormat.DEFAULT)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(binding.thumbImage)
                }
                if (!settings?.configModel?.back_image.isNullOrBlank()) {
                    Glide.with(this)
                        .load(settings?.configModel?.back_image)
                        .format(DecodeFormat.DEFAULT)
                        .preload()
                }
            }
        }

    }

    /**
     * On non-TV devices images are reloaded and login types checked directly. On TV the consent
     * screen comes first while KEY_USER_FIRST_TIME is true, which is also the default when the key
     * was never written.
     */
    fun proceedAfterVpnCheck() {
        binding.txtVpnConnectMsg.visibility = View.GONE

        if (!DeviceChecker.isTvDevice(this)) {
            loadAppImages()

            checkLoginTypes()
        } else {

            if (AppPreferences2.getBooleanOrDefault(PreferenceKey.KEY_USER_FIRST_TIME, true)) {
                showPrivacyConsent()
            } else {
                checkLoginTypes()
            }
        }
    }

    //--- Show Privacy Consent Popup
    fun showPrivacyConsent() {
        // On large layouts the logo, title and consent text are resized and re-margined with the
        // scale helpers before the consent group is shown.
        if (settings.isLargeLayout) {


            binding.logoImage.layoutParams = (binding.logoImage.layoutParams
                    as ViewGroup.MarginLayoutParams).apply {
                height = scaleWidth(140)
                setMarginStart(scaleHeight(30))
                topMargin = 0
            }
            binding.titleView.layoutParams = (binding.titleView.layoutParams
                    as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = scaleWidth(90)
            }
            binding.genreText.layoutParams = (binding.genreText.layoutParams
                    as ViewGroup.MarginLayoutParams).apply {
                setMarginStart(0)
            }
            binding.txtHeaderLayoutTitle.setTextSizeScaled(15)
        }

        binding.loadingAnimation.visibility = View.GONE

        binding.grpIAgree.visibility = View.VISIBLE

        // Both links in the consent text point to the same web_privacy_policy value from the
        // config.
        val htmlText =
            "I agree to the <a href=${settings.configModel.web_privacy_policy}><b>Terms of Service</b></a> and <a href=${settings.configModel.web_privacy_policy}><b>Privacy Policy</b></a>"

        binding.genreText.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.genreText.linksClickable = true

        // The box starts unchecked while the accept view stays enabled and focusable so it can
        // take initial focus; the checkbox listener below then ties both properties to the checked
        // state.
        binding.checkBox.isChecked = false
        binding.subtitleView.isEnabled = true
        binding.subtitleView.isFocusable = true

        binding.subtitleView.requestFocus()

        // A tap anywhere on the consent text opens the policy through openPrivacyPolicy, which
        // also sets privacyOpened.
        binding.genreText.setOnClickListener {
            openPrivacyPolicy()
        }

        showLegalMessage(binding.txtLegalMsg)

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.subtitleView.isEnabled = isChecked
            binding.subtitleView.isFocusable = isChecked

        }

        // Accepting is refused with a toast while the box is unchecked. Otherwise it records the
        // "User" event and stores KEY_USER_FIRST_TIME as false, so later TV starts skip this
        // screen in proceedAfterVpnCheck. It then shows the loader, hides the consent group and
        // continues with checkLoginTypes.
        binding.subtitleView.setOnClickListener {
            if (!binding.checkBox.isChecked) {
                Toast.makeText(
                    this,
                    this@SplashActivity.resources.getString(AppResources.StringRes.acceptTermsRequired),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            PurpleSDK.countly.recordEvent("User")

            AppPreferences2.putValue(PreferenceKey.KEY_USER_FIRST_TIME, false)
            binding.loadingAnimation.visibility = View.VISIBLE

            binding.grpIAgree.visibility = View.GONE

            checkLoginTypes()
        }

        // Clicking the container toggles the checkbox
        binding.contentFrame.setOnClickListener { binding.checkBox.performClick() }
        // The title view acts as a decline and closes the whole task.
        binding.titleView.setOnClickListener { finishAffinityAndExit() }
    }
    //  Open Privacy Policy

    private fun openPrivacyPolicy() {
        privacyOpened = true // set true before opening browser
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(settings.configModel.web_privacy_policy)
        startActivity(browserIntent)
    }

    /**
     * The delay is in milliseconds and the runnable is posted to the main looper, so
     * launchOnBoarding always runs on the UI thread after the current callback returns.
     */
    fun postStartDelayed(delay: Long = 0) {
        Handler(Looper.getMainLooper()).postDelayed({
            launchOnBoarding()
        }, delay)
    }

    /**
     * Onboarding is started with startup_device_select set to true, and its result comes back
     * through deviceSelectLauncher rather than onActivityResult.
     */
    private fun launchOnBoarding() {
        val intent = Intent(this, OnBoardingActivity::class.java).apply {
            putExtra("startup_device_select", true)
        }
        deviceSelectLauncher.launch(intent)
    }

    fun onStartupComplete() {

    }

    /**
     * A compatible TV goes to the add-device QR code screen, and any other TV goes to purple login
     * with mode 6. Non-TV devices choose from codeModeConfigurations in priority order: universal,
     * then macKey (5), activateDevice (8), loginCode (9), and otherwise 3. Example: macKey and
     * loginCode both true gives connectionModel 5.
     */
    fun routeByCodeMode() {
        if (DeviceChecker.isTvDevice(this) && DeviceChecker.isCompatible(this)) {
            startAddDeviceQrCode(isFinish = true)
            finishAffinityAndExit()
            return
        } else if (DeviceChecker.isTvDevice(this) && !DeviceChecker.isCompatible(this)) {
            startPurpleLogin(true, 6)
            finishAffinityAndExit()
            return
        } else {
            val code = PurpleSDK.codeModeConfigurations
            when {
                code.universal -> startNewTvLoginOption(true)
                code.macKey -> navigateToLaunchMode(connectionModel = 5)
                code.activateDevice -> navigateToLaunchMode(connectionModel = 8)
                code.loginCode -> navigateToLaunchMode(connectionModel = 9)
                else -> navigateToLaunchMode(connectionModel = 3)
            }
            // Runs after every branch of the when, including the universal one.
            finishAffinityAndExit()
        }
    }

    private fun navigateToLaunchMode(connectionModel: Int) {
        // Opens the playlist login with the given connectionModel and the "splash" source tag,
        // then closes the task.
        startLoginWithPlaylist(false, false, connectionModel, "splash")
        finishAffinityAndExit()
    }

    /**
     * Returns without action when PurpleSDK has no connection. Otherwise it saves the connection
     * and opens live TV when settings.isLiveAvailable is true, or home by layout setting when it
     * is not. Any exception on the way is printed and swallowed.
     */
    fun openLiveIfConnected() {
        try {
            val connection = PurpleSDK.connection ?: return
            settings.saveConnection(connection)
            binding.loadingAnimation.visibility = View.GONE
            if (settings.isLiveAvailable) {
                startLiveTv(PSStreamType.LIVE)
            } else {
                startHomeByLayoutSetting(true)
            }
            finishAffinityAndExit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun finishAffinityAndExit() {
        // finishAffinity closes this activity together with the activities below it in the current
        // task that share its affinity.
        finishAffinity()
    }

    /**
     * The purple account is not activated yet: offers to check again or to leave the app.
     */
    private fun showAccountNotActivated(cancelable: Boolean) {
        // The loader is hidden while the dialog shows; retry shows it again and re-queries
        // activation, and the answer returns to the purpleAccountActivatedLiveData observer, which
        // may open this dialog once more.
        binding.loadingAnimation.visibility = View.GONE
        CommonDialog.Builder()
            .withTitle(getString(R.string.accountNotActivatedTitle))
            .withMessage(getString(R.string.accountNotActivatedMessage))
            .withCancelable(cancelable)
            .withButton1(resources.getString(AppResources.StringRes.retry)) {
                binding.loadingAnimation.visibility = View.VISIBLE
                channelViewModel.isPurpleUserAccountActivated()
            }
            .withButton2(getString(R.string.exit)) { finishAffinityAndExit() }
            .create(this)
    }

    companion object {
        /**
         * Tag used by the Log and Logger calls in this class.
         */
        private const val TAG = "SplashActivity"
    }

}
