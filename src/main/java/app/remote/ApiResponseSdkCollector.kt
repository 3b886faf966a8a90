/*
 * Forwards one Retrofit response to an SdkResponseCallback. The body text goes to onSdkResponse,
 * and an error body becomes an ApiEndpoints exception for onSdkError. A response with neither is
 * reported through ErrorUtil.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ApiResponseSdkCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // Each body is closed by use once read; the error body is tried only when no body exists.
        val handled = value.body()?.use {
            val data = it.string()
            callback.onSdkResponse(data)
        } ?: value.errorBody()?.use {
            val apiException = with(ApiEndpoints) { it.toApiException() }
            callback.onSdkError(apiException)
        }

        if (handled == null) {
            ErrorUtil.reportError("Null response from API", callback)
        }
    }
}
