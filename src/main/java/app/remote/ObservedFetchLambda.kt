/*
 * Builds a fetch flow for a path and parameters, runs it on the IO dispatcher and passes each
 * response to a ResponseHandler bound to the listener.
 */
package app.remote
import callback.SdkCallback2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ObservedFetchLambda(
    private val repository: UserSessionRepository,
    private val path: String,
    private val params: Map<String, String>,
    private val listener: SdkCallback2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        FetchFlowBuilder(repository, path, params).build()
            .flowOn(Dispatchers.IO)
            .catch { listener.onSdkError(it) }
            .collect(ResponseHandler(scope, listener))
    }
}
