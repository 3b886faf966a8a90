package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.LiveChannelDaoImpl
import dao.RandomChannelsCallable
import dbutil.CancellationSignals
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// Channel lookups that query the database in a coroutine and then pass the results
// to a callback on the main thread.
class LiveTvDaoBuilder(val psDatabase: PSDatabase, val connectionModel: ConnectionInfoModel, val userProfileModel: UserProfileModel?) {
    /**
     * SupervisorJob keeps one failed lookup from cancelling the others launched on this scope, and
     * Dispatchers.IO keeps the database work off the caller's thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    fun getLiveTvByStreamId(streamId: String, onDbOperation: (LiveChannel?) -> Unit) {
        runBlocking {
            // The launched job belongs to scope rather than to runBlocking, so runBlocking returns
            // as soon as the job is started. The callback arrives later on the main thread.
            scope.launch {
                val dao = (psDatabase.liveChannelDao() as LiveChannelDaoImpl)
                val channel = dao.getChannelByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0, streamId, excludeHiddenParentalControlCategory())
                launchOnMain {
                    onDbOperation(channel)
                }
            }
        }
    }
    @Throws(InterruptedException::class)
    fun getLiveTvByStreamIdScopeOff(streamId: String, isExcludeHidden: Boolean, onDbOperation: (LiveChannel) -> Unit) {
        // This blocks the calling thread until the query returns, and only then posts the callback
        // to the main thread.
        runBlocking {
            val dao = (psDatabase.liveChannelDao() as LiveChannelDaoImpl)
            val channel = dao.getChannelByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0, streamId, isExcludeHidden)
            launchOnMain {
                onDbOperation(channel)
            }
        }
    }
    fun getRandom(limit: Int, isCatchup: Boolean, onDbOperation: (List<LiveChannel>) -> Unit) {
        scope.launch {
            val dao = (psDatabase.liveChannelDao() as LiveChannelDaoImpl)
            val uid = connectionModel.uid
            // With no user profile, 0 is bound as the profile id.
            val profileUid = userProfileModel?.uid ?: 0L
            // Random channels of this connection, with the user's favourite/lock/hidden/archive flags;
            // a locked or hidden category marks its channels as locked or hidden.
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) ORDER BY RANDOM() LIMIT ?",
                10
            )
            // Bind indexes follow the placeholder order: 1–3 are the lock subquery (profile,
            // connection, connection), 4–6 the hidden subquery, 7 the join's profile, 8 the WHERE
            // connection, 9 the catchup flag and 10 the LIMIT.
            query.bindLong(1, profileUid)
            query.bindLong(2, uid)
            query.bindLong(3, uid)
            query.bindLong(4, profileUid)
            query.bindLong(5, uid)
            query.bindLong(6, uid)
            query.bindLong(7, profileUid)
            query.bindLong(8, uid)
            // True keeps only channels with tvArchive '1'; false also keeps '0'.
            query.bindLong(9, if (isCatchup) 1L else 0L)
            query.bindLong(10, limit.toLong())
            val signal = CancellationSignals.create()
            CoroutinesRoom.execute(dao.database, false, signal, RandomChannelsCallable(dao, query)).let { list ->
                launchOnMain {
                    onDbOperation(list)
                }
            }
        }
    }
    fun getRecentlyAdded(limit: Int, searchText: String?, isCatchup: Boolean, isExcludeHidden : Boolean, onDbOperation: (List<LiveChannel>) -> Unit) {
        scope.launch {
            (psDatabase.liveChannelDao() as LiveChannelDaoImpl).getRecentArchivedChannels(connectionModel.uid, userProfileModel?.uid ?: 0, isCatchup, isExcludeHidden, limit).let {
                // The filter runs after the database LIMIT, so the result can be shorter than
                // limit. When searching, channels with a null name are dropped, and a null
                // searchText keeps every channel.
                val filtered = searchText?.let{ t-> it.filter { ft -> ft.name?.contains(t, ignoreCase = true) == true} } ?: it
                launchOnMain {
                    onDbOperation(filtered)
                }
            }
        }
    }
}
