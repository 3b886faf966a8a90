/*
 * Sends a new PIN for one profile to a URL built from the base URL and the profile id, and reports
 * the outcome through the wrapped result callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch
import app.remote.RemoteFetchCollector

class ChangeProfilePinLambda(
    val newPin: String,
    val request: PMediaMCloudLoginRequest,
    val baseUrl: String,
    val callback: ChangeProfilePinResultLambda
) : (String) -> Unit {

    override fun invoke(profileId: String) {
        val params = mapOf("new_pin" to newPin)
        val repository = request.pSMediaManagementCloudApiRepository
        val url = ApiEndpoints.changePinUrl(baseUrl, profileId)
        val pinCallback = ChangeProfilePinMediaMUserCallback(callback)
        // Launched on the repository scope, so invoke returns at once and the result only arrives
        // through pinCallback.
        repository.scope.launch(block = RemoteFetchCollector(repository, url, params, pinCallback))
    }
}
