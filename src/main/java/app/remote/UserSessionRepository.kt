/*
 * Runs the user-account HTTP calls on its own IO scope and answers an SdkCallback. Every call goes
 * through send, which executes the request and then picks exactly one outcome. A thrown exception
 * or an error body (via ApiEndpoints.toApiException) goes to onSdkError, body text to onBody, and
 * a response with neither to a "Null response from API" Throwable. login differs only in its
 * onBody: parseLoginResponse stores the access token in ConfigCache preferences and then hands the
 * parsed user, callback and raw text to UserSaveJob on the same scope.
 */
package app.remote

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import app.api.ApiService
import org.json.JSONObject
import prefs.ConfigCache
import app.api.ApiEndpoints
import callback.SdkCallback
import okhttp3.ResponseBody
import retrofit2.Call
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.google.gson.Gson

class UserSessionRepository(
    psApiInterface: ApiService,
    psDataBase: PSDatabase
) {

    /**
     * Public along with the database; the repository itself is passed to UserSaveJob.
     */
    val apiInterface: ApiService = psApiInterface
    val database: PSDatabase = psDataBase

    /**
     * SupervisorJob keeps one failed call from cancelling the others; the IO dispatcher suits the
     * blocking execute().
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The purple user cloud calls. Each runs on [scope]: the body text reaches the callback, an
    // error body the server's message as an exception (ApiEndpoints.toApiException).

    fun get(url: String, callback: SdkCallback) = send(callback) { apiInterface.get(url) }

    /**
     * Same request path as get; only the name differs.
     */
    fun fetchDevicesList(url: String, callback: SdkCallback) = get(url, callback)

    fun fetchPlanList(url: String, callback: SdkCallback) = get(url, callback)

    /** POST of [params] as form fields; a null value goes as "". */
    fun post(url: String, params: Map<String, String?>, callback: SdkCallback) =
        send(callback) { apiInterface.requestWithParams(url, params.mapValues { it.value.orEmpty() }) }

    /** POST of [device]'s fields as a form: the playlist ids comma-separated, null fields left out. */
    fun addDevice(url: String, device: AddDeviceModel, callback: SdkCallback) =
        post(url, Gson().toJsonTree(device).asJsonObject.entrySet().associate { (key, value) ->
            key to if (value.isJsonArray) value.asJsonArray.joinToString(",") { it.asString } else value.asString
        }, callback)

    /** As [post]; the token and user of the answer are saved (parseLoginResponse) before the callback hears of it. */
    fun login(url: String, params: Map<String, String?>, callback: SdkCallback) =
        send(callback, { body -> parseLoginResponse(this, body) { callback.onSdkResponse(it) } }) {
            // Null form values are sent as empty strings, as in post.
            apiInterface.requestWithParams(url, params.mapValues { it.value.orEmpty() })
        }

    /**
     * onBody defaults to passing the body text straight to onSdkResponse; login replaces it to
     * parse first.
     */
    private fun send(callback: SdkCallback, onBody: (String) -> Unit = { callback.onSdkResponse(it) }, call: () -> Call<ResponseBody>) {
        scope.launch {
            // A failure to execute ends the coroutine after reporting, so no response handling
            // follows.
            val response = try { call().execute() } catch (e: Exception) { return@launch callback.onSdkError(e) }
            // The body wins over the error body, and use closes whichever is read.
            response.body()?.use { onBody(it.string()) }
                ?: response.errorBody()?.use { callback.onSdkError(with(ApiEndpoints) { it.toApiException() }) }
                ?: callback.onSdkError(Throwable("Null response from API"))
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers. A missing "data" or "user"
         * object is replaced by an empty one, so fields fall back to optString's "" and optInt's
         * 0. The flags are true only for the value 1. For example
         * {"data":{"token":"t","user":{"is_verified":2}}} gives token "t", empty strings, zeros
         * and is_verified false.
         */
        @JvmStatic
        fun parseLoginResponse(repository: UserSessionRepository, res: String, callback: (String) -> Unit) {
            try {
                val jsonObject = JSONObject(res)
                val data = jsonObject.optJSONObject("data") ?: JSONObject()
                val user = data.optJSONObject("user") ?: JSONObject()

                val userModel = PUserModel(
                    data.optString("token"),
                    user.optString("user_id"),
                    user.optString("customer_id"),
                    user.optInt("user_type"),
                    user.optString("first_name"),
                    user.optString("last_name"),
                    user.optString("email"),
                    user.optString("profile_picture"),
                    user.optString("phone_no"),
                    user.optInt("credits"),
                    user.optInt("unlimited_credits"),
                    user.optInt("is_unlimited_credit") == 1,
                    user.optString("credit_expire_date"),
                    user.optString("trial_expire"),
                    user.optString("last_login"),
                    user.optInt("status"),
                    user.optInt("is_verified") == 1,
                    user.optInt("is_multi_dns") == 1,
                    user.optString("added_by"),
                    user.optString("created_at"),
                    user.optString("updated_at"),
                    user.optString("deleted_at")
                )

                val pAuth = userModel.token
                // An empty token also lands here, since optString returns "" for a missing key.
                if (pAuth.isNullOrEmpty()) {
                    // Without a token there is no login to store; the caller gets the raw response.
                    callback(res)
                    return
                }
                if (pAuth != null) {
                    // Persist the login access token
                    ConfigCache.prefEditor.putString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", pAuth)
                    // commit writes synchronously, so the token is stored before UserSaveJob is
                    // launched.
                    ConfigCache.prefEditor.commit()
                }

                // The callback is not called here; it is handed to UserSaveJob with the raw
                // response.
                repository.scope.launch {
                    UserSaveJob(repository, userModel, callback, res).invoke(this)
                }

            } catch (e: Exception) {
                // A body that is not a JSON object still reaches the callback unchanged, with
                // nothing stored.
                e.printStackTrace()
                callback(res)
            }
        }
    }
}
