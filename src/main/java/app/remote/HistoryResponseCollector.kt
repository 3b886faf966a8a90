/*
 * Reports HTTP responses to a callback: a success body is parsed with Gson into a history model,
 * an error body becomes an API exception, and a response with neither goes to the shared error
 * reporter.
 */
package app.remote

import callback.SdkResponseCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import app.api.ApiEndpoints
import kotlinx.coroutines.CoroutineScope

class HistoryResponseCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(response: Response<ResponseBody>) {
        // Each body is closed by use once read.
        response.body()?.use { nonNullBody ->
            val json   = nonNullBody.string()
            val result = Gson().fromJson(json, HistoryAPIResponseModel::class.java)
            callback.onSdkResponse(result)
        } ?: response.errorBody()?.use { errBody ->
            callback.onSdkError(with(ApiEndpoints) { errBody.toApiException() })
        } ?: ErrorUtil.reportError("Null response from API", callback)
    }
}
