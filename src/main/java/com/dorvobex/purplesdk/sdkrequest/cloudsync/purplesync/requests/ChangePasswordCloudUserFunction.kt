/*
 * Changes a cloud user's password by posting the current and new passwords to the change-password
 * endpoint built from the base URL. ChangePasswordCloudUserCallback receives the reply for the
 * same login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

internal class ChangePasswordCloudUserFunction(val loginRequest: PULoginRequest) : Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, currentPassword: String, newPassword: String) {
        val parameters: MutableMap<String, String?> = mutableMapOf("current_password" to currentPassword, "new_password" to newPassword)
        val repository = loginRequest.psCloudApiRepository
        repository.post(ApiEndpoints.changePasswordUrl(baseUrl), parameters, ChangePasswordCloudUserCallback(loginRequest))
    }
}
