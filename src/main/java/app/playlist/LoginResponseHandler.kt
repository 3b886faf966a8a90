/*
 * Merges a JSON login response into the stored user configuration. It then reports the outcome
 * through launchOnMain using a code-specific invoker: one after a successful merge, one for empty
 * input, and one when any exception is thrown.
 */
package app.playlist

import app.api.ConfigParser
import app.api.TextUtils2
import app.config2.PSConfigurations
import app.config2.RemoteConfiguration
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class LoginResponseHandler(
    private val json: String,
    private val loginResponse: PSConfigurations,
    private val manager: PurpleSyncManager,
    private val callback: (Int) -> Unit,
) {
    suspend fun run() {
        try {
            if (!TextUtils2.isEmpty(json)) {
                val newConfig = RemoteConfiguration()
                val resp = loginResponse
                newConfig.appCode       = resp.appCode
                newConfig.applicationId = resp.applicationId
                newConfig.debug         = resp.isDebug
                // The existing config receives the login code before the merge, or an empty string
                // when the code is absent, so mergeConfig sees it alongside the new remote
                // settings.
                val userConfig = manager.psData.configModel
                userConfig.loginCode    = resp.loginCode ?: ""
                manager.psData.configModel = ConfigParser.mergeConfig(JSONObject(json), userConfig, newConfig)
                launchOnMain(Code1CallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
            } else {
                launchOnMain(Code2CallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
            }
        } catch (e: Exception) {
            launchOnMain(Code0CallbackDispatcher(callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
