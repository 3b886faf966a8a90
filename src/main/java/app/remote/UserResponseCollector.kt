/*
 * Reports a raw Retrofit response to the callback. The success body is passed on as a string;
 * otherwise the error body is converted by the toApiException extension from ApiEndpoints. Each
 * body is closed after use.
 */
package app.remote
import callback.SdkCallback2

import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class UserResponseCollector(scope: CoroutineScope, val observer: SdkCallback2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        var handled = false
        val response = (value)  as Response<*>
        val responseBody = response.body() as ResponseBody?
        if (responseBody != null) {
            responseBody.use {
                observer.onSdkResponse(it.string())
            }
            handled = true
        }
        else {
            val shared = response.errorBody()
            if (shared!= null) {
                shared.use {
                    // The with(ApiEndpoints) call brings the toApiException extension into scope
                    // for the error body.
                    val apiError = with(ApiEndpoints) { it.toApiException() }
                    observer.onSdkError(apiError)
                }
                handled = true
            }
        }
        // This is reached only when the response has neither a body nor an error body.
        if (!handled) {
            observer.onSdkError(Throwable("Null response from API"))
        }
    }
}
