/*
 * Re-emits SimpleCallLambda's flow on Dispatchers.IO and hands each value to
 * CallbackResponseHandler. Upstream failures go to SdkErrorCollector together with the
 * ErrorCallback.
 */
package app.remote

import callback.ErrorCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadAndCollectFlow(
    private val repository: RecordingRepository,
    private val query: String,
    private val callback: ErrorCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = flow<Any?> { emitAll(SimpleCallLambda(repository, query)()) }
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorCollector(callback)(this, it) }
        flow.collect(CallbackResponseHandler(scope, callback))
    }
}
