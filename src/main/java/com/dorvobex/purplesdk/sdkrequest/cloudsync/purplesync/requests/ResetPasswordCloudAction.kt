package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

/**
 * Action for handling password reset for a cloud user.
 */
internal class ResetPasswordCloudAction(
    private val loginRequest: PULoginRequest
) : (String, String, String, String) -> Unit {

    /**
     * Resets the password for a cloud user.
     * @param baseUrl The base URL of the cloud API.
     * @param email The email address of the user.
     * @param newPassword The new password.
     * @param confirmPassword The confirmation of the new password.
     */
    override fun invoke(baseUrl: String, email: String, newPassword: String, confirmPassword: String) {
        // Both passwords are sent exactly as given; no check here that they match. The keys are
        // the names the reset endpoint receives.
        val params = mapOf(
            "email" to email,
            "new_password" to newPassword,
            "confirm_password" to confirmPassword
        )
        val repository = loginRequest.psCloudApiRepository
        // This returns before the reset completes, and resetPasswordCloudUserCallback reports the
        // outcome.
        repository.post(ApiEndpoints.resetPasswordUrl(baseUrl), params, ResetPasswordCloudUserCallback(loginRequest))
    }
}
