/*
 * Forwards one Retrofit response to an SdkResponseCallback: the body text to onSdkResponse, an
 * error body turned into an exception by ApiEndpoints.toApiException to onSdkError. When neither
 * exists, ErrorUtil reports the failure.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ApiResponseCallbackCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // use closes each body after it is read; the error branch runs when there is no body.
        val handled = value.body()?.use {
            val data = it.string()
            callback.onSdkResponse(data)
        } ?: value.errorBody()?.use {
            val apiException = with(ApiEndpoints) { it.toApiException() }
            callback.onSdkError(apiException)
        }
        // Only reached with a null result when both body and error body are absent.
        if (handled == null) ErrorUtil.reportError("Null response from API", callback)
    }
}
