/*
 * Posts the parameters to the endpoint on the IO dispatcher, delegating the request to
 * postRequestFlow with the flow's own collector; responses go to the callback collector and
 * failures to the callback's error method.
 */
package app.remote
import kotlinx.coroutines.flow.flow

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
    flow { postRequestFlow(api, endpoint, params, this) }
        .flowOn(kotlinx.coroutines.Dispatchers.IO)
        .catch { cause -> callback.onSdkError(cause) }
        .collect(ResponseCallbackCollector(this, callback))
}
