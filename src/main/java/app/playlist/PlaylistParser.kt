/*
 * Parses a playlist JSON string into connection entities, passes them to the connection DAO for
 * the configured login type, and reports an integer on the main thread through onResult. Each path
 * calls onResult once: the entity count on success, 8 when a key or the array shape is missing,
 * and 0 for non-String input or any exception, including a null loginType.
 */
package app.playlist

import app.api.parseXstreamConnections
import app.config2.PSConfigurations
import app.database.dao.ConnectionInfoDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONArray
import org.json.JSONObject

internal class PlaylistParser (
    private val input: Any?,
    private val config: PSConfigurations,
    private val manager: PurpleSyncManager,
    private val onResult: (Int) -> Unit
) {


    suspend fun parse() {

        try {
            // Non-String input, including null, stops here with 0 before any parsing.
            val streamsAsString = input as? String ?: run {
                launchOnMain { onResult(0) }
                return
            }

            val playlist = JSONObject(streamsAsString)
            if (playlist.has("xstream") && playlist.has("m3u")) {
                if (playlist.get("xstream") is JSONArray
                    || playlist.get("m3u") is JSONArray
                ) {
                    val entities = playlist.parseXstreamConnections(config)
                    (manager.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl).getConnectionsByLoginType(entities, config.loginType!!)
                    // A null entity list reports 0, the same value the failure paths use.
                    val count = entities?.size ?: 0
                    launchOnMain { onResult(count) }
                } else {
                    launchOnMain { onResult(8) }
                }
            } else {
                launchOnMain { onResult(8) }
            }

        } catch (e: Exception) {
            launchOnMain { onResult(0) }
        }
    }
}
