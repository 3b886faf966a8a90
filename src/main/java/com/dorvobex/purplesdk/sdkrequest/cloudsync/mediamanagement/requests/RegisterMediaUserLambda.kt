/*
 * Creates a media management account. The user name and password go into a parameter map, and a
 * task launched in the repository's scope posts it to the account creation URL. The result is
 * reported through RegisterMediaUserCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import remote.RegisterUserTask
import kotlinx.coroutines.launch

/**
 * Registers a new media management user account.
 */
class RegisterMediaUserLambda(
    private val request: PMediaMCloudLoginRequest
) : Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, userName: String, password: String) {
        val params = mapOf(
            "username" to userName,
            "password" to password
        )
        val repository = request.psMediaManagementCloudApiRepository
        val url = ApiEndpoints.createAccountUrl(baseUrl)
        val callback = RegisterMediaUserCallback(request)
        repository.scope.launch(block = RegisterUserTask(repository, url, params, callback))
    }

}
