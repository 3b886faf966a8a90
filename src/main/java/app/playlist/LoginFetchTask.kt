/*
 * Turns the "data" array of a login response into playlist connections for one account and reports
 * back on the main thread. If "data" is missing or is not an array, ZeroLambdaAlt runs and nothing
 * is stored. Any exception from JSON parsing, the cast or the DAO call goes to ZeroBytesNotifier.
 */
package app.playlist

import app.database.dao.DaoMarker3
import app.api.parsePlaylistConnections
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject
import functions.ErrorCallback

class LoginFetchTask(
    private val json: String,
    private val loginType: PSLoginType,
    private val accountId: String,
    private val repository: PurpleSyncManager,
    private val onDone: ErrorCallback
) {

    suspend fun run() {
        try {
            val root = JSONObject(json)
            val dataArray = root.optJSONArray("data") ?: run {
                launchOnMain(DeliverZeroLambdaAlt(onDone, null) as suspend CoroutineScope.() -> Unit)
                return
            }

            val connections = dataArray.parsePlaylistConnections(loginType, accountId)

            // The cast throws if connectionInfoDao is not a DaoMarker3; the catch then handles it.
            val dao = (repository.psDatabase.connectionInfoDao() as DaoMarker3)
            // The DAO call finishes before SizeNotifier is launched, so onDone sees the
            // connections only after this step.
            dao.getConnectionsByPlaylistNames(connections, accountId)

            launchOnMain(
                SizeNotifier(
                    connections,
                    null,
                    onDone
                ) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            launchOnMain(ZeroBytesNotifier(onDone, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
