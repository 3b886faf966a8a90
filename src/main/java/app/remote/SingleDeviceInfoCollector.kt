/*
 * Reads a Retrofit response and reports the outcome to the callback, either a SingleDeviceInfo
 * parsed from the body's "data" object or an error. The success body is tried first, then the
 * error body, then a fixed "Null response from API" error, and the isHandled flag stops each later
 * branch once an earlier one has run.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback2
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.SingleDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Implementation class to collect single device info from a response
 * @param scope - Coroutine scope of the caller
 * @param callback -SdkCallback2 to send Response or Error
 */
internal class SingleDeviceInfoCollector(
    scope: CoroutineScope,
    private val callback: SdkCallback2
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // Set inside either use block, so a present body skips the errorBody check and the final
        // fallback.
        var isHandled = false
        value.body()?.use { responseBody ->
            isHandled = true
            // string() consumes the stream, so the text is kept in bodyString for the rebuild in
            // the else branch.
            val bodyString = responseBody.string()
            val treeResponse = JSONObject(bodyString)
            val dataJson = treeResponse.optJSONObject("data")
            if (dataJson != null) {
                try {
                    val singleDeviceInfo: SingleDeviceInfo =
                        Gson().fromJson(dataJson.toString(), SingleDeviceInfo::class.java)
                    callback.onSdkResponse(singleDeviceInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onSdkError(Throwable("Data parsing Exception"))
                }
            } else {
                // A body without "data" is rebuilt from the saved text, because the original
                // stream is already read, and then turned into an API error.
                callback.onSdkError(with(ApiEndpoints) {
                    ResponseBody.create(responseBody.contentType(), bodyString).toApiException()
                })
            }
        }
        // Retrofit gives a null body() for non-2xx responses, so in that case the error body is
        // used instead.
        if (!isHandled) {
            value.errorBody()?.use { errorBody ->
                isHandled = true
                callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
            }
        }
        if (!isHandled) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
