/*
 * Decodes a Response body into a UserProfileModel for the callback. Unlike the subtitle collector,
 * a parse failure is reported through onSdkError. An error body is converted with toApiException,
 * and a response with neither body goes to ErrorUtil.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class UserProfileResponseCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        (response.body() as ResponseBody?).let { result ->
            if (result != null) {
                result.use { okResponse ->
                    val json = okResponse.string()
                    try {
                        // An empty body makes Gson return null, which fails Kotlin's null check on
                        // this non-null declared type and lands in the catch.
                        val userProfileModel: UserProfileModel = Gson().fromJson(json, UserProfileModel::class.java)
                        callback.onSdkResponse(userProfileModel)
                    } catch (e: Exception) {
                        e.localizedMessage
                        // A new Throwable carries only the message, so the original exception type
                        // and stack trace do not reach the callback.
                        callback.onSdkError(Throwable(e.localizedMessage))
                    }
                }
            } else {
                // Neither a body nor an error body: report a null response
                response.errorBody()?.use { errorResponse ->
                    callback.onSdkError(with(ApiEndpoints) { errorResponse.toApiException() })
                } ?: run {
                    ErrorUtil.reportError("Null response from API", callback)
                }
            }
        }
    }
}
