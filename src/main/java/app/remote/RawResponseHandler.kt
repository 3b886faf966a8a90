/*
 * Passes a response's body text to the SDK callback, or converts its error body into an
 * ApiException; if both are null it reports a null-response error.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class RawResponseHandler(scope: CoroutineScope, private val callback: SdkResponseCallback) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Retrofit Response throws ClassCastException here.
        val response = value as Response<*>
        var emitted = false
        (response.body() as ResponseBody?)?.use { body ->
            callback.onSdkResponse(body.string())
            emitted = true
        } ?: response.errorBody()?.use { body ->
            val apiException = with(ApiEndpoints) { body.toApiException() }
            callback.onSdkError(apiException)
            emitted = true
        }
        if (!emitted) ErrorUtil.reportError("Null response from API", callback)
    }
}
