/*
 * Sends a query with a parameter map on the IO dispatcher, passing the raw response to an
 * SdkRawResponseCollector and any upstream failure to onSdkError.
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

class QueryMapLoader(
    private val repository: ApiRepository,
    private val query: String,
    private val params: Map<String, String>,
    private val callback: SdkResponseCallback
) {
    suspend fun load(scope: CoroutineScope) {
        // toMap copies params into a map with nullable key and value types before MapCallFlow
        // receives it.
        flow<Response<ResponseBody>> { MapCallFlow(repository, query, params.toMap<String?, String?>())(this) }
            .flowOn(Dispatchers.IO)
            .catch { t -> callback.onSdkError(t) }
            .collect(SdkRawResponseCollector(scope, callback))
    }
}
