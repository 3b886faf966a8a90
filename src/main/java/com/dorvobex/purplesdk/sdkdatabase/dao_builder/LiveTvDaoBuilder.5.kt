package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.ExistenceQuery
import app.database.dao.FirstLongQueryCall
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.LiveChannelListByIdCallable
import app.database.dao.VodDaoImpl
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import dbutil.DBUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the live TV database lookups on the given scope and hands the results
// to the callbacks on the main thread.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    fun getTotalEPGFavouriteChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Without a profile the id falls back to 0, so lookups match only user data stored
            // under profile 0.
            val localProfileId = userProfileModel?.uid ?: 0L
            // Counts the favourite channels of the profile that carry an EPG channel id
            val statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND u.favourite = 1 AND l.epgChannelId != 'null' AND l.epgChannelId != ''",
                3
            )
            // The bind order follows the placeholders: profile for the join, then connection for
            // the join, then connection for the WHERE.
            statement.bindLong(1, localProfileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            // The WHERE test on u.favourite drops channels with no user-data row, so only
            // favourites are counted; rows whose epgChannelId is NULL, the text 'null' or empty
            // are never counted.
            val count = CoroutinesRoom.execute(
                liveChannelDao.database,
                false,
                DBUtil.createCancellationSignal(),
                FirstLongQueryCall(liveChannelDao, statement)
            )

            launchOnMain { onDbOperation(count) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required",
        level = DeprecationLevel.ERROR
    )
    /**
     * Callers cannot compile against this at ERROR level; the callback always gets 0, and it still
     * arrives later on the main thread.
     */
    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCount}",
        level = DeprecationLevel.ERROR
    )
    /**
     * Always reports 0 through the callback.
     */
    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortCount}",
        level = DeprecationLevel.ERROR
    )
    /**
     * Always reports 0 through the callback.
     */
    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    fun isEpgCategory(
        categoryId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            // Channels of the category that carry an EPG channel id, one row per category
            val statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY l.categoryId",
                10
            )
            // Binds 1 to 3 feed the category lock subquery and binds 4 to 6 feed the category hide
            // subquery, each as profile, connection, connection.
            statement.bindLong(1, localProfileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, localProfileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            // Binds 7 and 8 are the join profile and the WHERE connection, and bind 9 is the
            // category.
            statement.bindLong(7, localProfileId)
            statement.bindLong(8, connectionId)
            statement.bindString(9, categoryId)
            // With 1 only channels whose own hide flag is 0 or absent stay; with 0 every hide
            // state passes.
            statement.bindLong(10, if (isExcludeHidden) 1L else 0L)
            // GROUP BY categoryId leaves at most one row, so the list is empty or has one channel
            // that stands for the whole category.
            val channel = CoroutinesRoom.execute(
                liveChannelDao.database,
                false,
                DBUtil.createCancellationSignal(),
                LiveChannelListByIdCallable(liveChannelDao, statement)
            )
            launchOnMain { onDbOperation(channel) }
        }
    }

    fun isFavourite(
        contentId: String,
        onDbOperation: (Boolean) -> Unit
    ) {
        scope.launch {
            val userDataDao = psDatabase.epgDao as VodDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val contentType = PSContentType.LIVE_TV.type
            val statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            statement.bindLong(1, connectionId)
            statement.bindLong(2, localProfileId)
            // With a null type the comparison with NULL is never true, so the result is always
            // false.
            if (contentType == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, contentType)
            }
            statement.bindString(4, contentId)
            // The query runs outside a transaction and its cancellation signal is tied to this
            // coroutine.
            val isFavourite = CoroutinesRoom.execute(
                userDataDao.database,
                false,
                DBUtil.createCancellationSignal(),
                ExistenceQuery(userDataDao, statement)
            )
            launchOnMain { onDbOperation(isFavourite) }
        }
    }

    // Search & sort
    fun searchAndSort(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        limit: Int,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {

            // The search text is wrapped in % for a substring LIKE, so % or _ typed by the user
            // also act as wildcards; the sort option is passed by its enum name.
            val recentMoviesFlow = psDatabase.liveChannelDao.getChannelsByNameLimited(
                connectionId = connectionModel.uid,
                localProfileId = userProfileModel?.uid ?: 0L,
                query = "%$searchQuery%",
                excludeHidden = isExcludeHidden,
                sortOption = sortOption.name,
                isArchive = isCatchup,
                limit = limit
            )

            launchOnMain { onDbOperation(recentMoviesFlow) }
        }
    }


}
