package prefs

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/** Stores a text preference in the SDK's preference file. */
fun savePreference(key: PSPreferenceKey, value: String) {
    ConfigCache.prefEditor.putString(key.name, value)
    ConfigCache.prefEditor.commit()
}

/** Makes [model] the current connection. */
fun saveConnectionInfo(model: ConnectionInfoModel) {
    ConfigCache.connectionInfoModel = model
}
