/*
 * Forwards a single raw HTTP response to an ErrorCallback. A non-null body is read fully as a
 * string and passed to onSdkResponse unparsed. Otherwise onSdkError gets an exception built from
 * the error body, or a Throwable with a fixed message when no error body exists.
 */
package app.remote

import callback.ErrorCallback
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class CallbackResponseHandler(
    scope: CoroutineScope,
    private val callback: ErrorCallback
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response: Response<ResponseBody> = value as Response<ResponseBody>
        when (val body = response.body()) {
            null -> {
                val responseBody = response.errorBody()
                if (responseBody != null) {
                    // use closes the error body after the conversion, even if the callback throws.
                    responseBody.use {
                        callback.onSdkError(with(ApiEndpoints) { it.toApiException() })
                    }
                } else {
                    callback.onSdkError(Throwable("Null response from API"))
                }
            }
            else -> {
                // The string is read inside use so that the body is closed once its content has
                // been consumed.
                body.use {
                    val data = it.string()
                    callback.onSdkResponse(data)
                }
            }
        }
    }
}
