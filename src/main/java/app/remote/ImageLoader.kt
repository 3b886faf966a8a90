/*
 * Runs getRequest with the repository and query inside a flow on the IO dispatcher, and sends any
 * exception it throws to the callback's onSdkError. Whatever it emits is collected by a
 * PlansCollector cast to accept any value.
 */
package app.remote
import kotlinx.coroutines.flow.FlowCollector

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ImageLoader(
    private val repository: UserSessionRepository,
    private val query: String,
    private val callback: SdkCallback2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow<Any?> { getRequest(repository, query) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(PlansCollector(scope, callback) as FlowCollector<Any?>)
    }
}
