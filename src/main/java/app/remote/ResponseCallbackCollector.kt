/*
 * Turns a Retrofit response into callback calls. The body text goes to onSdkResponse, an error
 * body becomes an ApiException for onSdkError, and a response with neither body is reported
 * through ErrorUtil.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResponseCallbackCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Response<*>
        // use closes the body after it is read. Since onSdkResponse returns Unit, handled is null
        // only when body() is null.
        val handled = (result.body() as ResponseBody?)?.use { body ->
            callback.onSdkResponse(body.string())
        }
        if (handled == null) {
            // The elvis branch runs only when errorBody() is null too, because onSdkError returns
            // Unit.
            result.errorBody()?.use { errorBody ->
                callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
            } ?: ErrorUtil.reportError("Null response from API", callback)
        }
    }
}
