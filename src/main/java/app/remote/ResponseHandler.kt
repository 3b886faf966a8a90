package app.remote

import callback.SdkCallback2
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseHandler(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {
    // The body goes to onSdkResponse, else the error body to onSdkError; with neither the response counts as null
    override suspend fun emit(value: Response<ResponseBody>) {
        val resp = value
        // use closes each body after reading. A non-2xx response has an errorBody but no body, so
        // it falls through to onSdkError.
        resp.body()?.use {
            callback.onSdkResponse(it.string())
        } ?: resp.errorBody()?.use {
            callback.onSdkError(with(ApiEndpoints) { it.toApiException() })
        } ?: callback.onSdkError(Throwable("Null response from API"))
    }
}
