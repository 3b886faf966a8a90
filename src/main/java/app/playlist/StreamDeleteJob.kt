/*
 * Runs a transactional Room call on series or VOD rows, picked by streamType and keyed by domain
 * URL, the current connection's uid and the playlist name.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import app.database.dao.ExecuteUpdateByKeysCall
import app.database.dao.SeriesDao
import app.database.dao.UpdateStringPairCallable
import app.database.dao.VodDao
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamDeleteJob(
    private val streamType: PSStreamType?,
    private val repository: PurpleSyncManager,
    private val playlistName: String?,
    private val domainUrl: String?
) {
    suspend fun delete() {
        // Only SERIES and VOD do work; any other value, including null, returns without touching
        // the database.
        when (streamType) {
            PSStreamType.SERIES -> {
                val seriesDao = repository.psDatabase.seriesDao() as SeriesDao
                // The uid comes from the shared connection model in psData, so the rows affected
                // belong to whichever connection is current when delete() runs.
                val userUid = repository.psData.connectionInfoModel.uid
                val callable = ExecuteUpdateByKeysCall(
                    seriesDao, domainUrl, userUid, playlistName
                )
                // true wraps the callable in a transaction, as in the VOD branch.
                CoroutinesRoom.execute(seriesDao.db, true, callable)
            }
            PSStreamType.VOD -> {
                val vodDao = repository.psDatabase.vodDao() as VodDao
                val userUid = repository.psData.connectionInfoModel.uid
                val callable = UpdateStringPairCallable(
                    vodDao, domainUrl, userUid, playlistName
                )
                CoroutinesRoom.execute(vodDao.database, true, callable)
            }
            else -> {}
        }
    }
}
