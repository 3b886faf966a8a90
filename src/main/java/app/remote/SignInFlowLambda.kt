package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.signIn(
    api:      ApiRepository,
    endpoint: String,
    params:   Map<String, String>,
    callback: SdkResponseCallback
) {
    api.postRequestFlow(endpoint, params)
        .flowOn(kotlinx.coroutines.Dispatchers.IO)
        .catch { cause -> ErrorHandlerFlow(cause, callback) }
        .collect(ResponseCallbackCollector(this, callback))
}
