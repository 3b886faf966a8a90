/*
 * Handles one login attempt among the candidate URLs in activeUrl. A JSON body with a string
 * auth_token is reported as a token. That token then loads user info for the DNS, after which the
 * repository scope is cancelled. Failures are reported only when index is the last position in
 * activeUrl, so earlier attempts fail without any callback.
 */
package app.remote

import com.dorvobex.purplesdk.sdkexception.CustomException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import app.api.ApiEndpoints
import callback.SdkCallback
class LoginResponseCollector(
    private val scope: CoroutineScope,
    private val listener: SdkCallback,
    private val dnsModel: DnsInfoModel,
    private val repository: SdkRepository,
    private val index: Int,
    private val activeUrl:  List<*>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException if the emitted value is not a Retrofit Response.
        val response = value as Response<*>
        parseResponse(response)
    }

    suspend fun parseResponse(response: Response<*>) {
        val responseBody = response.body() as ResponseBody?
        if (responseBody != null) {
            responseBody.use { body ->
                try {
                    val rBody = body.string()
                    val responseJson = JSONObject(rBody)
                    if (responseJson.has("auth_token")) {
                        // A non-string auth_token, such as JSON null or a number, is treated like
                        // a missing one.
                        if (responseJson.get("auth_token") is String) {
                            val token = responseJson.getString("auth_token")
                            listener.onSdkToken(token)
                            val authToken = responseJson.getString("auth_token")
                            // The user-info URL is built from the DNS-only address and the token
                            // just received.
                            SdkRepository.loadAndCollect(listener, dnsModel, repository, ApiEndpoints.userInfoUrl(dnsModel.dnsOnly, authToken))
                            // Cancel the repository scope once a token has been obtained
                            repository.scope.coroutineContext.cancel(CancellationException("cancel scope manually when DNS login via POST"))
                        } else {
                            // For example, with three URLs only index 2 reports an error; failures
                            // at index 0 or 1 stay silent.
                            if (index == activeUrl.size - 1) {
                                listener.onSdkError(Throwable())
                            }
                        }
                    } else {
                        if (index == activeUrl.size - 1) {
                            listener.onSdkError(Throwable())
                        }
                    }
                } catch (e: Exception) {
                    // This also catches exceptions thrown by the listener or by loadAndCollect,
                    // which then count as a failed attempt.
                    if (index == activeUrl.size - 1) {
                        listener.onSdkError(e)
                    }
                }
            }
        } else {
            // The error body is not inspected; any response without a body is reported as
            // "Playlist not found".
            if (index == activeUrl.size - 1) {
                listener.onSdkError(CustomException("Playlist not found"))
            }
        }
    }
}
