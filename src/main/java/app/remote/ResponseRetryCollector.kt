/*
 * Handles the login response for one DNS entry in a series of attempts. A body that JsonFields can
 * read is delivered with its DNS info, and the repository scope's running children are then
 * cancelled. A missing or unreadable body leads to retryLogin instead.
 */
package app.remote

import app.api.JsonFields
import java.util.concurrent.CancellationException
import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseRetryCollector(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val login: DnsInfoModel,
    private val repository: SdkRepository,
    private val attempt: Int,
    private val attempts: List<*>
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        BuildLikeDns(value)
    }

    private suspend fun BuildLikeDns(response: Response<ResponseBody>) {
        response.body()?.use { body ->
            JsonFields.readBody(body, response.headers())?.let { json ->
                callback.onSdkResponseWithDns(json, login)
                // After a DNS response is delivered, the work still running in the repository
                // scope is cancelled; the shared scope itself stays open for later requests.
                repository.scope.coroutineContext.cancelChildren(
                    CancellationException("cancel scope manually when DNS login via POST")
                )
            } ?: retryLogin()
        } ?: retryLogin()
    }

    /**
     * The flag passed to fetchByFlag is true only on the final attempt; with three attempts,
     * attempt 2 equals lastIndex 2. With an empty getUrl, only the last attempt reports an error,
     * and earlier ones stay silent.
     */
    private suspend fun retryLogin() {
        if (login.getUrl.isNotEmpty()) {
            repository.fetchByFlag(login, attempt == attempts.lastIndex, callback)
        } else if (attempt == attempts.lastIndex) {
            callback.onSdkError(Throwable())
        }
    }
}
