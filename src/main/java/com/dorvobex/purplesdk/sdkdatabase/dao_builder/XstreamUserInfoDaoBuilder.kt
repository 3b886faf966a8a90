/*
 * Wraps Room access to the XstreamUserInfoModel table behind callback methods. Most methods launch
 * on the given scope, run the database work there, then pass the result or completion to the
 * callback through launchOnMain. The two reads skip the DAO's own methods and run raw SQL through
 * CoroutinesRoom.execute with a callable built from the DAO and the query. The single-row read
 * filters by the uid of the connection passed at construction. One delete variant runs
 * synchronously on the caller's thread instead.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.XstreamUserInfoDaoImpl
import app.database.dao.XstreamUserInfoListCallable
import app.database.dao.XstreamUserInfoQuery
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class XstreamUserInfoDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {

    fun insertAll(
        xstreamUserInfoModels: Array<XstreamUserInfoModel>,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            (psDatabase.xstreamUserInfoDao()).insertAll(*xstreamUserInfoModels)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun getAllXstreamUserInfo(onDbOperation: ((List<XstreamUserInfoModel>?) -> Unit)) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao() as XstreamUserInfoDaoImpl
            // The argument count is 0 because the SQL has no placeholders.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM XstreamUserInfoModel ", 0)
            val cancellationSignal = createCancellationSignal()
            val data = CoroutinesRoom.execute(
                dao.database,
                false,
                cancellationSignal,
                XstreamUserInfoListCallable(dao, query),
            ) as List<XstreamUserInfoModel>?
            launchOnMain {
                onDbOperation.invoke(data)
            }
        }
    }

    fun getXstreamUserInfo(onDbOperation: ((XstreamUserInfoModel?) -> Unit)) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao() as XstreamUserInfoDaoImpl
            val uid = connectionModel.uid
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM XstreamUserInfoModel WHERE connectionId = ?",
                1,
            )
            // Binding indexes start at 1, so this fills the only placeholder with the connection's
            // uid.
            query.bindLong(1, uid)
            val cancellationSignal = createCancellationSignal()
            val data = CoroutinesRoom.execute(
                dao.database,
                false,
                cancellationSignal,
                XstreamUserInfoQuery(dao, query),
            ) as XstreamUserInfoModel?
            launchOnMain {
                onDbOperation.invoke(data)
            }
        }
    }

    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            (psDatabase.xstreamUserInfoDao()).deleteAll()
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    // Deletes synchronously on the calling thread inside a transaction.
    fun deleteAllOnMainThread(onDbOperation: () -> Unit) {
        val dao = psDatabase.xstreamUserInfoDao() as XstreamUserInfoDaoImpl
        // Room throws here if the thread is inside a suspending transaction, because a blocking
        // transaction cannot nest in one.
        dao.database.assertNotSuspendingTransaction()
        val statement = dao.deleteAdapter.acquire()
        dao.database.beginTransaction()
        // The finally block ends the transaction, which rolls back unless it was marked
        // successful. It also returns the statement to the adapter even when the update throws.
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            dao.deleteAdapter.release(statement)
        }
        // This callback runs directly on the calling thread, and only if the delete did not throw.
        onDbOperation.invoke()
    }
}
