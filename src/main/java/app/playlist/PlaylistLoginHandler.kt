/*
 * Reads the "data" object of a login response, along with its device_code and "playlist_name"
 * array, and turns the array into connection records. The records go to
 * connectionInfoDao().deleteByNames before the result is passed to ExpiryCheckCallbackInvoker on
 * the main thread. Failed steps report 0.
 */
package app.playlist

import app.api.parseMacConnections
import app.api.JsonFields
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

/**
 * Parses the playlist login response and hands the parsed connections to the connection DAO;
 * every outcome is reported through the callback on the main thread.
 */
@PublishedApi
internal class PlaylistLoginHandler(
    private val repository: PurpleSyncManager,
    private val responseJson: String?,
    private val onComplete: (Int) -> Unit,
) {
    suspend fun handle() {
        try {
            // A null response, a missing "data" object or a missing playlist array each report 0
            // and stop.
            val response = responseJson ?: return launchOnMain { onComplete(0) }
            val data = JSONObject(response).optJSONObject("data")
                ?: return launchOnMain { onComplete(0) }
            val deviceCode = JsonFields.readString(data, "device_code")

            val playlistArray = data.optJSONArray("playlist_name")
                ?: return launchOnMain { onComplete(0) }
            val connectionInfo = playlistArray.parseMacConnections(deviceCode)

            if (connectionInfo.isNotEmpty()) {
                // The login code comes from the first parsed connection. An empty list skips the
                // DAO call but still reaches the invoker.
                val loginCode = connectionInfo[0].loginCode
                repository.psDatabase.connectionInfoDao().deleteByNames(connectionInfo, loginCode.orEmpty())
            }
            // On this path, onComplete is not called here. It is passed to
            // ExpiryCheckCallbackInvoker together with data and the parsed connections.
            launchOnMain(ExpiryCheckCallbackInvoker(data, onComplete, connectionInfo, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            // Any exception, including malformed JSON, reports 0.
            launchOnMain { onComplete(0) }
        }
    }
}
