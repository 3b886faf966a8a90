/*
 * Delivers one raw HTTP response to an SdkResponseCallback. A present body is read as a string and
 * passed to onSdkResponse unchanged. Without a body, the error body is turned into an exception
 * through ApiEndpoints for onSdkError, and if that is missing too, ErrorUtil.reportError is called
 * with a fixed message.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class GenericResponseCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response: Response<ResponseBody> = value as Response<ResponseBody>
        val body = response.body()

        if (body != null) {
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
