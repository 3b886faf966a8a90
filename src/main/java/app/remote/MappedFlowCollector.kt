/*
 * Runs executeRequestFlow on the IO dispatcher and passes it this flow's collector so it can emit.
 * Each emitted value goes to UserResponseCollector, built with the caller's scope and listener.
 */
package app.remote
import callback.SdkCallback2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MappedFlowCollector
    (private val repository: UserSessionRepository, private val query: String, private val params: Map<*, *>, private val listener: SdkCallback2) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Upstream exceptions reach listener.onSdkError rather than escaping invoke.
        val flow = flow<Any?> { executeRequestFlow(repository, query, params as Map<String, String>, this) }.flowOn(Dispatchers.IO).catch { listener.onSdkError(it) }
        flow.collect(UserResponseCollector(scope, listener))
    }
}
