package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch
import remote.DeleteAccountCoroutine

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
        repository.scope.launch(
            block = DeleteAccountCoroutine(
                repository, ApiEndpoints.deleteAccountUrl(baseUrl), deleteAccountCloudUserCallback(loginRequest), null
            )
        )
    }
}
