/*
 * Starts a profile access request. It builds the access URL from the base URL and profile id,
 * sends the configured pin as the only parameter, and launches the task in the repository's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration
import remote.AccessProfileTask
import kotlinx.coroutines.launch

/**
 * Requests access to a profile using the configured pin.
 */
class AccessProfileLambda(
    private val request: PMediaMCloudLoginRequest,
    private val configuration: MediaCloudConfiguration
) : Function2<String, String, Unit> {
    override fun invoke(baseUrl: String, profileId: String) {
        val params = mapOf("pin" to configuration.pin.toString())
        val repo = request.psMediaManagementCloudApiRepository
        val url = ApiEndpoints.profileAccessUrl(baseUrl, profileId)
        val callback = AccessProfileCallback(request)
        // launch returns at once, so invoke does not wait; the outcome goes to
        // AccessProfileCallback, which the task is given.
        repo.scope.launch(block = AccessProfileTask(repo, url, params, callback))
    }

}
