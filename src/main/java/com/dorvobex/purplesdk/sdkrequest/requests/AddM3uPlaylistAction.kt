/*
 * Invoked as a no-argument function, it either sends a cloud playlist request built from the name
 * and url, or hands the listener to the request's local playlist update. On the cloud path, the
 * request's connection model is first replaced with a copy that holds the new name and url, so
 * anything reading psData during the cloud call sees them.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import app.config2.PSConfigurations

/**
 * Adds an m3u playlist, through cloud sync when it is on, otherwise locally
 */
internal class AddM3uPlaylistAction(
    private val request: PSLoginRequest,
    private val listener: PSConfigurations,
    private val playlistName: String,
    private val m3uUrl: String
) : () -> Unit {
    override fun invoke() {
        if (PurpleSDK.isCloudSyncOn()) {
            val userPlaylistRequest = mutableMapOf(
                "type" to AddPlaylistType.M3U.type,
                "playlist_name" to playlistName,
                "m3u_url" to m3uUrl
            )
            // playlist_id is added only when the listener has one, so a new playlist sends three
            // keys and an existing one sends four.
            listener.playlistId?.let { userPlaylistRequest["playlist_id"] = it }
            val connectionInfoModel = request.psData.connectionInfoModel.copy(
                playlistName = playlistName,
                domainUrl = m3uUrl
            )
            request.psData.connectionInfoModel = connectionInfoModel
            request.addCloudSyncUserPlaylist(userPlaylistRequest, listener)
        } else {
            request.updateLocalUserPlaylist(listener)
        }
    }
}
