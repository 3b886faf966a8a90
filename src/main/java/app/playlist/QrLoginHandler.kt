/*
 * Parses a login reply that should hold a QR url and code, stores both on the shared config model
 * and points ConfigCache at that model. The outcome goes to the caller through one of four
 * notifier objects, each launched on the main thread with the same callback.
 */
package app.playlist

import app.api.JsonFields
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import prefs.ConfigCache

class QrLoginHandler(
    private val input: Any?,
    private val host: PurpleSyncManager,
    private val callback: (Int) -> Unit,
) {
    suspend fun run() {
        try {
            val responseRaw = input as? String
            // A null or non-string input ends the run here, before any parsing.
            if (responseRaw == null) {
                launchOnMain(ResetCountNotifier(callback, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            val data = JSONObject(responseRaw)

            // Both keys must be present, or the stored config stays unchanged.
            if (data.has("url") && data.has("code")) {
                host.psData.configModel.qrUrl = JsonFields.getString(data, "url")
                host.psData.configModel.qrCode = JsonFields.getString(data, "code")
                ConfigCache.configModel = host.psData.configModel

                launchOnMain(Code1CallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
            } else {
                launchOnMain(TwoCountNotifier(callback, null) as suspend CoroutineScope.() -> Unit)
            }
        } catch (e: Exception) {
            // Malformed JSON from the JSONObject constructor ends up here.
            launchOnMain(ZeroItemsNotifier(callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
