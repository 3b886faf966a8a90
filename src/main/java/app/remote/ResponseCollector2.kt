/*
 * Turns a Retrofit response into a callback: the body text on success, a parsed API exception from
 * the error body, or a generic error.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector2(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // use closes the body once its string is read.
        value.body()?.use { callback.onSdkResponse(it.string()) } ?: run {
            // toApiException is an extension declared in ApiEndpoints, so it is called with
            // ApiEndpoints as receiver.
            value.errorBody()
                ?.use { errorBody -> callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() }) }
        } ?: run {
            // Reached when neither body nor error body is present.
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
