/*
 * Wraps the EPG description table of PSDatabase in callback-style calls. Each method launches a
 * coroutine in the given scope and runs either a DAO method or a hand-built RoomSQLiteQuery
 * through CoroutinesRoom.execute, then passes the result to launchOnMain, which invokes the
 * caller's callback. Writes pass true so that they run inside a Room transaction, while reads pass
 * false plus a cancellation signal. Only some methods filter by the connection's uid, and no
 * method relies on another having run first.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.EpgDescriptionLoader
import app.database.dao.EpgDescriptionQuery2
import app.database.dao.EpgDao
import app.database.dao.EpgDatesCallable
import app.database.dao.DeleteAllCallable2
import app.database.dao.EpgDescriptionInsert
import app.database.dao.EpgDescriptionListQuery
import app.database.dao.EpgDescriptionListQuery2
import app.database.dao.EpgDescriptionInsertCallable
import app.database.dao.EpgDescriptionQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every coroutine is launched in scope, so its lifetime bounds all pending work;
 * connectionModel.uid is read inside each coroutine when it runs.
 */
class EpgDescDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // No connection filter applies here, unlike deleteAllEPGByConnectionId, so rows of
            // every connection are removed.
            CoroutinesRoom.execute(dao.__db, true, DeleteAllCallable2(dao))
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun deleteAllEPGByConnectionId(onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao()
            dao.deleteByConnectionId(connectionModel.uid)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun getAllEPG(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // Returns at most ten rows from any connection, in whatever order SQLite yields; the 0
            // is the bind-argument count and must match the placeholders.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription LIMIT 10", 0)
            val signal = createCancellationSignal()
            // The signal lets Room abort the running query if the coroutine is cancelled.
            val result = CoroutinesRoom.execute(dao.__db, false, signal, EpgDescriptionListQuery(dao, query)) as List<EPGModelDescription>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getAllEPGS(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // Same as getAllEPG but unlimited and unfiltered, so the whole table is loaded at
            // once.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription ", 0)
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.__db, false, signal, EpgDescriptionListQuery2(dao, query)) as List<EPGModelDescription>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getAvailableEpgDates(onDbOperation: (List<String>) -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            val uid = connectionModel.uid
            // Grouping yields each programmeDate of this connection once, ascending; rows dated A,
            // B, A give [A, B].
            val query = RoomSQLiteQuery.acquire(
                "SELECT programmeDate FROM EPGModelDescription WHERE connectionId = ? GROUP BY programmeDate ORDER BY programmeDate ASC",
                1
            )
            // Bind indices are 1-based and must agree with the count of 1 given to acquire.
            query.bindLong(1, uid)
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.__db, false, signal, EpgDatesCallable(dao, query)) as List<String>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getEPGById(
        epgChannelId: String?,
        onDbOperation: (List<EPGModelDescription>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.epgDao()
            val result = dao.getEpgByChannel(connectionModel.uid, epgChannelId)
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Suspends the caller rather than blocking it: the DAO call runs on Dispatchers.IO and the
     * list is returned directly instead of through a callback.
     */
    suspend fun getEPGByIdThreadBlocking(
        epgChannelId: String?,

        ): List<EPGModelDescription> {
        return withContext(Dispatchers.IO) {
            val dao = psDatabase.epgDao()
            dao.getEpgByChannel(connectionModel.uid, epgChannelId)
        }
    }

    fun getEPGByIdUsingTime(
        epgChannelId: String?,
        start: Long,
        end: Long,
        onDbOperation: (List<EPGModelDescription>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // All three conditions are exact matches, so a stored start or end that differs by
            // even one unit from the arguments gives no match.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM EPGModelDescription WHERE epgChannelId = ? AND startTime=? AND endTime=?",
                3
            )
            // A null id binds SQL NULL, and since "= NULL" is never true in SQL, the callback then
            // gets an empty list.
            if (epgChannelId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, epgChannelId)
            }
            query.bindLong(2, start)
            query.bindLong(3, end)
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.__db, false, signal, EpgDescriptionQuery2(dao, query)) as List<EPGModelDescription>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getLastInsertedModel(
        onDbOperation: (EPGModelDescription) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // The row with the highest uid is taken as the last inserted.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription order by uid desc LIMIT 1", 0)
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.__db, false, signal, EpgDescriptionQuery(dao, query)) as EPGModelDescription?
                ?: return@launch
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun insert(epgList: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // A null model is handed to EpgDescriptionInsert unchanged.
            CoroutinesRoom.execute(dao.__db, true, EpgDescriptionInsert(dao, epgList))
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun insert(epgList: List<EPGModelDescription>?, onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao()
            // Unlike the single-item overload, this goes through the DAO's insertAll; a null list
            // is passed on as is.
            dao.insertAll(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Availability is signalled only by the callback firing with the matching row; when nothing
     * matches, no callback runs at all.
     */
    fun isEpgAvailable(
        epgChannelId: String?,
        startTime: Long,
        onDbOperation: (EPGModelDescription) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM EPGModelDescription WHERE epgChannelId = ? AND startTime= ?",
                2
            )
            // As in getEPGByIdUsingTime, a null id matches no row, so the callback is skipped.
            if (epgChannelId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, epgChannelId)
            }
            query.bindLong(2, startTime)
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.__db, false, signal, EpgDescriptionLoader(dao, query)) as EPGModelDescription?
                ?: return@launch
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun update(epgModel: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.epgDao() as EpgDao
            // Runs inside a transaction; the callback fires only after execute returns.
            CoroutinesRoom.execute(dao.__db, true, EpgDescriptionInsertCallable(dao, epgModel))
            launchOnMain {
                onDbOperation()
            }
        }
    }

}
