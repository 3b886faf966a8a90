/*
 * Fetches the raw response for a query with RawResponseFetcher on Dispatchers.IO and passes it to
 * ResponseStringCollector. Upstream exceptions go to the callback's onSdkError.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchAndCollectFlow(
    private val repository: ApiRepository,
    private val query: String,
    private val callback: SdkResponseCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = flow<Any?> { RawResponseFetcher(repository, query)(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
        flow.collect(ResponseStringCollector(scope, callback))
    }
}
