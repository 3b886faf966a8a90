package app.playlist

import app.api.field
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import primaryActionView.ConfigCache

class QrLoginHandler(
    private val input: Any?,
    private val host: PurpleSyncManager,
    private val callback: (Any?) -> Unit,
) {
    suspend fun run() {
        try {
            val responseRaw = input as? String
            // Null or non-string input goes to ResetCountNotifier without any parsing.
            if (responseRaw == null) {
                launchOnMain(ResetCountNotifier(callback, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            val data = JSONObject(responseRaw)

            // Login info is changed and cached only when both "url" and "code" are present.
            if (data.has("url") && data.has("code")) {
                host.psData.connectionInfoModel.qrUrl = field(data, "url")
                host.psData.connectionInfoModel.qrCode = field(data, "code")
                ConfigCache.update(host.psData.connectionInfoModel)

                launchOnMain(Code1CallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
            } else {
                launchOnMain(TwoCountNotifier(callback, null) as suspend CoroutineScope.() -> Unit)
            }
        } catch (e: Exception) {
            // Malformed JSON ends up here.
            launchOnMain(ZeroItemsNotifier(callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
