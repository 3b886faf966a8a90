/*
 * Runs ResponseFetchContinuation for the query on the IO dispatcher and routes thrown exceptions
 * to onSdkError. It hands emitted values to an ApiResponseCallbackCollector bound to the caller's
 * scope.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShowDetailLoader(
    private val repository: ApiRepository,
    private val query: String,
    private val callback: SdkResponseCallback
) {
    /**
     * Not declared operator, so callers must write loader.invoke(scope) rather than loader(scope).
     */
    suspend fun invoke(scope: CoroutineScope) {
        flow(ResponseFetchContinuation(repository, query)::invoke)
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(ApiResponseCallbackCollector(scope, callback))
    }
}
