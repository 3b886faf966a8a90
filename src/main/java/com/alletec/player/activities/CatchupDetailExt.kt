package com.alletec.player.activities

import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.getCurrentBaseModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

// What CatchupDetailActivity reads from the settings under its own names.

/** The TV layout (isTvMode()), read as a property. */
val AppPreferences.isTvMode: Boolean get() = isTvMode()

/** The user the lists belong to: the connection in use (uid 0 while none is saved). */
val AppPreferences.user: ConnectionInfoModel get() = activeConnection

/** The item the dashboard handed over when it opened this screen (startCatchupDetail). */
val AppPreferences.lastModel: BaseModel? get() = getCurrentBaseModel()

/**
 * Whether a parental PIN is set: the active profile's PIN, or with no active profile the stored
 * one, the same PIN ParentalPinDialog checks. Without one, locked items open directly.
 */
fun AppPreferences.hasParentalPin(): Boolean {
    val profile = PurpleSDK.getActivateProfile()
    val pin = if (profile != null) profile.parentalPin else AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)
    return !pin.isNullOrEmpty()
}
