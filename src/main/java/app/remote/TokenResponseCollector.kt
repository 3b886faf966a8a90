/*
 * Handles a token response. A success body is read as JSON, a non-empty access_token is saved to
 * preferences, and the token goes to the callback; failures become unauthorized or API exceptions.
 */
package app.remote

import callback.SdkResponseCallback
import prefs.ConfigCache
import app.api.ApiEndpoints
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class TokenResponseCollector(private val callback: SdkResponseCallback) :
    FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(response: Response<ResponseBody>) {
        val body = response.body()

        if (body != null) {
            body.use { nonNullBody ->
                val json = nonNullBody.string()
                // JSONObject throws if the body is not a JSON object, and that exception
                // propagates out of emit.
                val obj  = JSONObject(json)
                // A missing field yields an empty string, which is not stored but is still passed
                // to the callback.
                val token = obj.optString("access_token", "")
                if (token.isNotEmpty()) {
                    ConfigCache.prefEditor.putString("PS_KEY_MEDIA_M_ACCESS_TOKEN", token)
                    ConfigCache.prefEditor.commit()
                }
                callback.onSdkResponse(token)
            }
        } else {
            val errBody = response.errorBody()
            if (response.code() == 401) {
                errBody?.use { callback.onSdkError(with(ApiEndpoints) { it.toUnauthorizedException() }) }
            } else {
                errBody?.use { callback.onSdkError(with(ApiEndpoints) { it.toApiException() }) }
                    ?: callback.onSdkError(Throwable("Null response from API"))
            }
        }
    }
}
