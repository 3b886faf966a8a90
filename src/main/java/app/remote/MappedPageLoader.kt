/*
 * Runs a request with a parameter map on the IO dispatcher; failures go to onSdkError, and emitted
 * responses go to a ResponseStringCollector that shares the scope and callback.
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

class MappedPageLoader(
    private val repository: UserSessionRepository,
    private val query: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2
) {
    suspend fun load(scope: CoroutineScope) {
        // Only this request block runs on IO; collection stays in the caller's context.
        flow<Response<ResponseBody>> { mapRequest(repository, query, params) }
            .flowOn(Dispatchers.IO)
            .catch { t -> callback.onSdkError(t) }
            .collect(ResponseStringCollector(scope, callback))
    }
}
