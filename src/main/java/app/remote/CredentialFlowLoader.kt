/*
 * Collects the repository's request-body flow on the IO dispatcher and hands each emission to
 * ResponseHandler2. Upstream failures fall back to fetchAndRespond when a credential exists, and
 * otherwise go to onSdkError.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers

internal class CredentialFlowLoader(
    private val repository: SdkRepository,
    private val userId: String,
    private val body: okhttp3.RequestBody,
    private val credential: String?,
    private val callback: SdkCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // catch sees only upstream errors, not ones thrown inside ResponseHandler2.
        repository.requestBody(userId, body)
            .flowOn(Dispatchers.IO)
            .catch { if (credential != null) repository.fetchAndRespond(callback, credential) else callback.onSdkError(it) }
            .collect(ResponseHandler2(scope, callback, credential, repository))
    }
}
