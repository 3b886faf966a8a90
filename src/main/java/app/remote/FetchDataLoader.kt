/*
 * Posts parameters to a URL through ApiRepository on the IO dispatcher and passes the response to
 * TokenResponseCollector.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun fetchDataLoader(
    repository: ApiRepository,
    url: String,
    params: Map<String, String>,
    callback: SdkResponseCallback
) {
    // A request failure ends the flow and is reported once through onSdkError instead of reaching
    // the collector.
    flow<Response<ResponseBody>> { postRequestFlow(repository, url, params, this) }
        .flowOn(Dispatchers.IO)
        .catch { e -> callback.onSdkError(e) }
        .collect(TokenResponseCollector(callback))
}
