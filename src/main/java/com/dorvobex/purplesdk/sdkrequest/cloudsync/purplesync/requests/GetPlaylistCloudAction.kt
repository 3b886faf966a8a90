/*
 * Fetches the cloud playlist list with a GET built from the base URL, sending the response to a
 * callback tied to the same playlist request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

/**
 * Action for fetching playlist data from the cloud.
 */
internal class GetPlaylistCloudAction(
    private val playlistRequest: PUPlaylistRequest
) : (String) -> Unit {

    override fun invoke(baseUrl: String) {
        val repository = playlistRequest.pSCloudPlaylistApiRepository
        repository.get(ApiEndpoints.getPlaylistsUrl(baseUrl), GetPlaylistCloudCallback(playlistRequest))
    }
}
