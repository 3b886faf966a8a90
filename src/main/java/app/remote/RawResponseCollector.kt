/*
 * Delivers a success body to the callback as a raw string without parsing it. An error body
 * becomes an API exception, and a response with neither produces a plain Throwable; each body is
 * closed by use.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import app.api.ApiEndpoints

class RawResponseCollector(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(response: Response<ResponseBody>) {
        response.body()?.use { nonNullBody ->
            callback.onSdkResponse(nonNullBody.string())
        } ?: response.errorBody()?.use { errBody ->
            callback.onSdkError(with(ApiEndpoints) { errBody.toApiException() })
        } ?: callback.onSdkError(Throwable("Null response from API"))
    }
}
