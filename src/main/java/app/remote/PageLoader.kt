/*
 * Runs getRequest for a query on the IO dispatcher; failures go to onSdkError, and emitted
 * responses go to a DeviceResponseCollector built from the scope and callback.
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

class PageLoader(
    private val repository: UserSessionRepository,
    private val query: String,
    private val callback: SdkCallback2
) {
    suspend fun load(scope: CoroutineScope) {
        // flowOn shifts only this upstream block to IO; the collector runs in the caller's
        // context.
        flow<Response<ResponseBody>> { getRequest(repository, query) }
            .flowOn(Dispatchers.IO)
            .catch { t -> callback.onSdkError(t) }
            .collect(DeviceResponseCollector(scope, callback))
    }
}
