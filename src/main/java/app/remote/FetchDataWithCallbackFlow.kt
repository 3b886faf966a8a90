/*
 * Runs the request built by FetchWithParamsFlow from the repository, URL and parameters on the IO
 * dispatcher and feeds its emissions to AiResponseCollector2; request errors go to onSdkError.
 */
package app.remote
import kotlinx.coroutines.flow.FlowCollector

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun fetchDataWithCallbackFlow(
    scope: CoroutineScope,
    repository: ApiRepository,
    url: String,
    params: HashMap<String, String>,
    callback: SdkResponseCallback
) {
    // FetchWithParamsFlow is invoked with this flow's collector and emits into it; the flow is
    // typed Any?, so the collector is cast to match.
    flow<Any?> { FetchWithParamsFlow(repository, url, params)(this) }
        .flowOn(Dispatchers.IO)
        .catch { e -> callback.onSdkError(e) }
        .collect(AiResponseCollector2(callback) as FlowCollector<Any?>)
}
