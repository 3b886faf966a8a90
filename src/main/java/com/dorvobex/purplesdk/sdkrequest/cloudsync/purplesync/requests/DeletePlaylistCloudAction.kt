/*
 * Sends a GET to the playlist delete endpoint for one playlist, using the repository held by the
 * playlist request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

/**
 * Action for deleting a playlist from the cloud.
 */
internal class DeletePlaylistCloudAction(
    private val playlistRequest: PUPlaylistRequest, private val playlistDbId: Long, private val baseUrl: String
) : (String) -> Unit {

    override fun invoke(playlistId: String) {
        val repository = playlistRequest.pSCloudPlaylistApiRepository
        // The callback is given the stored database ID alongside the playlist ID used in the URL.
        repository.get(ApiEndpoints.deletePlaylistUrl(baseUrl, playlistId), DeletePlaylistCloudCallback(playlistRequest, playlistDbId, playlistId))
    }
}
