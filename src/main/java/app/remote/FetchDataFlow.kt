/*
 * Fetches a URL with parameters and hands the result to an SdkCallback2. The request runs inside a
 * flow, its response goes to ResponseCollector2, and errors thrown while requesting go to the
 * callback.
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

suspend fun fetchDataFlow(
    scope: CoroutineScope,
    repository: UserSessionRepository,
    url: String,
    params: Map<String, String>,
    callback: SdkCallback2
) {
    // flowOn moves the blocking execute call onto the IO dispatcher; catch only sees upstream
    // failures, so errors thrown inside the collector are not routed to onSdkError.
    flow<Response<ResponseBody>> { executeRequestFlow(repository, url, params, this) }
        .flowOn(Dispatchers.IO)
        .catch { e -> callback.onSdkError(e) }
        .collect(ResponseCollector2(scope, callback))
}
