/*
 * Passes a Response's body text straight to the callback without parsing it. An error body is
 * turned into an exception with ApiEndpoints' toApiException and sent to onSdkError, and a
 * response with neither body yields an empty string as the result.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class StringResponseCollector3(
    private val callback: SdkResponseCallback,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        (response.body() as ResponseBody?).let { result ->
            if (result != null) {
                // use closes the body after string() has read it fully.
                result.use { okResponse ->
                    val json = okResponse.string()
                    callback.onSdkResponse(json)
                }
            } else {
                // If the error body is also null, an empty string is passed on as the response.
                val errorBody = response.errorBody()
                if (errorBody == null) {
                    callback.onSdkResponse("")
                }
                // When an error body exists, it is converted and closed by use, and onSdkResponse
                // is not called.
                errorBody?.use { errorResponse ->
                    callback.onSdkError(with(ApiEndpoints) { errorResponse.toApiException() })
                }
            }
        }
    }
}
