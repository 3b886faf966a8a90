package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import app.config2.CloudConfiguration

/**
 * Action for deleting a playlist.
 */
internal class DeletePlaylistAction(
    private val playlistRequest: PUPlaylistRequest,
    private val playlistItem: CloudConfiguration
) : (String, Long) -> Unit? {

    override fun invoke(baseUrl: String, playlistDbId: Long): Unit? {
        // With cloud sync on, local deletion runs here only when deleteProfile returns null, which
        // means the playlist has no playlistId.
        return if (PurpleSDK.isCloudSyncOn()) {
            (deleteProfile(playlistDbId, baseUrl) ?: run {
                // When uid is null, nothing is deleted and the result is null.
                playlistItem.uid?.let {
                    playlistRequest.deletePlaylistFromLocal(it.toLong(), playlistItem.playlistId)
                }
            })
        } else {
            playlistItem.uid?.let {
                playlistRequest.deletePlaylistFromLocal(it.toLong(), playlistItem.playlistId)
            }
        }
    }

    /**
     * Deletes a profile from the cloud using the playlist's database ID and base URL.
     * @param playlistDbId The database ID of the playlist to delete.
     * @param baseUrl The base URL of the cloud API.
     */
    private fun deleteProfile(playlistDbId: Long, baseUrl: String): Unit? {
        // Returns null when playlistId is null, so the caller falls back to deleting locally.
        return playlistItem.playlistId?.let { DeletePlaylistCloudAction(playlistRequest, playlistDbId, baseUrl).invoke(it) }
    }
}
