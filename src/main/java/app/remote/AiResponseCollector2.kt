/*
 * Turns one HTTP response into a callback: a successful body is read as text and parsed with Gson
 * into an AI response model, an error body is turned into an API exception by ApiEndpoints, and a
 * response with neither goes to ErrorUtil.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.ai.PurpleAIResponseModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Parses the body as [PurpleAIResponseModel] and forwards success or failure.
 */
class AiResponseCollector2(private val callback: SdkResponseCallback) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        value.body()?.use { body ->
            val json = body.string()
            try {
                val parsed = Gson().fromJson(json, PurpleAIResponseModel::class.java)
                callback.onSdkResponse(parsed)
            } catch (ex: Exception) {
                ex.localizedMessage
                // Any parsing failure is reported with this fixed message, and the original
                // exception is not passed on.
                callback.onSdkError(Throwable("Data parsing Exception"))
            }
        } ?: value.errorBody()?.use { body ->
            callback.onSdkError(with(ApiEndpoints) { body.toApiException() })
        } ?: ErrorUtil.reportError("Null response from API", callback)
    }
}
