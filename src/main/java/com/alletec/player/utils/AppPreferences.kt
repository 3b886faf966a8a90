package com.alletec.player.utils

import com.dorvobex.purplesdk.sdknums.PSLoginType
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.settings.PreferenceKey
import com.alletec.player.models.ThemeConfig
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import prefs.ConfigCache

/**
 * The screens' view of the settings. The connection and config live in ConfigCache (Gson JSON),
 * keyed values in AppPreferences2; this class keeps only the header update subject.
 */
class AppPreferences private constructor() {
    private val updateSubject: PublishSubject<String> = PublishSubject.create()

    /** Header updates: "update_time_format_setting" asks for the date to be redrawn. */
    fun getUpdateSubject(): PublishSubject<String> = updateSubject

    fun headerTimeUpdates(): Observable<String> = updateSubject

    val configModel: ConfigModel
        get() = ConfigCache.configModel

    fun getConfig(): ConfigModel = ConfigCache.configModel

    fun saveConfig(config: ConfigModel) {
        ConfigCache.configModel = config
    }

    /** The same config under the names the login screens use (update check, QR and activation steps). */
    @get:JvmName("appConfigModel")
    val appConfig: ConfigModel
        get() = configModel

    fun getAppConfig(): ConfigModel = configModel

    fun saveAppConfig(config: ConfigModel) = saveConfig(config)

    fun saveConnection(connection: ConnectionInfoModel) {
        ConfigCache.connectionInfoModel = connection
        vpnModel = connection
    }

    /** TV layout unless the device type was stored as something other than "TV" (MyApplication's rule). */
    fun isTvLayout(): Boolean = AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE, "TV") == "TV"

    val isMobileMode: Boolean
        get() = !isTvLayout()

    /** The settings screens give their radio icons and labels fixed sizes in the TV layout. */
    fun useFixedItemSizes(): Boolean = isTvLayout()

    /** "Press OK to play" starts on in the TV layout, where the remote's OK key plays a channel. */
    fun isPressOkToPlayDefault(): Boolean = isTvLayout()

    /** The playback settings take the large radio icons and labels in the TV layout. */
    fun isLargeScreen(): Boolean = isTvLayout()

    /** Dialog messages take the larger text size in the TV layout. */
    fun isLargeTextEnabled(): Boolean = isTvLayout()

    /** The purchase screen takes its scaled TV sizes in the TV layout. */
    fun isScaledLayout(): Boolean = isTvLayout()

    /** Set after a purchase, before the app restarts from the splash. */
    private var purchaseChanged = false

    fun isPurchaseChanged(): Boolean = purchaseChanged

    fun setPurchaseChanged(changed: Boolean) {
        purchaseChanged = changed
    }

    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Dialogs and the splash use their large sizes in the TV layout. */
    fun useLargeLayout(): Boolean = isTvLayout()

    val isLargeLayout: Boolean
        get() = useLargeLayout()

    /**
     * Menu titles scroll from bind in the phone layout (CommonMenuAdapter): there no focus arrives to
     * start them, as it does on TV.
     */
    fun isMarqueeEnabled(): Boolean = isMobileMode

    /** The header titles take the scaled TV title layout in the TV layout only. */
    fun isTitleLayoutEnabled(): Boolean = isTvLayout()

    /** Opens the settings store (AppPreferences2) if MyApplication has not. */
    fun init(context: Context) {
        AppPreferences2.init(context.applicationContext)
    }

    /** The saved connection as the code/DNS login reads it back (saveConnection), kept under KEY_VPN_MODEL. */
    var vpnModel: ConnectionInfoModel
        get() = AppPreferences2.vpnModel
        set(value) {
            AppPreferences2.vpnModel = value
        }

    /** The current connection (saveConnection). */
    val activeConnection: ConnectionInfoModel
        get() = ConfigCache.connectionInfoModel

    /** The home layout, "L1" or "L2", kept under KEY_USER_SELECTED_LAYOUT. */
    var layout: String
        get() = AppPreferences2.getString(PreferenceKey.KEY_USER_SELECTED_LAYOUT)
        set(value) = AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECTED_LAYOUT, value)

    /** Live TV can reopen where it was left: a channel was played (KEY_LAST_PLAYED_STREAM_ID). */
    val isLiveAvailable: Boolean
        get() = AppPreferences2.getString(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID).isNotEmpty()

    /** Records that the code login's DNS answered (KEY_DNS_VERIFIED). */
    fun onDnsVerified() {
        AppPreferences2.putValue(PreferenceKey.KEY_DNS_VERIFIED, true)
    }

    /** Asks the open screens to redraw their header date and time with the settings now stored. */
    fun refresh() {
        updateSubject.onNext("update_time_format_setting")
    }

    /** Takes the screen size in pixels (AppConfig.width/height) from the context's display. */
    fun loadConfig(context: Context) {
        val metrics = context.resources.displayMetrics
        AppConfig.width = metrics.widthPixels
        AppConfig.height = metrics.heightPixels
    }

    /** The config's theme colours. */
    fun getThemeConfig(): ThemeConfig = configModel.run { ThemeConfig(theme_color_1, theme_color_2, theme_color_3) }

    /** Lists show as plain RecyclerView lists in the mobile layout and as leanback grids on TV. */
    fun isListAsChannel(): Boolean = isMobileMode

    /** The login forms take their scaled TV spacing and text sizes in the TV layout only. */
    fun shouldAdjustMargins(): Boolean = isTvLayout()

    fun shouldAdjustLayout(): Boolean = isTvLayout()

    fun useScaledLayout(): Boolean = isTvLayout()

    fun isTvMode(): Boolean = isTvLayout()

    /** Request codes of the installer and store screens the app update opens. */
    val installRequestCode = 3439

    val packageInstallRequestCode = 3439

    val storeRequestCode = 3440

    private var loginInProgress = false

    /** Set when a playlist login request starts (XstreamLoginFragment). */
    fun setLoginInProgress(inProgress: Boolean) {
        loginInProgress = inProgress
    }

    /** The playlist the app runs on (activeConnection), as the screens name it. */
    val currentPlaylist: ConnectionInfoModel
        get() = activeConnection

    fun currentPlaylist(): ConnectionInfoModel = activeConnection

    /** A code-login playlist keeps its account data as stored JSON (codeLoginData). */
    fun hasCodeLogin(playlist: ConnectionInfoModel): Boolean =
        !playlist.codeLoginData.isNullOrEmpty() && playlist.loginType == PSLoginType.CODELOGIN

    companion object {
        @JvmField
        val instance = AppPreferences()

        @JvmStatic
        fun getInstance(): AppPreferences = instance

        @JvmStatic
        fun get(): AppPreferences = instance
    }
}
