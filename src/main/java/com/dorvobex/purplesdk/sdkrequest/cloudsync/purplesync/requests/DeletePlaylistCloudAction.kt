package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch
import app.remote.FetchAndCollectCoroutine

/**
 * Action for deleting a playlist from the cloud.
 */
internal class DeletePlaylistCloudAction(
    private val playlistRequest: PUPlaylistRequest, private val playlistDbId: Long, private val baseUrl: String
) : (String) -> Unit {

    override fun invoke(playlistId: String) {
        val repository = playlistRequest.PSCloudPlaylistApiRepository
        // The database id and playlist id go to the callback so it can tell which playlist the
        // response belongs to.
        repository.scope.launch(
            block = FetchAndCollectCoroutine(
                repository,
                ApiEndpoints.deletePlaylistUrl(baseUrl, playlistId),
                deletePlaylistCloudUserCallback(
                    playlistRequest, playlistDbId, playlistId
                ),
                null
            )
        )
    }
}
