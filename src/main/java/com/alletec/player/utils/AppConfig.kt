package com.alletec.player.utils

import android.content.res.Resources
import app.settings.PreferenceKey
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.TimeZone

/**
 * App-wide defaults (player names, time format, time zone) and the little state the screens share
 * (current stream type, screen size). Callers use both the property and the getter form.
 */
object AppConfig {
    @JvmField val instance: AppConfig = this

    // Stored player settings hold these names; each screen compares the stored value with them.
    const val builtInPlayerName = "VLC Player"
    const val builtInExoPlayerName = "Exo Player"
    // Offered in the player popup and stored as chosen, so it must equal the exo name.
    const val builtInExoPlayerLabel = builtInExoPlayerName
    const val builtInPurplePlayerName = "Purple Player"
    const val ijkPlayerName = "IJK Player"
    const val defaultPlayerName = builtInExoPlayerName
    const val defaultLivePlayer = builtInExoPlayerName

    // First entry of the player popup; DashboardViewModel later reloads the stored city id into it.
    @JvmField var userAgent: String = builtInPlayerName

    // Time format values stored under KEY_SETTINGS_TIME_FORMAT; readers test contains("24").
    const val hoursFormatDefault = "12"
    const val hoursFormatAlt = "24"
    const val cacheSeconds = hoursFormatDefault
    const val bufferSeconds = hoursFormatAlt

    // The device zone when the process started.
    @JvmField val defaultTimeZoneId: String = TimeZone.getDefault().id

    /** The zone stored in settings, else the default zone. */
    val timeZoneId: String
        get() = AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_TIME_ZONE, defaultTimeZoneId)

    // Daily refresh flags that were never written fall back to this.
    const val isEnabled = true

    const val platformFlavor = "android"
    // No VAST tag is configured.
    const val adTag = ""

    /** Ads follow the user's stored consent, which defaults to true as in MyApplication. */
    val AD_CONSENT: Boolean
        get() = AppPreferences2.getBoolean(PreferenceKey.KEY_USER_CONSENT, true)

    // The type whose data is being loaded or shown; a null type is treated as live.
    @JvmField var streamType: PSStreamType = PSStreamType.LIVE

    // Screen size in pixels; 0 until prepare() runs.
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0

    fun prepare() {
        val metrics = Resources.getSystem().displayMetrics
        width = metrics.widthPixels
        height = metrics.heightPixels
    }

    // Tried in this order; the first installed one opens a trailer.
    fun youtubePackages(): List<String> =
        listOf("com.google.android.youtube.tv", "com.google.android.youtube", "com.amazon.firetv.youtube")

    fun getYoutubePackages(): List<String> = youtubePackages()

    fun defaultPlayer(): String = builtInExoPlayerName
    fun getBuiltInPlayerName(): String = builtInPlayerName
    fun getBuiltInExoPlayerName(): String = builtInExoPlayerName
    fun getBuiltInExoPlayerLabel(): String = builtInExoPlayerLabel
    fun getBuiltInPurplePlayerName(): String = builtInPurplePlayerName
    fun getDefaultTimeZoneId(): String = defaultTimeZoneId
    fun getStreamType(): PSStreamType = streamType

    enum class Language(val languageCode: String, val languageName: String) {
        LANGUAGE_ENGLISH("en", "English"),
        // EPGView lays the guide out right to left for "ar".
        LANGUAGE_ARABIC("ar", "Arabic"),
    }
}
