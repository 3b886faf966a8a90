/*
 * Requests one profile by its id from the cloud repository. It builds the URL from the base URL
 * and the id, and passes the response to a callback bound to the same login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints

class FetchProfileByIdRequest(private val request: PMediaMCloudLoginRequest)
    : (String, String) -> Unit {
    override fun invoke(baseUrl: String, profileId: String) {
        request.pSMediaManagementCloudApiRepository.getProfileByProfileId(
            url = ApiEndpoints.profileByIdUrl(baseUrl, profileId),
            callback = GetProfileByProfileIdCallback(request)
        )
    }
}
