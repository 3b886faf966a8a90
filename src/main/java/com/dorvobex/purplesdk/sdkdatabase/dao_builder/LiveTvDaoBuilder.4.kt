package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import dao.EpgChannelCountCallable
import app.database.dao.LiveChannelDaoImpl
import dao.RecentEpgChannelsCallable

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel,
    internal val userProfileModel: UserProfileModel?
) {

    /*
     ***************************************************** EPG  ************************************************************************/
    fun getRecentlyAddedEPG(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // The cast is needed to reach the implementation's database, and it throws
            // ClassCastException if the DAO is another implementation.
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Without a profile, 0 is used, so only user data stored under profile 0 is joined.
            val profileId = userProfileModel?.uid ?: 0L
            // Newest channels that have an EPG id, with the profile's favourite, lock, hide and archive flags
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                10
            )
            // The ten bindings follow the placeholder order in the SQL: profile, connection,
            // connection for the category lock check, the same three for the category hide check,
            // then profile for the join, connection for the filter, the hide flag and the limit.
            // Reordering any of them shifts every value that follows.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            // With 1, only channels whose own hide flag is 0 or absent are kept. The filter reads
            // the channel's row only, so a channel hidden only through its category still passes
            // and comes back with hidden = 1.
            query.bindLong(9, if (isExcludeHidden) 1L else 0L)
            query.bindLong(10, limit.toLong())
            val response = CoroutinesRoom.execute(
                dao.database,
                false,
                DBUtil.createCancellationSignal(),
                RecentEpgChannelsCallable(dao, query)
            )
            // A null or empty result is reported as null, never as an empty list.
            if (response.isNullOrEmpty().not()) {
                // Each channel gets its own EPG query, so a limit of N runs N + 1 queries in this
                // coroutine.
                val listOfModel = response.map { model ->
                    LiveChannelWithEpgModel(
                        liveChannel = model,
                        programs = psDatabase.epgDao().getEpgByChannel(connectionModel.uid, model.epgChannelId)
                    )
                }
                // Results are always delivered on the main thread.
                launchOnMain { onDbOperation(listOfModel) }
            } else launchOnMain { onDbOperation(null) }

        }
    }

    fun getRecentlyAddedEPGDesc(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val response = dao.getRecentChannels(limit, connectionId, profileId, isExcludeHidden)
            if (response.isNullOrEmpty().not()) {
                val listOfModel = response.map { model ->
                    LiveChannelWithEpgModel(
                        liveChannel = model,
                        programs = psDatabase.epgDao().getEpgByChannel(connectionModel.uid, model.epgChannelId)
                    )
                }
                launchOnMain { onDbOperation(listOfModel) }
            } else launchOnMain { onDbOperation(null) }

        }
    }

    @Throws(InterruptedException::class)
    fun getRecentlyAddedScopeOff(
        limit: Int,
        isCatchup: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        // This blocks the calling thread until the query ends. The callback runs on that thread
        // and gets the raw list without EPG.
        runBlocking {
            val dao = psDatabase.liveChannelDao()
            onDbOperation(dao.getRecentChannels(limit, connectionModel.uid, userProfileModel?.uid ?: 0, isExcludeHidden))
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortCount}",
        level = DeprecationLevel.ERROR
    )
    /**
     * At ERROR level, calls do not compile, and the body always reports 0.
     */
    fun getTotalCatchupChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortCategoryCatchup} - category listing with total count of channels in 'channel_count_per_group' field",
        level = DeprecationLevel.ERROR
    )
    fun getTotalCatchupChannelsForCategory(category_id: String, onDbOperation: (Long?) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    fun getTotalEPGChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Number of channels of this connection that have an EPG id
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND epgChannelId != 'null' AND epgChannelId != ''",
                1
            )
            query.bindLong(1, connectionId)
            val response = CoroutinesRoom.execute(
                dao.database,
                false,
                DBUtil.createCancellationSignal(),
                EpgChannelCountCallable(dao, query)
            )
            launchOnMain { onDbOperation(response) }
        }
    }


}
