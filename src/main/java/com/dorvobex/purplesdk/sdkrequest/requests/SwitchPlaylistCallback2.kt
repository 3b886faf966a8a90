/*
 * Continues a playlist switch when a result arrives, passing the held config and connection model
 * to proceedSwitchPlaylist.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

internal class SwitchPlaylistCallback2(
    private val switchRequest: PSSwitchPlaylistRequest,
    private val config: PSConfigurations,
    private val it: ConnectionInfoModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The result code is ignored, so every value proceeds with the switch.
        switchRequest.proceedSwitchPlaylist(config, it)
    }
}
