/*
 * Keeps the app's keyed settings in one private SharedPreferences file, keyed by each
 * PreferenceKey's enum name. putValue chooses the typed editor call from the value's runtime type,
 * and the get helpers return the caller's default when a key is absent. vpnModel stores a whole
 * connection as Gson JSON in one string entry.
 */
package com.alletec.player.utils

import android.content.Context
import android.content.SharedPreferences
import app.settings.PreferenceKey
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.google.gson.Gson

/**
 * The app's settings store: one SharedPreferences file, each value under its PreferenceKey's name.
 * init must run (MyApplication, BootReceiver) before any read or write.
 */
object AppPreferences2 {
    private const val PREFERENCES_NAME = "app_preferences"

    /**
     * Set only by init; any read or write before that throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    val instance: AppPreferences2
        get() = this

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /** Stores a String, Boolean, Int, Long or Float; null removes the key. */
    fun putValue(key: PreferenceKey, value: Any?) {
        val editor = preferences.edit()
        // Types not listed are stored as toString(), so a Double 1.5 can then only be read back
        // through getString as "1.5".
        when (value) {
            null -> editor.remove(key.name)
            is String -> editor.putString(key.name, value)
            is Boolean -> editor.putBoolean(key.name, value)
            is Int -> editor.putInt(key.name, value)
            is Long -> editor.putLong(key.name, value)
            is Float -> editor.putFloat(key.name, value)
            else -> editor.putString(key.name, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply()
    }

    fun put(key: PreferenceKey, value: Any?) = putValue(key, value)

    fun push(key: PreferenceKey, value: Any?) = putValue(key, value)

    fun putInt(key: PreferenceKey, value: Int) = putValue(key, value)

    /**
     * The elvis gives Kotlin callers a non-null String even though the platform call is typed
     * nullable.
     */
    fun getString(key: PreferenceKey, defaultValue: String = ""): String =
        preferences.getString(key.name, defaultValue) ?: defaultValue

    fun getStringOrDefault(key: PreferenceKey, defaultValue: String): String = getString(key, defaultValue)

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    fun getBoolean(key: PreferenceKey, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key.name, defaultValue)

    fun getBooleanOrDefault(key: PreferenceKey, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    fun getInt(key: PreferenceKey, defaultValue: Int = 0): Int = preferences.getInt(key.name, defaultValue)

    fun getLong(key: PreferenceKey, defaultValue: Long = 0L): Long = preferences.getLong(key.name, defaultValue)

    fun remove(key: PreferenceKey) {
        preferences.edit().remove(key.name).apply()
    }

    /**
     * This also removes KEY_VPN_MODEL, so vpnModel afterwards reads back an empty
     * ConnectionInfoModel.
     */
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
