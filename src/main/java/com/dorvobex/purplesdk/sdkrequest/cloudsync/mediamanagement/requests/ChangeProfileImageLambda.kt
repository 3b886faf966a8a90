/*
 * Passes a received message to the request's local profile image update, along with the fixed
 * profile and local ids and the configuration's profile id, or an empty string when that id is
 * null.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration

/**
 * Applies the profile image change to the local user profile.
 */
class ChangeProfileImageLambda(
    private val request: PMediaMCloudLoginRequest,
    private val profileId: String,
    private val configuration: MediaCloudConfiguration,
    private val localId: Long
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        request.changeProfileImageLocalUserProfile(profileId, configuration.profileId.orEmpty(), localId, message)
    }
}
