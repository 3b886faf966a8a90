/*
 * Resets the cached connection, then wipes every table of the SDK database. Only after the wipe
 * does it hand the callback to LaunchCallbackBlock on the main thread, so the callback runs once
 * the tables are cleared.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import prefs.ConfigCache

internal class ClearConnectionCoroutine(private val dbRequest: PSDbRequest,
                                        private val callback: (Int) -> Unit
) {
    suspend fun execute() {
        // Reset the cached connection to an empty model
        ConfigCache.connectionInfoModel = ConnectionInfoModel()
        dbRequest.psDatabase.clearAllTables()
        launchOnMain { LaunchCallbackBlock(callback).execute() }
    }
}
