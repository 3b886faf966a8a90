/*
 * Sends a forgot-password request. It wraps the email in a one-entry map, posts it to the URL
 * built from the base URL, and leaves the answer to ForgetPasswordCloudUserCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints

import kotlinx.coroutines.launch

class ForgotPasswordLambda(private val loginRequest: PULoginRequest) :
    (String, String) -> Unit {
    override fun invoke(baseUrl: String, email: String) {
        val param = mapOf("email" to email)
        val repository = loginRequest.psCloudApiRepository
        val url = ApiEndpoints.forgotPasswordUrl(baseUrl)
        val callback = ForgetPasswordCloudUserCallback(loginRequest)
        repository.post(url, param, callback)
    }
}
