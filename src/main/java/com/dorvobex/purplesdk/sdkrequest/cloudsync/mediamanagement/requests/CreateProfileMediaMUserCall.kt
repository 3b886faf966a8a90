/*
 * Sends a create-profile request for one playlist: invoking it with a playlist id builds
 * parameters from the profile name and configuration, then passes them to the repository's
 * aggregateFetch, whose reply goes to a CreateProfileMediaMUserCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration

internal class CreateProfileMediaMUserCall(
    private val profileName: String,
    private val profile: MediaCloudConfiguration,
    private val request: PMediaMCloudLoginRequest,
    private val rawUrl: String,
) : (String) -> Unit {

    override operator fun invoke(playlistId: String) {
        val params = mutableMapOf(
            "playlist_id" to playlistId,
            "profile_name" to profileName,
            "pin" to (profile.pin ?: ""),
            "profile_image" to (profile.profileImage ?: ""),
            "parental_pin" to (profile.parentalPin ?: ""),
        )
        // Unlike the other optional fields, a null deviceId is left out entirely rather than sent
        // as an empty string.
        profile.deviceId?.let { params["deviceId"] = it }

        request.psMediaManagementCloudApiRepository.aggregateFetch(
            url = ApiEndpoints.profilesUrl(rawUrl),
            params = params,
            callback = CreateProfileMediaMUserCallback(request, profile),
        )
    }
}
