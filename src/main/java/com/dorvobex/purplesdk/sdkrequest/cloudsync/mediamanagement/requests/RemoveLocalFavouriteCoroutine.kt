/*
 * Wraps removeLocalFavourite for one favourite and its id in a suspend run, so a coroutine can
 * call it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration

internal class RemoveLocalFavouriteCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourite: MediaCloudConfiguration,
    private val favouriteId: String,
) {

    suspend fun run() {
        request.removeLocalFavourite(favourite, favouriteId)
    }
}
