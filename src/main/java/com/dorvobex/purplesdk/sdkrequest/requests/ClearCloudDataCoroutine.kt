/*
 * Clears six stored token and model preferences, waits for every database-clearing job from
 * listOfClearCloudDatabase, and then invokes the callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import prefs.PSPreferenceKey

private suspend fun ClearCloudDataCoroutine(dbRequest: PSDbRequest, callback: () -> Unit) {
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_MEDIA_M_ACCESS_TOKEN)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PURPLE_USER_LOGIN_C_MODEl)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_CONNECTION_INFO_MODEL)
    dbRequest.clearPrefWithKey(PSPreferenceKey.PS_KEY_PROFILE_INFO_MODEL)
    val dbCalls = dbRequest.listOfClearCloudDatabase()
    // joinAll suspends until each job has completed. Without it, the callback could run while
    // tables are still being cleared.
    dbCalls.joinAll()
    launchOnMain(VoidCallbackContinuation2(callback, null) as suspend CoroutineScope.() -> Unit)
}
