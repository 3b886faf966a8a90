/*
 * Passes a raw HTTP response to the callback in one of three ways. A successful body arrives as
 * its full text through onSdkResponse. An error body is converted to an API exception and sent to
 * onSdkError. A response with no body at all reports a fixed message.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SdkResponseCollector3(scope: CoroutineScope,
                           private val listener: SdkResponseCallback
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cast is unchecked; emitting anything but a Response fails here.
        val response = value as Response<ResponseBody>
        val responseModel = response.body()
        if (responseModel != null) {
            responseModel.use { listener.onSdkResponse(it.string()) }
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorBody.use { listener.onSdkError(with(ApiEndpoints) { it.toApiException() }) }
            } else {
                ErrorUtil.reportError("Null response from API", listener)
            }
        }
    }
}
