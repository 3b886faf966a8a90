/*
 * Reads one emitted HTTP response and reports parental-control entries to an SdkResponseCallback.
 * A present body is parsed as a JSON list. Error bodies become ApiEndpoints exceptions for
 * onSdkError, and a response with neither body goes to ErrorUtil.reportError.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ParentalControlCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response: Response<ResponseBody> = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            body.use {
                val responseStr = it.string()
                // The body must be a JSON array. Gson maps it to an Array<ParentalControlModel>,
                // which is passed on as a List, so "[]" becomes an empty list.
                val accessProfileModel = Gson().fromJson(responseStr, Array<ParentalControlModel>::class.java)
                callback.onSdkResponse(accessProfileModel.toList())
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
