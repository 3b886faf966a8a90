/*
 * Handles a playlist switch error by disregarding the PSError and calling proceedSwitchPlaylist
 * with the configurations and connection info captured at construction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

internal class SwitchPlaylistErrorHandler(
    private val request: PSSwitchPlaylistRequest,
    private val config: PSConfigurations,
    private val connectionInfo: ConnectionInfoModel,
) : (PSError) -> Unit {
    override fun invoke(error: PSError) {
        request.proceedSwitchPlaylist(config, connectionInfo)
    }
}
