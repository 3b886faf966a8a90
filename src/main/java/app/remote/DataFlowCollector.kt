/*
 * Runs a request for query and params as a flow whose upstream work is moved to the IO dispatcher.
 * Collection is handed to AccessProfileCollector, bound to the caller's scope and listener.
 */
package app.remote
import callback.SdkResponseCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DataFlowCollector
    (private val repository: ApiRepository, private val query: String, private val params: Map<*, *>, private val listener: SdkResponseCallback) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception thrown upstream goes to listener.onSdkError and ends the flow instead of
        // escaping invoke.
        val flow = flow<Any?> { MapRequestFlow(repository, query, params as MutableMap<String, String>) }.flowOn(Dispatchers.IO).catch { listener.onSdkError(it) }
        flow.collect(AccessProfileCollector(scope, listener))
    }
}
