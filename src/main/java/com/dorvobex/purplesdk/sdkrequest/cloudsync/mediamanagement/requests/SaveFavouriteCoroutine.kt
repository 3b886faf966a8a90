package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import mapper.ProfileMapper

/**
 * Stores a favourite in the local database for the current connection and
 * profile, then notifies on the main thread with the new row id.
 */
class SaveFavouriteCoroutine(
    private val model: DataFavouriteModel,
    private val request: PMediaMCloudPlaylistRequest
) {
    suspend operator fun invoke() {
        val userData = ProfileMapper.toUserDataManageModel(model)
        userData.apply {
            this.connectionId = request.psData.connection.uid
            favourite = true
            // The model's own profile_id wins; the current profile's id is only a fallback.
            profileId = model.profile_id ?: request.psData.profile?.profileId
            // Without a current profile the row gets local profile id 0.
            localProfileId = request.psData.profile?.uid ?: 0L
            playlistId = request.psData.connection.playlistId
        }

        // The insert finishes first, so the main-thread block receives the new row id.
        val id = request.psDatabase.profileDao().insertModel(userData)
        launchOnMain(SaveFavouriteOnMainBlock(request, id))
    }
}
