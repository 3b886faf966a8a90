/*
 * Registers a cloud user by POSTing name, email and password fields to the register endpoint, with
 * the result going to a callback bound to the login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

/**
 * Action for registering a cloud user.
 */
internal class RegisterCloudUserAction(
    private val loginRequest: PULoginRequest
) : (String, String, String, String, String) -> Unit {

    override fun invoke(baseUrl: String, firstName: String, lastName: String, email: String, password: String) {
        // Values go in as given, with no trimming or checks for empty input.
        val params = mapOf(
            "first_name" to firstName,
            "last_name" to lastName,
            "email" to email,
            "password" to password
        )

        val repository = loginRequest.psCloudApiRepository
        repository.post(ApiEndpoints.registerUrl(baseUrl), params, RegisterCloudUserCallback(loginRequest))
    }
}
