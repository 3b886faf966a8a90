package app.playlist

import app.api.ConfigParser
import app.api.TextUtils2
import app.config2.PSConfigurations
import app.config2.RemoteConfiguration
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

class LoginResponseHandler(
    private val json: String,
    private val loginResponse: PSConfigurations,
    private val context: PurpleSyncManager,
    private val callback: (Any?) -> Unit,
) {
    suspend fun run() {
        try {
            // An empty response is not parsed; the callback gets a notify dispatch instead.
            if (!TextUtils2.isEmpty(json)) {
                val newConfig = RemoteConfiguration()
                val resp = loginResponse
                val ctx  = context
                newConfig.appCode       = resp.appCode
                newConfig.applicationId = resp.applicationId
                newConfig.debug         = resp.debug
                val userConfig = ctx.data.config
                // A null login code is stored as an empty string.
                userConfig.loginCode    = resp.loginCode ?: ""
                ConfigParser.parse(JSONObject(json), ctx.data.config, newConfig)
                launchOnMain(MainDispatchSuccess(callback))
            } else {
                launchOnMain(MainDispatchNotify(callback))
            }
        } catch (e: Exception) {
            launchOnMain(MainDispatchError(callback))
        }
    }
}
