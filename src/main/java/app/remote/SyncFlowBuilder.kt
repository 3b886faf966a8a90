/*
 * Runs fetchHistory inside a flow on Dispatchers.IO. Its responses go to
 * UserProfileResponseCollector with the caller's scope, and upstream exceptions go to
 * callback.onSdkError.
 */
package app.remote
import retrofit2.Response
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.flow

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SyncFlowBuilder(
    private val api: ApiRepository,
    private val path: String,
    private val params: Map<String, String>,
    private val callback: SdkResponseCallback
) {
    suspend fun run(scope: CoroutineScope) {
        flow<Response<ResponseBody>> { fetchHistory(api, path, params) }
            .flowOn(Dispatchers.IO)
            .catch { e -> callback.onSdkError(e) }
            .collect(UserProfileResponseCollector(scope, callback))
    }
}
