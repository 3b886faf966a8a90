/*
 * Reads a success body as a string for onSdkResponse and closes it afterwards. Otherwise, an error
 * body is converted by ApiEndpoints' toApiException for onSdkError. With neither body, the failure
 * goes through ErrorUtil.reportError with a fixed message rather than a direct callback call.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector5(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,

    ) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(response: Response<ResponseBody>) {
        response.body()?.use { body ->
            val string = body.string()

            callback.onSdkResponse(string)
        } ?: run {
            response.errorBody()?.use { errorBody ->
                callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
            } ?: ErrorUtil.reportError("Null response from API", callback)
        }
    }
}
