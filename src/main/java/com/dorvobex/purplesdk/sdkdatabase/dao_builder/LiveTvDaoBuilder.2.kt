package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.room.util.DBUtil
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.LiveChannelQuery3
import app.database.dao.StringListLoader
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the database queries for live channels and their EPG data,
 * and passes the results back on the main thread.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel,
    val userProfileModel: UserProfileModel?
) {

    fun getChannelsStreamIdFromCategory(
        categoryId: String,
        sortOption: PSSortOption,
        onDbOperation: (List<String>) -> Unit,
    ) {
        scope.launch {
            // The cast exposes the Room database; any other DAO implementation throws
            // ClassCastException here.
            val liveChannelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            val sortName = sortOption.name
            // The sort option's name picks which ORDER BY branch applies
            val query = RoomSQLiteQuery.acquire(
                "SELECT streamId FROM LiveChannelModel WHERE connectionId = ? AND categoryId = ? ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
                6
            )
            // SQLite gives each "?" its own slot, so the sort name is bound four times, once per
            // CASE. Only the matching CASE yields a value; the others yield NULL for every row and
            // leave the order unchanged. The placeholder count passed to acquire must stay at 6.
            query.bindLong(1, connectionId)
            if (categoryId == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, categoryId)
            }
            if (sortName == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, sortName)
            }
            if (sortName == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, sortName)
            }
            if (sortName == null) {
                query.bindNull(5)
            } else {
                query.bindString(5, sortName)
            }
            if (sortName == null) {
                query.bindNull(6)
            } else {
                query.bindString(6, sortName)
            }
            // Passing the signal lets Room cancel the running query when the coroutine is
            // cancelled.
            val cancellationSignal = DBUtil.createCancellationSignal()
            val streamIds = CoroutinesRoom.execute(
                liveChannelDao.db,
                false,
                cancellationSignal,
                StringListLoader(liveChannelDao, query)
            )
            // The query runs in scope; only the callback is moved to the main thread.
            launchOnMain { onDbOperation(streamIds) }
        }
    }

    fun getEPGChannelsByCategory(
        categoryName: String,
        onDbOperation: (List<LiveChannel>) -> Unit,
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Without a profile, 0 is used, so only user data stored under profile 0 joins.
            val profileId = userProfileModel?.uid ?: 0L
            // A locked or hidden category marks every channel in it as locked or hidden; otherwise
            // the channel's own flag is used, and 0 when it has no user data row.
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND epgChannelId != 'null' AND epgChannelId != '' AND categoryName = ?",
                9
            )
            // Bind order follows the placeholders: profile, connection, connection for the lock
            // subquery; the same three for the hide subquery; profile for the join; connection for
            // the WHERE; the category name is ninth.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            if (categoryName == null) {
                query.bindNull(9)
            } else {
                query.bindString(9, categoryName)
            }
            val cancellationSignal = DBUtil.createCancellationSignal()
            val channels = CoroutinesRoom.execute(
                liveChannelDao.db,
                false,
                cancellationSignal,
                LiveChannelQuery3(liveChannelDao, query)
            )
            launchOnMain { onDbOperation(channels) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByCategoryCount}", level = DeprecationLevel.ERROR)
    fun getLiveTvByCategoryDateSortedCount( category_id: String, onDbOperation: (Long) -> Unit, ) {
        scope.launch {
            // Always reports 0; DeprecationLevel.ERROR makes any call fail to compile.
            launchOnMain { onDbOperation(0L) }
        }
    }

    fun getLiveTvByStreamId( streamId: String, isExcludeHidden: Boolean , onDbOperation: (LiveChannel?) -> Unit, ) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao()
            val liveChannel = liveChannelDao.getChannelByStreamId(
                connectionId =  connectionModel.uid,
                userId = userProfileModel?.uid ?: 0L,
                 streamId , isExcludeHidden )
            launchOnMain { onDbOperation(liveChannel) }
        }
    }

    /**
     * @param limit: This limit will be used to filter the live channels
     * @param isExcludeHidden: This will be used for exclude hidden channel from list
     **/
    fun getEPGGroupByEpgChannelId(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {

        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao()
            val channels = liveChannelDao.getRecentChannels(
                limit = limit,
                connectionId = connectionModel.uid,
                userId = userProfileModel?.uid ?: 0L,
                isExcludeHidden = isExcludeHidden
            )

            // The callback still fires with an empty list, so the caller always gets an answer.
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(emptyList()) }
                return@launch
            }

            // One EPG query runs per channel, one after another, so the cost grows with limit.
            val result = channels.map {
                LiveChannelWithEpgModel(
                    it,
                    psDatabase.epgDao().getEpgByChannel(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                )
            }
            launchOnMain { onDbOperation(result) }
        }
    }

}
