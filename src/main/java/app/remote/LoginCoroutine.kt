/*
 * Builds the auth URL and a credentials form, then posts them through the repository's request
 * flow on the IO dispatcher. The auth collector receives the repository, path and scope, so it can
 * handle the reply.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Login request: posts the credentials and hands the response to [AuthResponseCollector].
 */
class LoginCoroutine(
    private val repository: SdkRepository,
    private val path: String,
    private val userName: String,
    private val password: String,
    private val callback: SdkCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val url = ApiEndpoints.authUrl(path)
        val form = ApiEndpoints.loginCredentialsForm(userName, password)
        // Failures while sending reach onSdkError through catch, but exceptions thrown in the two
        // builder calls above are raised before the flow exists.
        repository.requestBody(url, form)
            .flowOn(Dispatchers.IO)
            .catch { ex -> callback.onSdkError(ex) }
            .collect(AuthResponseCollector(callback, repository, path, scope))
    }
}
