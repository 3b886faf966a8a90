package com.dorvobex.purplesdk.sdkrequest.requests

import prefs.PSPreferenceKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.a
import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Clears the connection prefs and the tables of the given connection, then notifies on the main thread
 */
class ClearConnectionDataCoroutine(
    private val request: PSDbRequest,
    private val connectionId: Long,
    private val onReady: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The connection and profile prefs are cleared first, before the tables of this
        // connection.
        request.clearPrefWithKey(PSPreferenceKey.PS_KEY_CONNECTION_INFO_MODEL)
        request.clearPrefWithKey(PSPreferenceKey.PS_KEY_PROFILE_INFO_MODEL)
        val psRoomAbstract =
            request.listOfClearTablesWithConnectionId(connectionId)
        psRoomAbstract.a()
        // onReady runs on the main thread only after psRoomAbstract.a() returns.
        launchOnMain {
            onReady.invoke()
        }
    }
}
