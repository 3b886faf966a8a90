package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

/**
 * Action for deleting a cloud user account during login operations.
 */
internal class DeleteAccountCloudAction(
    private val loginRequest: PULoginRequest
) : (String) -> Unit {

    override fun invoke(baseUrl: String) {
        val repository = loginRequest.psCloudApiRepository
        // The request runs on the repository scope, so this returns before it finishes. The
        // outcome arrives through deleteAccountCloudUserCallback.
        repository.get(ApiEndpoints.deleteAccountUrl(baseUrl), DeleteAccountCloudUserCallback(loginRequest))
    }
}
