package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import remote.CloudPostCoroutine

import kotlinx.coroutines.launch

/**
 * Posts the email to the forgot-password endpoint on the login repository's scope. The server's
 * reply is handled by ForgetPasswordCallback.
 */
class ForgotPasswordLambda(private val loginRequest: PULoginRequest) :
    (String, String) -> Unit {
    override fun invoke(baseUrl: String, email: String) {
        val param = mapOf("email" to email)
        val repository = loginRequest.psCloudApiRepository
        val url = ApiEndpoints.forgotPasswordUrl(baseUrl)
        val callback = ForgetPasswordCallback(loginRequest)
        repository.scope.launch(block = CloudPostCoroutine(repository, url, param, callback))
    }
}
