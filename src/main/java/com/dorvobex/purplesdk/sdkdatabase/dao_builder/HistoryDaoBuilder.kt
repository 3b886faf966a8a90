/*
 * Reads and writes watch-history rows in the Room database for one connection and an optional user
 * profile, both fixed when the builder is made. Each lookup is launched on the given scope and
 * builds a raw RoomSQLiteQuery limited to the connection uid, the local profile uid (0 when there
 * is no profile) and the remote profile id. It runs that query through CoroutinesRoom.execute with
 * a callable from HistoryDaoImpl and passes the result to its callback via launchOnMain. Insert
 * follows the same route but runs inside a transaction. The two watched checks call DAO methods
 * directly on the caller's thread and invoke the callback at once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.HistoryDaoImpl
import app.database.dao.HistoryListCall
import app.database.dao.HistoryLoadCallable
import app.database.dao.HistoryInsertTask
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connection and profile fields are read again on every call, so they scope every lookup and
 * watched check; insert writes the model it is given as it is.
 */
class HistoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    fun getAllHistory(onDbOperation: (List<HistoryModel>) -> Unit) {
        scope.launch {
            // The cast is needed to reach the DAO's __db and to build the callables. It throws
            // ClassCastException if historyDao() returns some other implementation.
            val historyDao = psDatabase.historyDao() as HistoryDaoImpl
            val connectionId = connectionModel.uid
            // With no profile, rows are matched under local profile 0.
            val localProfileId = userProfileModel?.uid ?: 0L
            val remoteProfileId = userProfileModel?.profileId
            // AND binds tighter than OR, so the profile clause reads as (?3 IS NULL AND profileId
            // IS NULL) OR profileId = ?4. With profile id "A", the first half is false and only
            // rows with profileId 'A' match. With a null profile id, `profileId = NULL` is never
            // true, so only rows whose profileId is NULL match. The count passed to acquire must
            // equal the number of placeholders.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)",
                4
            )
            query.bindLong(1, connectionId)
            query.bindLong(2, localProfileId)
            // The same remote id is bound to both slots the clause uses. Null has to go through
            // bindNull because bindString takes a non-null value.
            if (remoteProfileId == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, remoteProfileId)
            }
            if (remoteProfileId == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, remoteProfileId)
            }
            // Passing false means the read runs outside a transaction. The cancellation signal
            // lets the running query be cancelled.
            val listHistoryModel = CoroutinesRoom.execute(
                historyDao.__db,
                false,
                createCancellationSignal(),
                HistoryListCall(historyDao, query)
            )
            // The callback fires only after the query returns, from a coroutine started by
            // launchOnMain.
            launchOnMain { onDbOperation.invoke(listHistoryModel) }
        }
    }

    fun getHistoryBySeriesId(sid: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            val historyDao = psDatabase.historyDao() as HistoryDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val remoteProfileId = userProfileModel?.profileId
            // If the enum's type is null, the later `contentType = NULL` test matches no row.
            val seriesType = PSContentType.SERIES.type
            // The series id is matched against contentId, and the content type is fixed to SERIES.
            // LIMIT 1 with no ORDER BY returns one matching row and makes no promise about which
            // one.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND contentId=? AND contentType=? LIMIT 1",
                6
            )
            query.bindLong(1, connectionId)
            query.bindLong(2, localProfileId)
            if (remoteProfileId == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, remoteProfileId)
            }
            if (remoteProfileId == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, remoteProfileId)
            }
            query.bindString(5, sid)
            if (seriesType == null) {
                query.bindNull(6)
            } else {
                query.bindString(6, seriesType)
            }
            val historyModel = CoroutinesRoom.execute(
                historyDao.__db,
                false,
                createCancellationSignal(),
                HistoryLoadCallable(historyDao, query)
            )
            launchOnMain { onDbOperation.invoke(historyModel) }
        }
    }

    fun getHistoryBySeriesIdAndLastWatched(
        sid: String,
        onDbOperation: (HistoryModel?) -> Unit
    ) {
        scope.launch {
            val historyDao = psDatabase.historyDao() as HistoryDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val remoteProfileId = userProfileModel?.profileId
            val seriesType = PSContentType.SERIES.type
            // This is the same query as getHistoryBySeriesId plus ORDER BY timeStampAt DESC. For
            // rows stamped 100 and 250, the one at 250 is returned.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND contentId=? AND contentType=? ORDER BY timeStampAt DESC LIMIT 1",
                6
            )
            query.bindLong(1, connectionId)
            query.bindLong(2, localProfileId)
            if (remoteProfileId == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, remoteProfileId)
            }
            if (remoteProfileId == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, remoteProfileId)
            }
            query.bindString(5, sid)
            if (seriesType == null) {
                query.bindNull(6)
            } else {
                query.bindString(6, seriesType)
            }
            val historyModel = CoroutinesRoom.execute(
                historyDao.__db,
                false,
                createCancellationSignal(),
                HistoryLoadCallable(historyDao, query)
            )
            launchOnMain { onDbOperation.invoke(historyModel) }
        }
    }

    fun getHistoryByStreamId(
        sid: String,
        psContentType: PSContentType,
        onDbOperation: (HistoryModel?) -> Unit
    ) {
        scope.launch {
            // The value of the when expression is the result of whichever branch's execute call
            // runs, and it may be null when nothing matches.
            val historyModel = when (psContentType) {
                PSContentType.LIVE_TV -> {
                    val historyDao = psDatabase.historyDao() as HistoryDaoImpl
                    val connectionId = connectionModel.uid
                    val localProfileId = userProfileModel?.uid ?: 0L
                    val remoteProfileId = userProfileModel?.profileId
                    // This query has no contentType filter, so the match depends only on contentId
                    // within the connection and profile scope. The MOVIE branch runs the identical
                    // query.
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND contentId=? LIMIT 1",
                        5
                    )
                    query.bindLong(1, connectionId)
                    query.bindLong(2, localProfileId)
                    if (remoteProfileId == null) {
                        query.bindNull(3)
                    } else {
                        query.bindString(3, remoteProfileId)
                    }
                    if (remoteProfileId == null) {
                        query.bindNull(4)
                    } else {
                        query.bindString(4, remoteProfileId)
                    }
                    query.bindString(5, sid)
                    CoroutinesRoom.execute(
                        historyDao.__db,
                        false,
                        createCancellationSignal(),
                        HistoryLoadCallable(historyDao, query)
                    )
                }

                PSContentType.MOVIE -> {
                    val historyDao = psDatabase.historyDao() as HistoryDaoImpl
                    val connectionId = connectionModel.uid
                    val localProfileId = userProfileModel?.uid ?: 0L
                    val remoteProfileId = userProfileModel?.profileId
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND contentId=? LIMIT 1",
                        5
                    )
                    query.bindLong(1, connectionId)
                    query.bindLong(2, localProfileId)
                    if (remoteProfileId == null) {
                        query.bindNull(3)
                    } else {
                        query.bindString(3, remoteProfileId)
                    }
                    if (remoteProfileId == null) {
                        query.bindNull(4)
                    } else {
                        query.bindString(4, remoteProfileId)
                    }
                    query.bindString(5, sid)
                    CoroutinesRoom.execute(
                        historyDao.__db,
                        false,
                        createCancellationSignal(),
                        HistoryLoadCallable(historyDao, query)
                    )
                }

                // Any other content type is looked up by its episode id
                else -> {
                    val historyDao = psDatabase.historyDao() as HistoryDaoImpl
                    val connectionId = connectionModel.uid
                    val localProfileId = userProfileModel?.uid ?: 0L
                    val remoteProfileId = userProfileModel?.profileId
                    // Five placeholders are used here: three for scope, the repeated profile id,
                    // and the id compared against the episode column.
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND episode=? LIMIT 1",
                        5
                    )
                    query.bindLong(1, connectionId)
                    query.bindLong(2, localProfileId)
                    if (remoteProfileId == null) {
                        query.bindNull(3)
                    } else {
                        query.bindString(3, remoteProfileId)
                    }
                    if (remoteProfileId == null) {
                        query.bindNull(4)
                    } else {
                        query.bindString(4, remoteProfileId)
                    }
                    query.bindString(5, sid)
                    CoroutinesRoom.execute(
                        historyDao.__db,
                        false,
                        createCancellationSignal(),
                        HistoryLoadCallable(historyDao, query)
                    )
                }
            }
            launchOnMain { onDbOperation.invoke(historyModel) }
        }
    }

    fun getLastPlayedLiveTv(uid: Long, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            val historyDao = psDatabase.historyDao() as HistoryDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val remoteProfileId = userProfileModel?.profileId
            val liveTvType = PSContentType.LIVE_TV.type
            // The newest row of LIVE_TV content type within the scope is selected. The uid
            // argument is not bound into this query.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND contentType=? ORDER BY timeStampAt DESC LIMIT 1",
                5
            )
            query.bindLong(1, connectionId)
            query.bindLong(2, localProfileId)
            if (remoteProfileId == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, remoteProfileId)
            }
            if (remoteProfileId == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, remoteProfileId)
            }
            if (liveTvType == null) {
                query.bindNull(5)
            } else {
                query.bindString(5, liveTvType)
            }
            val historyModel = CoroutinesRoom.execute(
                historyDao.__db,
                false,
                createCancellationSignal(),
                HistoryLoadCallable(historyDao, query)
            )
            launchOnMain { onDbOperation.invoke(historyModel) }
        }
    }

    fun getSeriesHistoryList(
        seriesId: String,
        onDbOperation: (List<HistoryModel>) -> Unit
    ) {
        scope.launch {
            val historyDao = psDatabase.historyDao() as HistoryDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val remoteProfileId = userProfileModel?.profileId
            // There is no LIMIT and no contentType filter, so every scoped row whose contentId
            // equals seriesId is returned, in whatever order SQLite yields.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM HistoryModel WHERE connectionId=? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND contentId=?",
                5
            )
            query.bindLong(1, connectionId)
            query.bindLong(2, localProfileId)
            if (remoteProfileId == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, remoteProfileId)
            }
            if (remoteProfileId == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, remoteProfileId)
            }
            query.bindString(5, seriesId)
            val seriesHistoryList = CoroutinesRoom.execute(
                historyDao.__db,
                false,
                createCancellationSignal(),
                HistoryListCall(historyDao, query)
            )
            launchOnMain { onDbOperation.invoke(seriesHistoryList) }
        }
    }

    fun insert(historyModel: HistoryModel, onDbOperation: () -> Unit) {
        scope.launch {
            val historyDao = psDatabase.historyDao() as HistoryDaoImpl
            // Passing true runs the insert callable inside a transaction. This overload takes no
            // cancellation signal.
            CoroutinesRoom.execute(historyDao.__db, true, HistoryInsertTask(historyDao, historyModel))
            // The callback receives nothing, and it runs only after the write has completed.
            launchOnMain { onDbOperation.invoke() }
        }
    }

    fun isEpisodeWatched(
        seriesId: String,
        season: String?,
        episodeId: String?,
        onDbOperation: (Boolean) -> Unit
    ) {
        // Unlike the other methods, this is not launched on the scope: the DAO call blocks the
        // calling thread and the callback runs on it directly. Season and episode may be null and
        // are passed on as they are.
        val received = (psDatabase.historyDao() as HistoryDaoImpl).hasEpisodeHistory(
            connectionModel.uid,
            userProfileModel?.uid ?: 0L,
            userProfileModel?.profileId,
            seriesId,
            PSContentType.SERIES.type,
            season,
            episodeId
        )
        onDbOperation.invoke(received)
    }

    fun isSeasonWatched(
        seriesId: String,
        seasonNumber: String?,
        onDbOperation: (Boolean) -> Unit
    ) {
        // This is the same synchronous route as isEpisodeWatched, with the same connection,
        // profile and SERIES scope, narrowed by the season number only.
        val received = (psDatabase.historyDao() as HistoryDaoImpl).hasHistory(
            connectionModel.uid,
            userProfileModel?.uid ?: 0L,
            userProfileModel?.profileId,
            seriesId,
            PSContentType.SERIES.type,
            seasonNumber
        )
        onDbOperation.invoke(received)
    }
}
