/*
 * Builds an M3U playlist connection from PSConfigurations and makes the stored connection current
 * in both ConfigCache and the repository's psData. With replaceExisting, it writes the connection
 * and reads it back; otherwise it loads the connection by connectionId when one is given. The
 * callback runs on the main thread through launchOnMain on every path, whether or not a connection
 * was found.
 */
package app.playlist

import app.config2.PSConfigurations
import prefs.ConfigCache
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

class PlaylistImportJob(
    private val config: PSConfigurations,
    private val replaceExisting: Boolean,
    private val repository: PurpleSyncManager,
    private val connectionId: Long?,
    private val callback: () -> Unit
) {
    suspend fun run() {
        val connection = ConnectionInfoModel().apply {
            playlistName = config.playlistName
            domainUrl = config.baseUrl
            epgUrl = config.epgUrl
            type = PSConnectionType.PLAYLIST
            loginType = PSLoginType.M3U
            playlistType = PSPlaylistType.M3U
        }

        if (replaceExisting) {
            repository.psDatabase.connectionInfoDao().updateConnectionInfoWithTransaction(connection)
            // Reads the row back by type, name and URL, so the caches hold the stored copy rather
            // than the in-memory object built above.
            val inserted = repository.psDatabase.connectionInfoDao().getConnectionByNameAndUrl(
                connection.type,
                connection.playlistName,
                connection.domainUrl
            )
            // If no row matches, the callback still runs, but neither cache is changed.
            if (inserted == null) {
                launchOnMain { callback() }
                return
            }
            ConfigCache.connectionInfoModel = inserted
            repository.psData.connectionInfoModel = inserted
            launchOnMain { callback() }
        } else if (connectionId != null) {
            val existing = repository.psDatabase.connectionInfoDao().getConnectionByUid(connectionId)
            if (existing != null) {
                ConfigCache.connectionInfoModel = existing
                repository.psData.connectionInfoModel = existing
                launchOnMain { callback() }
            } else {
                launchOnMain { callback() }
            }
        } else {
            launchOnMain { callback() }
        }
    }
}
