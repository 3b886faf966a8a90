/*
 * Forwards each message to the request's local profile-pin update, along with the stored ids and
 * the configuration's profile id, which is empty when null.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration

class ProfilePinUpdateCallback (private val request: PMediaMCloudLoginRequest, private val id: String, private val configuration: MediaCloudConfiguration, private val id1: Long): (String) -> Unit   {
    override fun invoke(message: String) {
        request.changeProfilePinLocalUserProfile(id,configuration.profileId.orEmpty(),id1,message)
    }
}
