/*
 * Clears the same six login, token and model preferences, then waits for one of two database job
 * lists before calling back on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import prefs.PSPreferenceKey

private suspend fun ClearLoginDataCoroutine(
    dbRequest: PSDbRequest,
    keepPlaylist: Boolean,
    callback: () -> Unit
) {
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_MEDIA_M_ACCESS_TOKEN)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PURPLE_USER_LOGIN_C_MODEl)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_CONNECTION_INFO_MODEL)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PROFILE_INFO_MODEL)
    // When keepPlaylist is false, this uses the same list as a full cloud clear. When it is true,
    // it picks listOfKeepPlaylistDatabase instead.
    val dbCalls = if (!keepPlaylist) {
        dbRequest.listOfClearCloudDatabase()
    } else {
        dbRequest.listOfKeepPlaylistDatabase()
    }

    // The callback is posted only once every job in the chosen list has finished.
    dbCalls.joinAll()
    launchOnMain(DeferredVoidCallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
}
