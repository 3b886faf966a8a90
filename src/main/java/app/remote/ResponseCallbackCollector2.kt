/*
 * Turns each Retrofit response into one callback call. A success body is read as a string for
 * onSdkResponse, and an error body is converted by ApiEndpoints' toApiException for onSdkError.
 * With neither, a plain Throwable is reported. use closes each body after reading.
 */
package app.remote

import callback.SdkCallback2
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCallbackCollector2(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        value.body()?.use { body ->
            callback.onSdkResponse(body.string())
        } ?: run {
            value.errorBody()?.use {
                callback.onSdkError(with(ApiEndpoints) { it.toApiException() })
            } ?: callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
