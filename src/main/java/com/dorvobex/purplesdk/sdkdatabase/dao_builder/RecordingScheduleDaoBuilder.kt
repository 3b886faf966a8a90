/*
 * Wraps the recording-schedule table of the Room database in callback methods. Each method
 * launches its own coroutine on scope with Dispatchers.IO, runs one Room callable through
 * CoroutinesRoom.execute, and then posts the result to the caller's lambda with launchOnMain.
 * Writes pass true as the transaction flag, and reads pass false. Reads build a RoomSQLiteQuery
 * whose placeholders are bound by 1-based position, and they also pass a cancellation signal.
 * Calls share only the constructor's scope and database, so two calls made one after another may
 * finish in either order.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.dao.ChannelDaoImpl
import app.database.dao.ClearDownloadCallable
import app.database.dao.DeleteByIdCallable2
import app.database.dao.ExecuteUpdateByTwoIdsCall
import app.database.dao.FirstIntQueryCall
import app.database.dao.FirstLongQueryCallable
import app.database.dao.FirstStringQuery
import app.database.dao.FirstStringQueryCall
import app.database.dao.RecordingScheduleInsertCallable
import app.database.dao.RecordingScheduleListLoader
import app.database.dao.RecordingScheduleLoadCallable
import app.database.dao.RecordingScheduleQuery
import app.database.dao.RecordingScheduleQueryCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.room.util.createCancellationSignal

/**
 * Runs each Room call in scope and hands results back through launchOnMain, so callers never touch
 * the database directly. Every method casts recordingDao() to ChannelDaoImpl, so a different DAO
 * implementation fails with a ClassCastException inside the launched coroutine.
 */
class RecordingScheduleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * Runs ClearDownloadCallable inside a transaction, and the callback receives nothing. If the
     * callable throws, the coroutine ends before launchOnMain, so the callback is not invoked.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            CoroutinesRoom.execute(dao.database, true, ClearDownloadCallable(dao))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Deletes the row matched by uid through DeleteByIdCallable2 inside a transaction. The
     * callback fires only after execute returns.
     */
    fun deleteScheduleRecording(uid:Long,onDbOperation: () -> Unit){
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            CoroutinesRoom.execute(dao.database, true, DeleteByIdCallable2(dao, uid))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Returns every row with the highest uid first. The second argument to acquire is the
     * placeholder count, which is 0 here because the SQL has no question marks.
     */
    fun getAllScheduleRecording(onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM RecordingScheduleModel  ORDER BY uid DESC", 0)
            // The signal lets CoroutinesRoom cancel the running query if the launching coroutine
            // is cancelled before the query finishes.
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, RecordingScheduleListLoader(dao, query)) as List<RecordingScheduleModel>
            launchOnMain { onDbOperation(result) }
        }
    }
    /**
     * A null pkgname is bound as SQL NULL, and the comparison "pkgname = NULL" is never true. A
     * null pkgname therefore yields an empty list rather than the rows whose pkgname is null.
     */
    fun getAllScheduleRecordingwithpkgname(pkgname:String?,onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            // The placeholder count of 1 must match the single question mark, or the binding at
            // index 1 fails.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM RecordingScheduleModel WHERE pkgname=? ORDER BY uid DESC", 1)
            if (pkgname == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, pkgname)
            }
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, RecordingScheduleLoadCallable(dao, query)) as List<RecordingScheduleModel>
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * This overload of getAllScheduleRecording filters by connection. For example, a connectionId
     * of 3 returns only rows whose connectionId is 3, highest uid first.
     */
    fun getAllScheduleRecording(connectionId:Long,onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM RecordingScheduleModel WHERE connectionId =? ORDER BY uid DESC", 1)
            query.bindLong(1, connectionId)
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, RecordingScheduleQueryCallable(dao, query)) as List<RecordingScheduleModel>
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Acts as an existence check. The callback gets the stored channelName when a row matches the
     * connection and name, and an empty string otherwise.
     */
    fun getScheduleRecordingByName(
        connectionId:Long,
        channel_name: String?,
        onDbOperation: (String) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT channelName FROM RecordingScheduleModel WHERE connectionId =? AND channelName = ?",
                2
            )
            // Index 1 is connectionId and index 2 is channelName, following the order of the
            // question marks in the SQL.
            query.bindLong(1, connectionId)
            if (channel_name == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, channel_name)
            }
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, FirstStringQuery(dao, query)) as String? ?: ""
            launchOnMain { onDbOperation(result) }

        }
    }
    /**
     * Requires an exact match on all four columns. When nothing matches, including when
     * channel_name or show_name is null, the callback receives null.
     */
    fun getScheduleRecordingByShowName(
        connectionId:Long,
        channel_name: String?,
        show_name: String?,
        start_time: Long,
        onDbOperation: (RecordingScheduleModel?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM RecordingScheduleModel WHERE connectionId =? AND channelName = ? AND showName = ? AND startTime = ?",
                4
            )
            query.bindLong(1, connectionId)
            if (channel_name == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, channel_name)
            }
            if (show_name == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, show_name)
            }
            // startTime must equal the stored value exactly, and nothing here rounds or widens it
            // to a range.
            query.bindLong(4, start_time)
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, RecordingScheduleQuery(dao, query)) as RecordingScheduleModel?
            launchOnMain { onDbOperation(result) }

        }
    }
    /**
     * Uses the same four-column filter as getScheduleRecordingByShowName but reads only
     * channelName. The callback gets that name, or an empty string when no row matches.
     */
    fun getScheduleRecordingShow(
        connectionId:Long,
        channel_name: String?,
        show_name: String?,
        start_time: Long,
        onDbOperation: (String) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT channelName FROM RecordingScheduleModel WHERE connectionId =? AND channelName = ? AND showName = ? AND startTime = ?",
                4
            )
            query.bindLong(1, connectionId)
            if (channel_name == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, channel_name)
            }
            if (show_name == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, show_name)
            }
            query.bindLong(4, start_time)
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, FirstStringQueryCall(dao, query)) as String? ?: ""
            launchOnMain { onDbOperation(result) }

        }
    }

    /**
     * Looks up a uid by connection and url, binding connectionId at index 1 and url at index 2.
     * The result is cast to a non-null Long before it reaches the callback.
     */
    fun getScheduleRecordingUid(
        connectionId:Long,
        url: String?,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT uid FROM RecordingScheduleModel WHERE connectionId =? AND url=?", 2)
            query.bindLong(1, connectionId)
            if (url == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, url)
            }
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, FirstLongQueryCallable(dao, query)) as Long
            launchOnMain { onDbOperation(result) }

        }
    }
    /**
     * Matches on five columns without any connection filter. Placeholders 1 to 5 take, in order,
     * url, startTime, endTime, recordpath and showName, and each nullable string is bound as NULL
     * when absent.
     */
    fun getScheduleRecordingUidSpedific(
         url: String?, startTime:Long,endTime:Long,getRecordpath:String?,showname:String?,
        onDbOperation: (Int) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT uid FROM RecordingScheduleModel WHERE  url=? AND startTime=? AND endTime=? AND recordpath=? AND showName=? ",
                5
            )
            if (url == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, url)
            }
            // Indices 2 and 3 take the two times as longs, so startTime 1000 and endTime 2000
            // match only rows holding exactly those values.
            query.bindLong(2, startTime)
            query.bindLong(3, endTime)
            if (getRecordpath == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, getRecordpath)
            }
            if (showname == null) {
                query.bindNull(5)
            } else {
                query.bindString(5, showname)
            }
            val signal = createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.database, false, signal, FirstIntQueryCall(dao, query)) as Int
            launchOnMain { onDbOperation(result) }

        }
    }

    /**
     * The nullable model is passed unchanged to RecordingScheduleInsertCallable, which runs inside
     * a transaction. The callback takes no arguments, so the caller gets no new row id.
     */
    fun insertScheduleRecording(recordingScheduleModel: RecordingScheduleModel?, onDbOperation: () -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            CoroutinesRoom.execute(dao.database, true, RecordingScheduleInsertCallable(dao, recordingScheduleModel))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * The arguments reach ExecuteUpdateByTwoIdsCall in the order status, connectionId, uid, which
     * differs from this method's parameter order. Both ids are Long, so swapping them here would
     * still compile.
     */
    fun updateScheduleRecordingStatus(connectionId:Long,uid: Long, status: String?,onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingDao() as ChannelDaoImpl
            CoroutinesRoom.execute(dao.database, true, ExecuteUpdateByTwoIdsCall(dao, status, connectionId, uid))
            launchOnMain { onDbOperation() }
        }
    }
}
