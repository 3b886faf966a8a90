/*
 * Forwards the name, the uid, the incoming message and the configuration's profile id (empty when
 * null) to the request's renameLocalUserProfile.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration

class RenameLocalProfileLambda(
    val request: PMediaMCloudLoginRequest,
    val profileName: String,
    val profile: MediaCloudConfiguration,
    val uid: Long
) : (String) -> Unit {

    override fun invoke(message: String) {
        request.renameLocalUserProfile(profileName, profile.profileId.orEmpty(), uid, message)
    }
}
