/*
 * Processes a JSON response that holds a MAC-address connection list, syncs the
 * ConnectionInfoModel table and the cached current connection, then reports back on the main
 * thread. load() runs its database work through Room's CoroutinesRoom.execute. Each exit path
 * hands one of four notifier objects wrapping the callback to launchOnMain: null input, a data
 * array, an error object or an exception. ConfigCache is shared state that is read here and may be
 * overwritten.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.api.parseMacAddressConnections
import app.api.JsonFields
import prefs.ConfigCache
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.ConnectionInfoQuery4
import app.database.dao.ExecuteTransactionCall
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ConnectionInfoLoader(
    private val repository: PurpleSyncManager,
    private val jsonText: String?,
    private val callback: (Any?) -> Unit
) {
    suspend fun load() {
        try {
            val text = jsonText
            // A null body skips parsing and all database work and only posts EmptyListNotifier.
            if (text == null) {
                val invoker = EmptyListNotifier(callback, null)
                launchOnMain(invoker as suspend CoroutineScope.() -> Unit)
                return
            }
            // A malformed body makes JSONObject throw, which lands in the catch below and posts
            // Code0CallbackInvoker instead.
            val root = JSONObject(text)
            val dataArray = root.optJSONArray("data")
            // The presence of a "data" array, not its length, picks the success path: an empty
            // array still skips the error branch and ends with ListSizeNotifier.
            if (dataArray != null) {
                val connections = dataArray.parseMacAddressConnections()
                if (connections.isNotEmpty()) {
                    // The login code of the first entry is used for the whole list, e.g. entries
                    // with codes "x" and "y" pass only "x"; a null code becomes an empty string.
                    val firstName = connections.get(0)
                    val loginCode = firstName.loginCode
                    val dao0 = repository.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
                    dao0.deleteByNames(connections, loginCode.orEmpty())
                }
                // Refresh the cached current connection from the database, if one is set.
                if (ConfigCache.hasConnection()) {
                    val dao = repository.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
                    val uid = ConfigCache.connectionInfoModel.uid
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE uid = ?", 1)
                    query.bindLong(1, uid)
                    val cancellation = createCancellationSignal()
                    // false runs the lookup outside a transaction; a missing row returns null and
                    // leaves the cached model untouched.
                    val result = CoroutinesRoom.execute(dao.__db, false, cancellation, ConnectionInfoQuery4(dao, query))
                    val model = result as ConnectionInfoModel?
                    if (model != null) {
                        ConfigCache.connectionInfoModel = model
                    }
                }
                val resultLoader = ListSizeNotifier(connections, null, callback)
                launchOnMain(resultLoader as suspend CoroutineScope.() -> Unit)
                return
            }
            // Reached only when "data" is absent; the error text is compared case-insensitively
            // against one fixed message.
            val error = JsonFields.readString(root, "error")
            val isNotFound = error.equals("Playlist not found for this Mac Address", ignoreCase = true)
            if (isNotFound) {
                val dao = repository.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
                // This delete runs inside a transaction (true); any other error message skips the
                // database and goes straight to ZeroResultNotifier.
                CoroutinesRoom.execute(dao.__db, true, ExecuteTransactionCall(dao))
            }
            val resultInvoker = ZeroResultNotifier(callback, null)
            launchOnMain(resultInvoker as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorInvoker = Code0CallbackInvoker(callback, null)
            launchOnMain(errorInvoker as suspend CoroutineScope.() -> Unit)
        }
    }
}
