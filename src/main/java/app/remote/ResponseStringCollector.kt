/*
 * Passes one raw HTTP response to an SdkResponseCallback. The body, when present, is read into a
 * string and sent to onSdkResponse. Otherwise the error body becomes an exception via ApiEndpoints
 * for onSdkError, or ErrorUtil.reportError handles the case where both are null.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseStringCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response: Response<ResponseBody> = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            // use closes the body right after string() has consumed it.
            body.use {
                val responseStr = it.string()
                callback.onSdkResponse(responseStr)
            }
        } else {
            response.errorBody()?.use { errorBody ->
                callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
            } ?: run {
                ErrorUtil.reportError("Null response from API", callback)
            }
        }
    }
}
