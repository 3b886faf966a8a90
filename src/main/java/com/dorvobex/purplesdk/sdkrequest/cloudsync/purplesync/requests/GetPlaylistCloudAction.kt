package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch
import app.remote.SdkStreamCollector

/**
 * Action for fetching playlist data from the cloud.
 */
internal class GetPlaylistCloudAction(
    private val playlistRequest: PUPlaylistRequest
) : (String) -> Unit {

    override fun invoke(baseUrl: String) {
        val repository = playlistRequest.PSCloudPlaylistApiRepository
        // This returns at once. The fetched playlists are handed to getPlaylistCloudUserCallback
        // when the coroutine completes.
        repository.scope.launch(
            block = SdkStreamCollector(
                repository, ApiEndpoints.getPlaylistsUrl(baseUrl), getPlaylistCloudUserCallback(playlistRequest), null
            )
        )
    }
}
