/*
 * Forwards one Retrofit response to an SdkCallback2: the body text to onSdkResponse, an error body
 * as an ApiEndpoints exception to onSdkError. When both are absent, onSdkError gets a plain
 * Throwable.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SdkCallbackErrorCollector(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // use closes each body after reading; the error body is consulted only when there is no
        // body.
        val handled = value.body()?.use {
            val data = it.string()
            callback.onSdkResponse(data)
        } ?: value.errorBody()?.use {
            val apiException = with(ApiEndpoints) { it.toApiException() }
            callback.onSdkError(apiException)
        }

        if (handled == null) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
