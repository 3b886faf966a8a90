/*
 * Runs reads and writes on the connection table in the supplied coroutine scope, and hands each
 * read's result to a callback on the main thread through launchOnMain. Every method casts the
 * DaoMarker3 to ConnectionInfoDaoImpl, so any other implementation throws ClassCastException
 * inside the launched coroutine. Most reads build a RoomSQLiteQuery and run it with
 * CoroutinesRoom.execute and a cancellation signal, while the writes run as transactions. Soft
 * deletion sets deletedFromLocal, and the active and deleted queries split rows on that column.
 * Only deleteConnectionOnMainThread runs synchronously on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.ConnectionInfoListCallable
import app.database.dao.DaoMarker3
import app.database.dao.DecodedStringListCallable
import app.database.dao.FirstLongCallable
import app.database.dao.LiveChannelDeleteByIdCallable
import app.database.dao.PlaylistTimestampUpdater
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connectionModel field is read only by getOneStreamLoginTypeWithConnectionId, which takes its
 * uid from it.
 */
class ConnectionDaoBuilder(
        private val scope: CoroutineScope,
        private val connectionInfoDao: DaoMarker3,
        private val connectionModel: ConnectionInfoModel,
) {

    fun getConnectionById(connectionUid: Long, onDbOperation: (ConnectionInfoModel?) -> Unit){
        scope.launch {
            // This local shadows the connectionModel field; whatever the DAO returns, null
            // included, is passed unchanged to the callback.
            val connectionModel = (connectionInfoDao as ConnectionInfoDaoImpl).getConnectionByUid(connectionUid)
            launchOnMain { onDbOperation(connectionModel) }
        }
    }

    /**
     * Runs fire-and-forget with no callback, so callers cannot tell when the delete has finished
     * or whether it failed.
     */
    fun deleteConnection(uid: Long){
        scope.launch {
            (connectionInfoDao as ConnectionInfoDaoImpl).deleteConnectionByUid(uid)
        }
    }

    fun deleteConnectionLocal(uid: Long){
        scope.launch {
            // Epoch milliseconds as text are never empty, which is the form getDeletedConnections
            // expects in deletedFromLocal.
            val deletedAt = System.currentTimeMillis().toString()
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // Passing true makes Room run the updater inside a transaction.
            CoroutinesRoom.execute(dao.db, true, PlaylistTimestampUpdater(uid, dao, deletedAt))
        }
    }

    fun restoreConnection(uid: Long){
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // This also runs as a transaction, with the DAO and uid handed to the callable.
            CoroutinesRoom.execute(dao.db, true, LiveChannelDeleteByIdCallable(dao, uid))
        }
    }

    fun getAllConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit){
        scope.launch {
            val allConnections = (connectionInfoDao as ConnectionInfoDaoImpl).getAllConnections()
            launchOnMain { onDbOperation(allConnections) }
        }
    }

    fun getActiveConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit){
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // A row counts as active when deletedFromLocal is SQL NULL or an empty string.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE deletedFromLocal IS NULL OR deletedFromLocal == ''",
                0
            )
            // The signal lets Room cancel the running query if this coroutine is cancelled.
            val signal = createCancellationSignal()
            val allConnections: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.db, false, signal, ConnectionInfoListCallable(dao, query))
            launchOnMain { onDbOperation(allConnections) }
        }
    }

    fun getDeletedConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit){
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // SQL NULL fails both != tests, so NULL rows are left out. A row holding the literal
            // text 'null' appears in neither this list nor the active list.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE deletedFromLocal != 'null' AND deletedFromLocal != ''",
                0
            )
            val signal = createCancellationSignal()
            val deletedConnection: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.db, false, signal, ConnectionInfoListCallable(dao, query))
            launchOnMain { onDbOperation(deletedConnection) }
        }
    }

    fun getLocalConnectionList(onDbOperation: (List<ConnectionInfoModel>?) -> Unit){
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // A connection is local only when playlistId and userId are both NULL or empty.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE (playlistId IS NULL OR playlistId = '') AND (userId IS NULL OR userId = '')",
                0
            )
            val signal = createCancellationSignal()
            val connectionList: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.db, false, signal, ConnectionInfoListCallable(dao, query))
            launchOnMain { onDbOperation(connectionList) }
        }
    }

    fun getCloudConnectionList(onDbOperation: (List<ConnectionInfoModel>?) -> Unit){
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // This requires both ids to be present, so a row with only one of playlistId or userId
            // set appears in neither the local list nor the cloud list.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
                0
            )
            val signal = createCancellationSignal()
            val connectionList: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.db, false, signal, ConnectionInfoListCallable(dao, query))
            launchOnMain { onDbOperation(connectionList) }
        }
    }

    // Deletes synchronously on the calling thread, inside its own transaction.
    fun deleteConnectionOnMainThread(uid: Long) {
        val dao = connectionInfoDao as ConnectionInfoDaoImpl
        // Room throws here if a suspending transaction is already open on this thread, because
        // nesting a blocking transaction inside one is not allowed.
        dao.db.assertNotSuspendingTransaction()
        // The statement comes from an adapter shared by the DAO, so it is released in finally
        // after endTransaction, even when the update throws.
        val statement = dao.channelInsertAdapter.acquire()
        statement.bindLong(1, uid)
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            // Without this call, endTransaction rolls the delete back.
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
            dao.channelInsertAdapter.release(statement)
        }
    }

    fun getOneStreamLoginTypeWithConnectionId(onDbOperation: (List<ConnectionInfoModel>?) -> Unit) {
        scope.launch {
            // The uid comes from the constructor's model, not from a parameter, so each builder
            // queries only its own connection.
            val uid = connectionModel.uid
            val loginType: PSLoginType? = PSLoginType.ONESTREAM
            val playlistType = PSPlaylistType.ONESTREAM
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE uid = ? AND loginType = ? AND playlistType = ?",
                3
            )
            query.bindLong(1, uid)
            val loginTypeName: String? = loginType?.name
            // loginType is always ONESTREAM here, so the bindString branch runs and the text
            // ONESTREAM is bound to the second placeholder.
            if (loginTypeName == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, loginTypeName)
            }
            // The playlist type name is likewise bound as text to the third placeholder; all three
            // must match for a row to be returned.
            val playlistTypeName: String? = playlistType.name
            if (playlistTypeName == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, playlistTypeName)
            }
            val signal = createCancellationSignal()
            val result: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.db, false, signal, ConnectionInfoListCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }

    fun countConnections(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // COUNT(*) counts every row, soft-deleted ones included, because the query has no
            // WHERE clause.
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ConnectionInfoModel", 0)
            val signal = createCancellationSignal()
            val count: Long = CoroutinesRoom.execute(dao.db, false, signal, FirstLongCallable(dao, query))
            launchOnMain { onDbOperation(count) }
        }
    }

    fun getActiveConnectionsFromServer(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // isDeletedFromServer is compared with the text '0'.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE isDeletedFromServer == '0'",
                0
            )
            val signal = createCancellationSignal()
            val connections: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.db, false, signal, ConnectionInfoListCallable(dao, query))
            launchOnMain { onDbOperation(connections) }
        }
    }

    fun getLoginTypes(onDbOperation: (List<PSLoginType>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // GROUP BY yields one row per distinct loginType value, so duplicates collapse, e.g.
            // three ONESTREAM rows give a single entry.
            val query = RoomSQLiteQuery.acquire(
                "SELECT loginType FROM ConnectionInfoModel GROUP By loginType",
                0
            )
            val signal = createCancellationSignal()
            val loginTypes: List<PSLoginType> =
                CoroutinesRoom.execute(dao.db, false, signal, DecodedStringListCallable(dao, query)) as List<PSLoginType>
            launchOnMain { onDbOperation(loginTypes) }
        }
    }
}
