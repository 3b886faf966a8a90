/*
 * Forwards one Retrofit response to an SdkCallback2. The body text goes to onSdkResponse and an
 * error body to onSdkError as an ApiEndpoints exception. A response with neither becomes a
 * Throwable for onSdkError.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SdkCallbackThrowCollector(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {

        // Each body is closed by use once read; the error branch runs only without a body.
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
