/*
 * Stores a list of cloud favourites in the local user data table for the current connection and
 * profile, then refreshes the playlist on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import mapper.toUserDataManageModel

class SaveFavouritesToPlaylist(
    private val request: PMediaMCloudPlaylistRequest,
    private val items: List<MediaFavouriteModel>,
) {

    suspend operator fun invoke() {
        // Each model is converted with the flag set to true and then tagged with the profile and
        // connection uids. With no profile, localProfileId falls back to 0.
        val entities = items.map { item ->
            val entity = item.toUserDataManageModel(true)
            entity.localProfileId = request.psData.profile?.uid ?: 0
            entity.connectionId = request.psData.connection.uid
            entity
        }
        // The profile id is passed as type and is null when no profile is set, while profileUid
        // falls back to 0.
        request.psDatabase.userDataManageDao().insertListWithProfile(
            entity = entities,
            playlistPrimaryKey = request.psData.connection.playlistId,
            type = request.psData.profile?.profileId,
            profileUid = request.psData.profile?.uid ?: 0L,
            connectionUid = request.psData.connection.uid,
        )
        launchOnMain(RefreshPlaylistOnMain(request))
    }

}
