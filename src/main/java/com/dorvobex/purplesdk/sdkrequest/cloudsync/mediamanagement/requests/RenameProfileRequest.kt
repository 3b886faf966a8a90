/*
 * Sends a rename for one profile to the cloud. Given a profile id, it posts that id and the held
 * name to the rename URL for the held user. The result goes to a callback that wraps the local
 * rename lambda.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints

class RenameProfileRequest(
    private val profileName: String,
    private val request: PMediaMCloudLoginRequest,
    private val userId: String,
    private val callback: RenameLocalProfileLambda
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val jsonObject = mapOf(
            "profile_id" to profileId,
            "profile_name" to profileName
        )
        request.pSMediaManagementCloudApiRepository.postProfileMMRequest(
            url = ApiEndpoints.renameProfileUrl(userId),
            params = jsonObject,
            callback = RenameProfileCallback(callback)
        )
    }
}
