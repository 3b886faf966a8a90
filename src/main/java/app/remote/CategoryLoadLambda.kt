/*
 * Posts the request's body to its URL on the IO dispatcher and passes each response to a retry
 * collector built from the same inputs.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.loadCategories(
    pageSize: Int,
    callback: SdkCallback,
    req: DnsInfoModel,
    repo: SdkRepository,
    cached: List<Any>
) {
    val url  = req.postUrl
    val body = req.postBody
    repo.requestBodyFlow(url, body)
        .flowOn(Dispatchers.IO)
        .catch { cause ->
            RetryErrorHandler(pageSize, callback, req, repo, cached)(this, cause)
        }
        .collect(ResponseRetryCollector(this, callback, req, repo, pageSize, cached))
}
