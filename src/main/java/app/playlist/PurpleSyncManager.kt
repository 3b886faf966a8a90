/*
 * Entry point for the playlist layer. Each public method launches one job on a shared scope and
 * returns at once. The manager passes itself to the job, which gives the job access to psDatabase,
 * psData and psBackupDbData. Results come back only through the callback each method takes.
 * parseSuccess is the one synchronous helper.
 */
package app.playlist

import app.api.TextUtils2
import app.config2.DeviceSession
import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import functions.ErrorCallback
import java.util.Objects
import java.io.InputStream
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

class PurpleSyncManager(
    val psDatabase: PSDatabase,
    internal val psData: DeviceSession,
    internal val psBackupDbData: DatabaseHolder,
) {

    /**
     * SupervisorJob means a job that fails does not cancel this scope or its sibling jobs.
     * Dispatchers.Default keeps parsing and database work off the main thread. No method here
     * cancels the scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // Reports 1 only when "success" is present and true. For example, {"success":true} gives
        // 1, while {"success":false}, {}, a response TextUtils2 counts as empty, or text that is
        // not JSON gives 0. getBoolean throws on a value like "yes", and the catch turns that into
        // 0.
        fun parseSuccess(res: String, onCallback: ErrorCallback) {
            try {
                if (!TextUtils2.isEmpty(res)) {
                    val json = JSONObject(res)
                    if (json.has("success") && json.getBoolean("success")) {
                        onCallback(1) // Success
                    } else {
                        onCallback(0) // Failure
                    }
                } else {
                    onCallback(0) // Empty response
                }
            } catch (e: Exception) {
                onCallback(0) // Error
            }
        }
    }

    /**
     * Uses the same login path as saveSwitchedPlaylist, but with no current connection (null).
     * Note that runPlaylistLogin takes accountId before accountName, which is the reverse of the
     * order in this signature.
     */
    fun launchWithBuilder(
        response: Any?,
        builder: PSConfigurations,
        updateConnection: Boolean = false,
        accountName: String? = null,
        accountId: Long? = null,
        onCallback:ErrorCallback
    ) {
        scope.launch {
            runPlaylistLogin(
                this,
                response,
                builder,
                this@PurpleSyncManager,
                null,
                updateConnection,
                accountId,
                accountName,
                onCallback,
            )
        }
    }


    fun deleteConnection(connectionId: Long) {
        scope.launch { ClearConnectionTask(this@PurpleSyncManager, connectionId).run() }
    }

    fun fetchByCategories(type: PSStreamType?, categories: List<*>) {
        Objects.toString(categories)

        scope.launch { StreamListReplaceJob(this@PurpleSyncManager, type, categories).execute() }

    }

    fun loginWithPlaylist(playlistName: String?, onCallback: (Long) -> Unit) {
        scope.launch { ConnectionInfoLookup(this@PurpleSyncManager, playlistName, onCallback).lookup() }
    }

    /**
     * Passing the current connection lets runPlaylistLogin work against an existing entry;
     * launchWithBuilder passes null instead.
     */
    fun saveSwitchedPlaylist(payload: Any?, builder: PSConfigurations, connection: ConnectionInfoModel?, updateConnection: Boolean,
        accountId: Long?, accountName: String?, onCompleteListener: ErrorCallback) {
        scope.launch { runPlaylistLogin(this, payload, builder, this@PurpleSyncManager, connection, updateConnection, accountId, accountName, onCompleteListener) }
    }

    fun launchWithConfig(payload: Any?, builder: PSConfigurations, onResult: (Int) -> Unit) {
        scope.launch { PlaylistParser(payload, builder, this@PurpleSyncManager, onResult).parse() }
    }

    /**
     * The code argument becomes LoginFetchTask's accountId, which is used both for parsing and for
     * the DAO lookup.
     */
    fun launchWithDecryptedKey(res: String, loginType: PSLoginType, code: String, onDone: ErrorCallback) {
        scope.launch { LoginFetchTask(res, loginType, code, this@PurpleSyncManager, onDone).run() }
    }

    /** An M3U login: the playlist's connection is stored (or the stored one reused), then [onDone]. */
    fun launchWithStream(inputStream: InputStream, builder: PSConfigurations, replaceExisting: Boolean, connectionId: Long?, onDone: () -> Unit) {
        // use closes inputStream after PlaylistImportJob.run returns or throws. The job itself
        // never receives the stream.
        scope.launch { inputStream.use { PlaylistImportJob(builder, replaceExisting, this@PurpleSyncManager, connectionId, onDone).run() } }
    }

    fun launchWithObject(payload: Any?, onResult: ErrorCallback) {
        scope.launch { JsonParseTask(payload, onResult).run() }
    }

    fun parseDeviceResponse(res: String?, onComplete: (Int) -> Unit) {
        scope.launch { PlaylistLoginHandler(this@PurpleSyncManager, res, onComplete).handle() }
    }

    /**
     * This method and the two after it hand the stream to their job and do not close it here.
     */
    fun parseLiveStreams(inputStream: InputStream, onDone: () -> Unit) {
        scope.launch { StreamRefreshJob(this@PurpleSyncManager, inputStream, onDone).run() }
    }

    fun parseVodStreams(inputStream: InputStream, onDone: () -> Unit) {
        scope.launch { VodRefresher(this@PurpleSyncManager, inputStream, onDone).run() }
    }

    fun parseSeriesStreams(inputStream: InputStream, onDone: () -> Unit) {
        scope.launch { RefreshStreamsTask(this@PurpleSyncManager, inputStream, onDone).run() }
    }

    fun parseCatchup(res: String?, streamId: String, onCallback: (Any?) -> Unit) {
        scope.launch { PlaylistParseJob(res, streamId, this@PurpleSyncManager, onCallback).parse() }
    }

    fun refreshData(streamType: PSStreamType) {
        scope.launch { RefreshDataTask(this@PurpleSyncManager, streamType).execute() }
    }

    /** Stores the release year a details answer reports on the movie or series row. */
    fun updateReleaseYear(streamType: PSStreamType?, streamId: String?, releaseYear: String?) {
        scope.launch { StreamDeleteJob(streamType, this@PurpleSyncManager, streamId, releaseYear).delete() }
    }

    /** Stores the MAC-address (Stalker) playlists of a parse request; 1 when stored, else 0. */
    fun parseStalkerData(res: String?, onComplete: (Int) -> Unit) {
        // A callback value that is not an Int, including null, is reported as 0.
        scope.launch { ConnectionInfoLoader(this@PurpleSyncManager, res) { onComplete(it as? Int ?: 0) }.load() }
    }

    fun switchPlaylistConnection(connectionId: Long, onCallback: (ConnectionInfoModel?) -> Unit) {
        // The `as ConnectionInfoModel?` cast lets null through, so the callback gets null when the
        // job finds nothing.
        scope.launch { LoadConnectionInfoTask(this@PurpleSyncManager, connectionId) { onCallback(it as ConnectionInfoModel?) }.run() }
    }

}
