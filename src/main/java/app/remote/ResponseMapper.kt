/*
 * Calls fetchToken for query inside a flow run on the IO dispatcher and collects it with
 * FavouritesCollector bound to listener. Upstream failures go to listener.onSdkError.
 */
package app.remote
import callback.SdkResponseCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ResponseMapper
    (private val repository: ApiRepository, private val query: String, private val listener: SdkResponseCallback) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = flow { fetchToken(repository, query) }.flowOn(Dispatchers.IO).catch { listener.onSdkError(it) }
        flow.collect(FavouritesCollector(listener))
    }
}
