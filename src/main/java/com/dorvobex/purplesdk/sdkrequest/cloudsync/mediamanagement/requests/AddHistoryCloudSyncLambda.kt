package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory

/**
 * Sends a history update to the cloud for the current profile; stores it
 * locally when cloud sync is off or no profile id is known.
 */
class AddHistoryCloudSyncLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val configuration: MediaCloudConfiguration
) : Function2<String, UpdateHistory, Unit> {
    /**
     * The flag ends up true when the update must be stored locally: cloud sync is off, or the let
     * block returns null.
     */
    override fun invoke(baseUrl: String, updateHistory: UpdateHistory) {
        val synced = if (PurpleSDK.isCloudSyncOn()) {
            val profileId = request.psData.profile?.profileId
            val synced = profileId?.let {
                AddHistoryAction(updateHistory, request, baseUrl, configuration).invoke(it)
            }
            synced == null
        } else {
            true
        }
        if (synced) {
            // Only the local store runs here, with no extra payload.
            request.insertLocal(configuration, null)
        }
    }

}
