/*
 * Fetches one path through ExecuteCallFlow on the IO dispatcher and hands the Response to a
 * ResponseCallbackCollector built with the caller's scope. Failures from the fetch go to
 * onSdkError.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class ResponseRelayRunner(
    private val repository: ApiRepository,
    private val path: String,
    private val callback: SdkResponseCallback
) {
    /**
     * catch covers only the fetch upstream; an exception thrown while collecting is not turned
     * into onSdkError.
     */
    suspend fun run(scope: CoroutineScope) {
        flow { ExecuteCallFlow(repository, path).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(ResponseCallbackCollector(scope, callback))
    }
}
