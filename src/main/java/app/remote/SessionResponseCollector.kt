/*
 * Handles a login response. A success body is parsed by UserSessionRepository.parseLoginResponse
 * with the mapper, and the parsed result goes to onSdkResponse. An error body becomes an
 * ApiException, and a response with no body becomes a "Null response" error.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class SessionResponseCollector(
    scope: CoroutineScope,
    private val mapper: UserSessionRepository,
    private val callback: SdkResponseCallback,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Response<*>
        // handled is also null if parseLoginResponse returns null, which then falls through to the
        // error-body check.
        val handled = (result.body() as ResponseBody?)?.use { body ->
            UserSessionRepository.parseLoginResponse(mapper, body.string()) { callback.onSdkResponse(it) }
        }
        if (handled == null) {
            // The fallback Throwable is created only when errorBody() is null as well.
            result.errorBody()?.use { errorBody ->
                callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
            } ?: callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
