/*
 * Turns a raw HTTP response into a history list for the callback. A present body is parsed by Gson
 * as a JSON array of history records and delivered as a List. Otherwise the error body becomes an
 * API exception, and with neither body a fixed error message is reported.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class HistoryResponseCollector2(scope: CoroutineScope,
                               private val listener: SdkResponseCallback
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: any other emitted type throws ClassCastException here.
        val response = value as Response<ResponseBody>
        val responseModel = response.body()
        if (responseModel != null) {
            // use closes the body after reading, even when Gson throws on malformed JSON.
            responseModel.use {
                val callList: Array<HistoryAPIResponseModel> =
                    Gson().fromJson(it.string(), Array<HistoryAPIResponseModel>::class.java)
                listener.onSdkResponse(callList.toList())
            }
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
