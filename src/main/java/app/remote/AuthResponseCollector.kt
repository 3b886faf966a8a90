package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.Response
import okhttp3.ResponseBody
import app.api.ApiEndpoints

/**
 * Implementation class to collect authentication response
 * @param callback -SdkCallback to send Response or Error
 * @param repository - API repository to make Service Call
 * @param accountId - accountId for Service Call
 * @param scope - Coroutine scope of the caller
 */
internal class AuthResponseCollector(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val accountId: String,
    private val scope: CoroutineScope
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        handleAuthResponse(value)
    }

    /**
     * To handle authentication response
     */
    suspend fun handleAuthResponse(response: Response<ResponseBody>) {
        // Exactly one branch runs: the success body, then the error body, then a bare Throwable
        // when Retrofit supplies neither. use closes whichever body is read.
        response.body()?.use {
            try {
                val responseString = it.string()
                val responseJson = JSONObject(responseString)
                // The is String check rejects a numeric or null token, which getString would
                // otherwise turn into text.
                if (responseJson.has("auth_token") && responseJson.get("auth_token") is String) {
                    val token = responseJson.getString("auth_token")
                    // The token reaches the callback before the user info fetch, so it is
                    // delivered even if that fetch fails.
                    callback.onSdkToken(token)
                    val fetchUrl: String =
                        ApiEndpoints.userInfoUrl(accountId, responseJson.getString("auth_token"))
                    repository.fetchAndRespond(callback, fetchUrl)
                } else {
                    handleErrors(responseJson)
                }
            } catch (e: Exception) {
                // This covers JSON parse errors and anything thrown by the callback or
                // fetchAndRespond, kept as the cause.
                callback.onSdkError(Throwable(e))
            }
        } ?: response.errorBody()?.use {
            try {
                val errorString = it.string()
                val errorResponse = JSONObject(errorString)
                // Error bodies without an "errors" object are reported as an invalid format
                if (errorResponse.has("errors") && errorResponse.get("errors") is JSONObject) {
                    val errors = errorResponse.getJSONObject("errors")
                    // The match is exact and case-sensitive. Any other message becomes "Unknown
                    // error".
                    if (errors.has("message") && errors.getString("message") == "Line is expired") {
                        callback.onSdkError(AccountExpiredException("Line is expired"))
                    } else {
                        callback.onSdkError(Throwable("Unknown error"))
                    }
                } else {
                    callback.onSdkError(Throwable("Invalid response format"))
                }
            } catch (e: Exception) {
                // A non-JSON error body is reported with no message or cause.
                callback.onSdkError(Throwable())
            }
        } ?: callback.onSdkError(Throwable())
    }

    /**
     * This handles a success body with no string auth_token. As on the error-body path, a missing
     * "errors" object is still reported.
     */
    private fun handleErrors(json: JSONObject) {
        if (json.has("errors") && json.get("errors") is JSONObject) {
            val errors = json.getJSONObject("errors")
            if (errors.has("message") && errors.getString("message") == "Line is expired") {
                callback.onSdkError(AccountExpiredException("Line is expired"))
            } else {
                callback.onSdkError(Throwable("Unknown error"))
            }
        } else {
            callback.onSdkError(Throwable("Invalid response format"))
        }
    }

}
