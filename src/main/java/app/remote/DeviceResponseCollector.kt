/*
 * Turns one HTTP response into callbacks on the listener. A present body is read as JSON into
 * GetDeviceResponse and reported as a success. An error body is converted through ApiEndpoints
 * into an exception. A response with neither is reported as a null-response error.
 */
package app.remote

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetDeviceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import app.api.ApiEndpoints
import callback.SdkCallback2
class DeviceResponseCollector(
    scope: CoroutineScope,
    private val listener: SdkCallback2
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException if the flow emits anything other than a Retrofit
        // Response.
        val response = value as Response<*>
        val responseBody = response.body() as ResponseBody?
        var handled = false
        if (responseBody != null) {
            // Setting handled here keeps the fallback error at the end from also firing.
            handled = true
            // use closes the body even when reading or parsing throws.
            responseBody.use { body ->
                try {
                    val rBody = body.string()
                    val apiResponse = Gson().fromJson(rBody, GetDeviceResponse::class.java)
                    listener.onSdkResponse(apiResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any read or Gson failure is reduced to a generic parsing error; the original
                    // cause is only printed.
                    listener.onSdkError(Throwable("Data parsing Exception"))
                }
            }
        } else {
            val error = response.errorBody()
            if (error != null) {
                handled = true
                error.use { errorBody ->
                    listener.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
                }
            }
        }
        // Reached only when both body() and errorBody() are null.
        if (!handled) {
            listener.onSdkError(Throwable("Null response from API"))
        }
    }
}
