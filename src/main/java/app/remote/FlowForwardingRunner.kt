/*
 * Runs StringFetchContinuation for an id and passes the body of each emitted response to an
 * SdkCallback. Failures upstream go to onSdkError.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class FlowForwardingRunner(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val id: String?
) {
    /**
     * flowOn puts only the fetch on the IO dispatcher; collect and the callbacks run in the
     * caller's coroutine context.
     */
    suspend fun run() {
        flow { StringFetchContinuation(repository, id).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect { callback.onSdkResponse(it.body()) }
    }
}
