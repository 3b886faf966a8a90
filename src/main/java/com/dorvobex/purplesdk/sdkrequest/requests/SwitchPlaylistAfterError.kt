/*
 * Error callback that ignores the PSError it receives and carries on with the playlist switch,
 * calling proceedSwitchPlaylist with the stored configuration and connection.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * Callback which initialises a playlist switch
 */
internal class SwitchPlaylistAfterError(
    private val switchRequest: PSSwitchPlaylistRequest,
    private val config: PSConfigurations,
    private val connectionInfo: ConnectionInfoModel
) : (PSError) -> Unit {
    override fun invoke(p1: PSError) {
        switchRequest.proceedSwitchPlaylist(config, connectionInfo)
    }
}
