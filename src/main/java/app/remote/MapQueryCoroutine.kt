package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.mapQuery(
    api: ApiService,
    path: String,
    queryParams: HashMap<String, String>,
    callback: SdkResponseCallback
) {
    // The request runs on IO. Failures are handed to ErrorForwarderH, and successes to the
    // collector bound to this scope.
    RequestWithParamsFlow(api, path, queryParams)
        .flowOn(Dispatchers.IO)
        .catch { error ->
            ErrorForwarderH(error, callback)
        }
        .collect(HistoryResponseCollector(this, callback))
}
