/*
 * Turns one emitted HTTP response into a callback result. If there is a body, it is read once as
 * text, parsed with Gson into an AccessProfileModel and handed to onSdkResponse. If there is no
 * body, the error body is converted through ApiEndpoints into an exception for onSdkError, and
 * when that is also absent, ErrorUtil.reportError receives a fixed message.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class AccessProfileCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each emitted value must be a Retrofit Response wrapping a raw ResponseBody.
        val response: Response<ResponseBody> = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            body.use {
                val responseStr = it.string()
                try {
                    val accessProfileModel = Gson().fromJson(responseStr, AccessProfileModel::class.java)
                    callback.onSdkResponse(accessProfileModel)
                } catch (e: Exception) {
                    // Malformed JSON or any other parse failure reaches onSdkError as a new
                    // Throwable that carries only the localized message.
                    callback.onSdkError(Throwable(e.localizedMessage))
                }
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
