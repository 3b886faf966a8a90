package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the service call with the given parameters and passes the result to the callback
 * @param repository - API repository to make Service Call
 * @param accountId - accountId for Service Call
 * @param params - Map of parameters
 * @param callback -SdkCallback2 to send Response or Error
 */
internal class TokenFlowContinuation(
    private val repository: UserSessionRepository,
    private val accountId: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2
) {
    /**
     * Collection happens in the caller's coroutine. Only the upstream fetch is moved to
     * Dispatchers.IO.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // catch comes after flowOn, so failures on the IO side go to onSdkError instead of being
        // thrown. Exceptions thrown by the collector are not caught here.
        val authResponseFlow = FetchFlowBuilder(
            api = repository,
            path = accountId,
            params = params
        ).build().flowOn(Dispatchers.IO)
            .catch { error ->
                callback.onSdkError(error)
            }
        authResponseFlow.collect(
            ResponseCollector6(
                scope = scope,
                observer = callback
            )
        )
    }
}
