/*
 * Counts the stored live channels, VOD items or series for the current connection, then hands the
 * count and callback to launchOnMain through PositiveCheckNotifier. Each branch builds a
 * one-parameter COUNT query bound to the connection uid and runs it through Room without a
 * transaction, with a new cancellation signal.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSStreamType
import dao.LiveChannelCountQuery
import app.database.dao.LiveChannelDaoImpl
import dao.SeriesCountQuery
import dao.SeriesDaoImpl
import dao.VodCountQuery
import app.database.dao.VodDaoImpl
import util.CancellationSignals

internal class StreamCountLoader(
    private val streamType: PSStreamType,
    private val request: PSDbRequest,
    private val callback: (Long) -> Unit,
) {
    suspend fun load() {
        // Any stream type other than LIVE, VOD or SERIES yields 0 without a database read, and
        // that 0 still reaches the callback.
        val count = when (streamType) {
            PSStreamType.LIVE -> {
                val dao = request.psDatabase.liveChannelDao() as LiveChannelDaoImpl
                val uid = request.psData.connectionInfoModel.uid
                // The argument count 1 matches the single placeholder, and bindLong uses the
                // 1-based index, so a uid of 42 counts only rows whose connectionId is 42.
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM LiveChannelModel where connectionId = ?", 1)
                query.bindLong(1, uid)
                val signal = CancellationSignals.create()
                // false means no transaction is opened for this read; execute suspends until
                // LiveChannelCountQuery returns this branch's count.
                CoroutinesRoom.execute(dao.db, false, signal, LiveChannelCountQuery(dao, query))
            }
            PSStreamType.VOD -> {
                val dao = request.psDatabase.vodDao() as VodDaoImpl
                val uid = request.psData.connectionInfoModel.uid
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM VodModel where connectionId = ?", 1)
                query.bindLong(1, uid)
                val signal = CancellationSignals.create()
                CoroutinesRoom.execute(dao.db, false, signal, VodCountQuery(dao, query))
            }
            PSStreamType.SERIES -> {
                val dao = request.psDatabase.seriesDao() as SeriesDaoImpl
                val uid = request.psData.connectionInfoModel.uid
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM SeriesModel where connectionId = ?", 1)
                query.bindLong(1, uid)
                val signal = CancellationSignals.create()
                CoroutinesRoom.execute(dao.db, false, signal, SeriesCountQuery(dao, query))
            }
            else -> 0L
        }

        // Runs after every branch, so the callback gets exactly one count for each load call.
        launchOnMain(PositiveCheckNotifier(callback, count))
    }
}
