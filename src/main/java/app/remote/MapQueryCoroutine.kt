/*
 * Runs one synchronous Retrofit GET with query parameters on Dispatchers.IO and hands the Response
 * to HistoryResponseCollector. A failure while building or executing the call goes to
 * callback.onSdkError instead, in the caller's context, and nothing is emitted.
 */
package app.remote
import kotlinx.coroutines.flow.flow
import app.api.ApiService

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
    flow { emit(api.requestWithParams(path, queryParams).execute()) }
        .flowOn(Dispatchers.IO)
        .catch { error ->
            callback.onSdkError(error)
        }
        .collect(HistoryResponseCollector(this, callback))
}
