/*
 * Turns a Retrofit response into a parsed ParentalControlModel or an API error for the SDK
 * callback, and reports a null-response error when neither body exists.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ParentalControlResponseHandler(scope: CoroutineScope, private val callback: SdkResponseCallback) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as Response<*>
        // Either branch sets this; it stays false only when both body and errorBody are null,
        // which sends the call to the fallback report below.
        var emitted = false
        (response.body() as ResponseBody?)?.use { body ->
            val json = body.string()
            // use has already read the body into text and will close it, so Gson parses the JSON
            // string.
            val parentalData: ParentalControlModel = Gson().fromJson(json, ParentalControlModel::class.java)
            callback.onSdkResponse(parentalData)
            emitted = true
        } ?: response.errorBody()?.use { body ->
            val apiException = with(ApiEndpoints) { body.toApiException() }
            callback.onSdkError(apiException)
            emitted = true
        }
        if (!emitted) ErrorUtil.reportError("Null response from API", callback)
    }
}
