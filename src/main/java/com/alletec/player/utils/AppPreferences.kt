package com.alletec.player.utils

import app.settings.PreferenceKey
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

    fun saveConnection(connection: ConnectionInfoModel) {
        ConfigCache.connectionInfoModel = connection
    }

    /** TV layout unless the device type was stored as something other than "TV" (MyApplication's rule). */
    fun isTvLayout(): Boolean = AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE, "TV") == "TV"

    val isMobileMode: Boolean
        get() = !isTvLayout()

    companion object {
        @JvmField
        val instance = AppPreferences()

        @JvmStatic
        fun getInstance(): AppPreferences = instance

        @JvmStatic
        fun get(): AppPreferences = instance
    }
}
