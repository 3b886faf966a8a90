/*
 * Persists the current connection model, then posts LoginCloudSuccessAdder to the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.database.dao.insertConnectionModel
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

internal suspend fun SaveLoginPlaylistCoroutine(
    loginRequest: PSLoginRequest,
    it: PSConfigurations
) {
    val connectionModel = loginRequest.psData.connectionInfoModel
    // If the config has a playlist id, the model takes that id and replaces the stored connection
    // matched by the config uid. If there is no id, the model is inserted instead.
    it.playlistId?.let { playlistId ->
        connectionModel.playlistId = playlistId
        loginRequest.psDatabase.connectionInfoDao()
            .replaceConnectionWithTransaction(connectionModel, it.uid, true)
    } ?: run {
        loginRequest.psDatabase.connectionInfoDao()
            .insertConnectionModel(connectionModel)
    }
    launchOnMain(LoginCloudSuccessAdder(loginRequest, it, null) as suspend CoroutineScope.() -> Unit)
}
