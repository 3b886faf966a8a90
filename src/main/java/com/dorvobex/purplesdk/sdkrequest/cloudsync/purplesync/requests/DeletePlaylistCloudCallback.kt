/*
 * Removes the playlist from local storage once the cloud delete call ends, whether the server
 * answered or failed, so both callbacks take the same path.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback2

class DeletePlaylistCloudCallback(private val request: PUPlaylistRequest,
                                  private val uId: Long, private val playlistId: String?) : SdkCallback2 {
    override fun onSdkResponse(response: Any?) {
        request.deletePlaylistFromLocal(uId, playlistId)
    }

    override fun onSdkError(t: Throwable) {
        request.deletePlaylistFromLocal(uId, playlistId)
    }

}
