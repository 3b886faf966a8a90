/*
 * Fetches one raw response for a query on the IO dispatcher, routing fetch failures to the
 * callback's onSdkError.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

class DetailLoader(
    private val repository: ApiRepository,
    private val query: String,
    private val callback: SdkResponseCallback
) {
    suspend fun load(scope: CoroutineScope) {
        // flowOn moves only the fetch block to IO; catch sees upstream failures, not exceptions
        // the collector throws.
        flow<Response<ResponseBody>> { FetchRawResponse(repository, query).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { t -> callback.onSdkError(t) }
            .collect(HistoryResponseCollector2(scope, callback))
    }
}
