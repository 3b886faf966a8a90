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

/**
 * Launches playlist jobs on its own scope; each job receives this instance to reach psDatabase.
 */
class PurpleSyncManager(
    val psDatabase: PSDatabase,
    internal val psData: DeviceSession,
    internal val psBackupDbData: DatabaseHolder,
) {

    /**
     * SupervisorJob keeps one failed job from cancelling the scope and the other jobs; work runs
     * on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // Reports 1 only for a JSON object whose "success" is true; an empty, unparsable, missing
        // or false response reports 0.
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
     * Returns as soon as the coroutine is launched; onCompleteListener is handed to it.
     */
    fun launchWithBuilder(
        payload: Any?,
        builder: PSConfigurations,
        updateConnection: Boolean = false,
        accountName: String? = null,
        accountId: Long? = null,
        onCompleteListener:ErrorCallback
    ) {
        scope.launch {
            runPlaylistLogin(
                this,
                payload,
                builder,
                this@PurpleSyncManager,
                null,
                updateConnection,
                accountId,
                accountName,
                onCompleteListener,
            )
        }
    }


    /**
     * Returns immediately and takes no callback.
     */
    fun runWithId(connectionId: Long) {
        scope.launch { ClearConnectionTask(this@PurpleSyncManager, connectionId).run() }
    }

    fun fetchByCategories(type: PSStreamType?, categories: List<*>) {
        Objects.toString(categories)

        scope.launch { StreamListReplaceJob(this@PurpleSyncManager, type, categories).execute() }

    }

    fun requestWithCallback(playlistName: String?, onCallback: (Long) -> Unit) {
        scope.launch { ConnectionInfoLookup(this@PurpleSyncManager, playlistName, onCallback).lookup() }
    }

}
