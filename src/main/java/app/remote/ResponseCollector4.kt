/*
 * Forwards each raw response to an ErrorCallback. The success body is sent as a string. Otherwise
 * the error body is sent as an API exception. Otherwise a generic null-response error is sent.
 */
package app.remote
import callback.ErrorCallback

import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector4(
    private val scope: CoroutineScope,
    private val listener: ErrorCallback
) : FlowCollector<Response<ResponseBody?>> {
    override suspend fun emit(value: Response<ResponseBody?>) = handleResponse(value)

    // Body first, then the error body, and a generic error when neither is present.
    private suspend fun handleResponse(response: Response<ResponseBody?>) {
        // use closes each body once it is read, so a body is consumed exactly once here.
        response.body()?.use {
            listener.onSdkResponse(it.string())
        } ?: response.errorBody()?.use { errorBody ->
            listener.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
        } ?: listener.onSdkError(Throwable("Null response from API"))
    }
}
