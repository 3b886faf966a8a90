package com.alletec.player.utils

import android.content.Context
import android.content.SharedPreferences
import app.settings.PreferenceKey
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.google.gson.Gson

/**
 * The app's key-value settings, stored under each PreferenceKey's name in one SharedPreferences
 * file. init must run first (MyApplication.onCreate does it); every read or write before that
 * throws.
 */
object AppPreferences2 {

    private const val PREFS_NAME = "app_preferences"

    private lateinit var preferences: SharedPreferences

    /** The same object, for callers that go through an instance. */
    val instance: AppPreferences2
        get() = this

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Stores String, Boolean, Int, Long and Float values under their own type; any other value
     * is stored as its string form.
     */
    fun putValue(key: PreferenceKey, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key.name, value)
            is Boolean -> editor.putBoolean(key.name, value)
            is Int -> editor.putInt(key.name, value)
            is Long -> editor.putLong(key.name, value)
            is Float -> editor.putFloat(key.name, value)
            else -> editor.putString(key.name, value.toString())
        }
        editor.apply()
    }

    fun put(key: PreferenceKey, value: Any) = putValue(key, value)

    fun push(key: PreferenceKey, value: Any) = putValue(key, value)

    fun putInt(key: PreferenceKey, value: Int) = putValue(key, value)

    fun getString(key: PreferenceKey, default: String = ""): String =
        preferences.getString(key.name, default) ?: default

    fun getStringOrDefault(key: PreferenceKey, default: String): String = getString(key, default)

    fun getBoolean(key: PreferenceKey, default: Boolean = false): Boolean =
        preferences.getBoolean(key.name, default)

    fun getBooleanOrDefault(key: PreferenceKey, default: Boolean): Boolean = getBoolean(key, default)

    fun getInt(key: PreferenceKey, default: Int = 0): Int = preferences.getInt(key.name, default)

    fun getLong(key: PreferenceKey, default: Long = 0L): Long = preferences.getLong(key.name, default)

    fun remove(key: PreferenceKey) {
        preferences.edit().remove(key.name).apply()
    }

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    /**
     * The stored connection as JSON under KEY_VPN_MODEL; an empty model when none is stored.
     */
    var vpnModel: ConnectionInfoModel
        get() = getString(PreferenceKey.KEY_VPN_MODEL).takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, ConnectionInfoModel::class.java) } ?: ConnectionInfoModel()
        set(value) = putValue(PreferenceKey.KEY_VPN_MODEL, Gson().toJson(value))
}
