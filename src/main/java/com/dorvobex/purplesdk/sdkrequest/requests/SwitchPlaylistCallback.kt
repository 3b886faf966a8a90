/*
 * Continues the playlist switch with the listener and connection model captured at construction.
 * The Int argument is ignored, so every invocation proceeds whatever its value.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import app.config2.PSConfigurations

/**
 * Callback that proceeds with the switch playlist flow
 */
class SwitchPlaylistCallback(
    private val request: PSSwitchPlaylistRequest,
    private val listener: PSConfigurations,
    private val connectionInfoModel: ConnectionInfoModel
) : (Int) -> Unit {

    override fun invoke(isProceed: Int) {
        request.proceedSwitchPlaylist(listener, connectionInfoModel)
    }
}
