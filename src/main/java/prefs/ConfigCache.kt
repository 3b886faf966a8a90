package prefs

import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The SDK's preference file (PurpleSDK.initialize assigns pref and prefEditor): the config, the
 * current connection and the active profile as Gson JSON, tokens and flags. Every write commits.
 */
object ConfigCache {
    lateinit var pref: SharedPreferences
    lateinit var prefEditor: SharedPreferences.Editor

    private val gson = Gson()

    private fun <T> read(key: PSPreferenceKey, type: Class<T>): T? =
        pref.getString(key.name, null)?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, type) }

    private fun write(key: PSPreferenceKey, value: Any?) {
        if (value == null) prefEditor.remove(key.name) else prefEditor.putString(key.name, gson.toJson(value))
        prefEditor.commit()
    }

    /** The cached config; an empty ConfigModel when none was cached. */
    var configModel: ConfigModel
        get() = read(PSPreferenceKey.PS_KEY_CONFIG_MODEL, ConfigModel::class.java) ?: ConfigModel()
        set(value) = write(PSPreferenceKey.PS_KEY_CONFIG_MODEL, value)

    fun isConfigCached(): Boolean = pref.contains(PSPreferenceKey.PS_KEY_CONFIG_MODEL.name)

    /** The current connection; an empty ConnectionInfoModel when none was saved. */
    var connectionInfoModel: ConnectionInfoModel
        get() = read(PSPreferenceKey.PS_KEY_CONNECTION_INFO_MODEL, ConnectionInfoModel::class.java) ?: ConnectionInfoModel()
        set(value) = write(PSPreferenceKey.PS_KEY_CONNECTION_INFO_MODEL, value)

    fun hasConnection(): Boolean = pref.contains(PSPreferenceKey.PS_KEY_CONNECTION_INFO_MODEL.name)

    var userProfileModel: UserProfileModel?
        get() = read(PSPreferenceKey.PS_KEY_PROFILE_INFO_MODEL, UserProfileModel::class.java)
        set(value) = write(PSPreferenceKey.PS_KEY_PROFILE_INFO_MODEL, value)

    fun getString(key: PSPreferenceKey, default: String): String = pref.getString(key.name, default) ?: default

    fun getBoolean(key: PSPreferenceKey): Boolean = pref.getBoolean(key.name, false)

    fun putBoolean(key: PSPreferenceKey, value: Boolean) {
        prefEditor.putBoolean(key.name, value)
        prefEditor.commit()
    }

    /** The country list PurpleSDK.saveCountriesData stored; empty when none was saved. */
    fun countries(): List<PSCountryModel> =
        pref.getString(PSPreferenceKey.PS_KEY_COUNTRY.name, null)?.takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson<List<PSCountryModel>>(it, object : TypeToken<List<PSCountryModel>>() {}.type) }
            ?: emptyList()
}
