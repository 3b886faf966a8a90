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

class UserSessionRepository(
    psApiInterface: ApiService,
    psDataBase: PSDatabase
) {

    val apiInterface: ApiService = psApiInterface
    val database: PSDatabase = psDataBase

    /**
     * One scope for all work launched from this repository, so cancelling it also stops any
     * pending user saves.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // @JvmStatic lets Java callers invoke this as a static method of UserSessionRepository.
        @JvmStatic
        fun parseLoginResponse(repository: UserSessionRepository, res: String, callback: (String) -> Unit) {
            try {
                val jsonObject = JSONObject(res)
                // Missing data or user objects become empty objects, so every field falls back to
                // the opt* default instead of throwing.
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
                if (pAuth != null) {
                    // Persist the login access token
                    ConfigCache.prefEditor.putString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", pAuth)
                    // commit() writes synchronously, so the token is stored before the save job is
                    // launched.
                    ConfigCache.prefEditor.commit()
                }

                // The save runs asynchronously, so this method returns before the save job runs.
                repository.scope.launch {
                    UserSaveJob(repository, userModel, callback, res).invoke(this)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // On malformed JSON the callback still receives the raw response, so the caller is
                // not left waiting.
                callback(res)
            }
        }
    }
}
