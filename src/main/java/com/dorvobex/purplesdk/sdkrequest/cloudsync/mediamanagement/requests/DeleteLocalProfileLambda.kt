/*
 * Picks a cloud or a local profile delete, based on the cloud sync switch and the configuration's
 * profile id.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/**
 * Deletes the profile in the cloud when possible; otherwise deletes only the
 * local copy.
 */
class DeleteLocalProfileLambda(
    private val request: PMediaMCloudLoginRequest,
    private val configuration: MediaCloudConfiguration
) : Function2<String, Long, Unit> {
    override fun invoke(baseUrl: String, localId: Long) {
        val synced = if (PurpleSDK.isCloudSyncOn()) {
            val profileId = configuration.profileId
            val synced = profileId?.let { DeleteProfileMediaUserCallback(request, baseUrl, localId).invoke(it) }
            // True when there is no profile id or the cloud callback returns null; a non-null
            // result skips the local delete.
            synced == null
        } else {
            true
        }
        if (synced) {
            // The local delete also needs a profile id; with none, nothing is deleted.
            configuration.profileId?.let { request.deleteLocalUserProfile(it, localId, "") }
        }
    }

}
