/*
 * Runs a request for a query on the IO dispatcher, sending upstream failures to onSdkError and
 * emitted responses to an SdkCallbackErrorCollector holding the scope and callback.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

class PageFetcher(
    private val repository: UserSessionRepository,
    private val query: String,
    private val callback: SdkCallback2
) {
    suspend fun fetch(scope: CoroutineScope) {
        // catch does not cover exceptions thrown while the collector handles a value.
        flow<Response<ResponseBody>> { getRequest(repository, query) }
            .flowOn(Dispatchers.IO)
            .catch { t -> callback.onSdkError(t) }
            .collect(SdkCallbackErrorCollector(scope, callback))
    }
}
