/*
 * Forwards a raw HTTP response to the callback. A present body is read whole as a string for
 * onSdkResponse. Otherwise the error body is turned into an API exception for onSdkError. With
 * neither body present, a fixed message is reported instead.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SdkRawResponseCollector(scope: CoroutineScope,
                              private val listener: SdkResponseCallback) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as Response<ResponseBody>
        val responseModel = response.body()
        if (responseModel != null) {
            // string() reads the entire body into memory; use then closes it.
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
