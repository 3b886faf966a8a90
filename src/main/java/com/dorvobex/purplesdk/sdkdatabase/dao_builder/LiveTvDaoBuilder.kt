package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.DeleteByIdTask2
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.LiveChannelQuery2
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveTvDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel, private val userProfileModel: UserProfileModel?) {

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        replaceWith = ReplaceWith("searchAndSortCategory"),
        level = DeprecationLevel.ERROR
    )
    /**
     * At ERROR level, callers no longer compile. The callback always receives an empty list.
     */
    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(emptyList()) }
        }
    }

    fun deleteAllChannelsByConnectionId() {
        scope.launch {
            // The cast requires the generated LiveChannelDaoImpl. Any other implementation throws
            // ClassCastException inside the coroutine.
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            // Passing true runs the delete in a transaction. Only rows for this connection's uid
            // are removed.
            CoroutinesRoom.execute(dao.db, true, DeleteByIdTask2(dao, connectionModel.uid))
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        level = DeprecationLevel.ERROR
    )
    fun getCatchupCategoryList(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(emptyList()) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchCategoryCatchupChannelPage}",
        level = DeprecationLevel.ERROR
    )
    /**
     * All arguments are ignored, and the callback always gets an empty list.
     */
    fun getCatchupByCategoryDateSortedPageData(
        category_id: String,
        pageSize: Int,
        pageIndex: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            launchOnMain { onDbOperation(emptyList()) }
        }
    }

    fun getChannelFromHistory(
        streamId: String,
        categoryId: String,
        onDbOperation: (LiveChannel) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Without a profile, 0 is matched, so only user data stored under profile id 0 is
            // joined.
            val profileId = userProfileModel?.uid ?: 0L
            // Channel joined with the profile's favourite/lock/hide/archive flags; a locked or hidden category marks the channel too
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND l.categoryId = ?",
                10
            )
            // Binding order must follow the placeholders. 1–3 fill the lock subquery, 4–6 the hide
            // subquery, 7 the join's profile, then 8–10 the connection, stream and category
            // filters.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            query.bindString(9, streamId)
            query.bindString(10, categoryId)
            val signal = o3.b_2.a()
            // Passing false runs the read outside a transaction. The whole query with its join and
            // subqueries is handed to LiveChannelQuery2.
            val channel = CoroutinesRoom.execute(dao.db, false, signal, LiveChannelQuery2(dao, query))

            // The callback is handed to launchOnMain rather than called on the database coroutine.
            launchOnMain { onDbOperation(channel) }
        }
    }

}
