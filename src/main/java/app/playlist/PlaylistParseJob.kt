/*
 * Parses a JSON body into catch-up shows for the given MAC address and the current connection. It
 * posts ListNotifier with the result to the main thread, or DeliverEmptyListLambda if anything
 * throws.
 */
package app.playlist

import app.api.parseCatchupShows
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PlaylistParseJob(
    private val jsonText: String?,
    private val macAddress: String,
    private val repository: PurpleSyncManager,
    private val callback: (Any?) -> Unit
) {
    suspend fun parse() {
        try {
            val json = JSONObject(jsonText)
            val parsed = json.parseCatchupShows(macAddress, repository.psData.connectionInfoModel)
            val invoker = ListNotifier(callback, parsed, null)
            launchOnMain(invoker as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            val errorInvoker = DeliverEmptyListLambda(callback, null)
            launchOnMain(errorInvoker as suspend CoroutineScope.() -> Unit)
        }
    }
}
