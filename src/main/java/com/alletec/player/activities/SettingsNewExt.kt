package com.alletec.player.activities

import app.settings.AppFlavour
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import com.alletec.player.models.LanguageModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.tab
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import io.reactivex.rxjava3.subjects.PublishSubject

// What the settings screen (SettingsNewActivity and its listeners) reads and writes through
// BaseActivity.settings: the playlist in use, the layout and device choices it stores, and the
// flags it raises for the screens it returns to.

/** Sends true when the settings screen closes after the account changed. */
private val settingsFinishSignal: PublishSubject<Boolean> = PublishSubject.create()

val AppPreferences.finishSignal: PublishSubject<Boolean>
    get() = settingsFinishSignal

/** The TV layout (device type "TV"). */
val AppPreferences.isTvLayoutEnabled: Boolean
    get() = isTvLayout()

/** The playlist connection in use. */
val AppPreferences.currentPlaylist: ConnectionInfoModel
    get() = activeConnection

/** The config's settings (multi_profile: several playlists per account). */
val AppPreferences.appSettings: ConfigModel
    get() = getConfig()

/** An M3U playlist: only the playlist and its EPG can be refreshed, and it has no account info. */
fun AppPreferences.isM3uLogin(): Boolean = currentPlaylist.playlistType == PSPlaylistType.M3U

/** The settings screen's name for [AppPreferences.hasCodeLogin]. */
fun AppPreferences.isCodeLogin(playlist: ConnectionInfoModel): Boolean = hasCodeLogin(playlist)

/** A parental PIN once set is asked before the parental control options each time. */
fun AppPreferences.isPinRequired(): Boolean = true

/** The languages the app offers (AppConfig.Language). */
fun AppPreferences.getLanguages(): ArrayList<LanguageModel> =
    AppConfig.Language.values().mapTo(ArrayList()) { LanguageModel(it.languageName, it.languageCode) }

private var languageChanged = false

/** Set when a language change restarts the app from the splash. */
fun AppPreferences.setLanguageChanged(changed: Boolean) {
    languageChanged = changed
}

/** The home layout, "L1" or "L2". */
val AppPreferences.currentLayout: String
    get() = tab

fun AppPreferences.setUserSelectedLayout(layout: String) {
    tab = layout
}

/** The device type the layout follows: "Mobile" or "TV" (KEY_DEVICE_TYPE). */
fun AppPreferences.setMobileDevice(isMobile: Boolean) {
    AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, if (isMobile) "Mobile" else "TV")
}

private var refreshNeeded = false

/** Set when the time format or zone changed, so the screens redraw their times. */
var AppPreferences.isRefreshNeeded: Boolean
    get() = refreshNeeded
    set(value) {
        refreshNeeded = value
    }

private var settingsChanged = false

/** Set when a setting was saved from the settings screen. */
fun AppPreferences.setSettingsChanged(changed: Boolean) {
    settingsChanged = changed
}

/** This build is the Lite app (com.dorvobex.iptv.lite). */
private val buildFlavour = AppFlavour.AlleTecLiteFlavour

fun PlatformUtils.isPrimaryFlavor(): Boolean = buildFlavour == AppFlavour.AlleTecLiteFlavour

fun PlatformUtils.isSecondaryFlavor(): Boolean = buildFlavour == AppFlavour.StreamforusIPTVFlavour

/** The home layout choice (L1/L2) is offered on the primary flavour. */
fun PlatformUtils.hasExtraOption(): Boolean = isPrimaryFlavor()
