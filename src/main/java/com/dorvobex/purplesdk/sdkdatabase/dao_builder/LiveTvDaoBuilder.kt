/*
 * Runs live-TV channel reads and one delete for a single connection and an optional user profile,
 * and hands each result to a callback. Most methods launch a coroutine on the injected scope and
 * read channels in one of two ways: through a LiveChannelDao method, or through a hand-built
 * RoomSQLiteQuery run by CoroutinesRoom.execute with a callable. The callback is then invoked
 * inside launchOnMain. The EPG variants first load a channel list and then look up each channel's
 * EPG rows one at a time before reporting. Every query is scoped by connectionModel.uid and by the
 * profile uid, which falls back to 0 when no profile is set. The deprecated methods only post a
 * fixed empty list, null or 0.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.ChannelMarkerInterface
import app.database.dao.DataMarker
import app.database.dao.DeleteByIdTask2
import app.database.dao.EpgDao
import app.database.dao.ExistenceQuery
import app.database.dao.FirstLongQueryCall
import app.database.dao.LiveChannelDao
import app.database.dao.LiveChannelListByIdCallable
import app.database.dao.LiveChannelQuery2
import app.database.dao.LiveChannelQuery3
import app.database.dao.StringListLoader
import app.database.dao.VodDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import app.database.dao.FirstLongQueryCallable2
import app.database.dao.CompactLiveChannelListCallable
import app.database.dao.LiveChannelFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking


/**
 * The constructor values stay fixed for the builder's lifetime, so a new instance is needed to
 * query another connection or profile. A null userProfileModel makes every profile-scoped query
 * match rows whose localProfileId is 0. The scope decides which dispatcher runs the database work,
 * because launchOnMain is used only for the callbacks.
 */
class LiveTvDaoBuilder(private val scope: CoroutineScope, internal val psDatabase: PSDatabase, internal val connectionModel: ConnectionInfoModel, internal val userProfileModel: UserProfileModel?) {

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        replaceWith = ReplaceWith("searchAndSortCategory"),
        level = DeprecationLevel.ERROR
    )
    /**
     * Callers cannot compile against this method because it is deprecated at ERROR level. Its body
     * still goes through the scope and launchOnMain, and the callback always receives an empty
     * list.
     */
    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(emptyList()) }
        }
    }

    /**
     * Deletes the channels of the current connection only, by passing connectionModel.uid to
     * DeleteByIdTask2. There is no callback, so callers cannot tell when the delete has finished.
     * A failure surfaces only in the scope's exception handling.
     */
    fun deleteAllChannelsByConnectionId() {
        scope.launch {
            // The cast requires the generated LiveChannelDao. Any other implementation throws
            // ClassCastException inside the coroutine.
            val dao = psDatabase.liveChannelDao() as LiveChannelDao
            // The second argument, true, makes Room run the task inside a transaction. The rows
            // are therefore removed all together or not at all.
            CoroutinesRoom.execute(dao.__db, true, DeleteByIdTask2(dao, connectionModel.uid))
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        level = DeprecationLevel.ERROR
    )
    /**
     * Deprecated at ERROR level. It always posts an empty list, whatever is stored.
     */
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
     * Deprecated at ERROR level. It always posts an empty list, whatever category, page size or
     * page index is passed.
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

    /**
     * Looks up one channel by both streamId and categoryId and adds the profile's flags to it. A
     * channel with this streamId that sits in another category does not match, so nothing is
     * reported for it.
     */
    fun getChannelFromHistory(
        streamId: String,
        categoryId: String,
        onDbOperation: (LiveChannel) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            // With no profile, 0L is bound wherever the SQL compares localProfileId. Only
            // user-data rows stored under profile 0 then contribute flags.
            val profileId = userProfileModel?.uid ?: 0L
            // Channel joined with the profile's favourite/lock/hide/archive flags; a locked or hidden category marks the channel too
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND l.categoryId = ?",
                10
            )
            // The binding order must follow the placeholders in the SQL. Slots 1–3 belong to the
            // category-lock subquery (profile, connection, connection), 4–6 to the category-hide
            // subquery, 7 to the LEFT JOIN's profile and 8 to the WHERE connection. Moving a bind
            // shifts every flag onto the wrong value.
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
            val signal = createCancellationSignal()
            // The read runs outside a transaction, which is what false means here. The
            // cancellation signal lets Room abort the SQLite query if this coroutine is cancelled.
            val channel = CoroutinesRoom.execute(dao.__db, false, signal, LiveChannelQuery2(dao, query))

            (channel as? LiveChannel)?.let { found -> launchOnMain { onDbOperation(found) } }
        }
    }

    /**
     * Launches the database queries for live channels and their EPG data,
     * and passes the results back on the main thread.
     */
    fun getChannelsStreamIdFromCategory(
        categoryId: String,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        onDbOperation: (List<String>) -> Unit,
    ) {
        // Returns only streamId strings for the category, ordered by the sort option. No channel
        // rows or EPG data are loaded.
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            // The enum constant's name is compared as text in SQL. Each ORDER BY term applies only
            // when the name equals its literal: DEFAULT, RECENTLY_ADDED, AtoZ or ZtoA. For any
            // other name every CASE yields NULL, and the row order is left to SQLite.
            val sortName = sortOption.name
            // The sort option's name picks which ORDER BY branch applies
            val query = RoomSQLiteQuery.acquire(
                "SELECT streamId FROM LiveChannelModel WHERE connectionId = ? AND categoryId = ? ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
                6
            )
            query.bindLong(1, connectionId)
            if (categoryId == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, categoryId)
            }
            // The same sort name fills placeholders 3 to 6, one for each CASE. With "AtoZ", terms
            // 1, 2 and 4 are NULL for every row, so only name ASC decides the order.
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
            val cancellationSignal = createCancellationSignal()
            val streamIds = CoroutinesRoom.execute(
                liveChannelDao.__db,
                false,
                cancellationSignal,
                StringListLoader(liveChannelDao, query)
            )
            // The list may be empty when the category has no channels for this connection, and it
            // is passed on as it is.
            launchOnMain { onDbOperation(streamIds) }
        }
    }

    /**
     * Filters on categoryName, not categoryId, so the given text must equal the stored name
     * exactly. Channels whose epgChannelId is the text 'null' or empty are excluded. An SQL NULL
     * is excluded as well, because comparing NULL with != is never true.
     */
    fun getEPGChannelsByCategory(
        categoryName: String,
        onDbOperation: (List<LiveChannel>) -> Unit,
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Uses the same flag columns and the same bind layout as getChannelFromHistory for
            // slots 1–8. Slot 9 is the category name.
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND epgChannelId != 'null' AND epgChannelId != '' AND categoryName = ?",
                9
            )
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
            val cancellationSignal = createCancellationSignal()
            val channels = CoroutinesRoom.execute(
                liveChannelDao.__db,
                false,
                cancellationSignal,
                LiveChannelQuery3(liveChannelDao, query)
            )
            // The callable's result is cast to List<LiveChannel>. Any other result type would
            // throw inside the coroutine, and the callback would not run.
            launchOnMain { onDbOperation(channels as List<LiveChannel>) }
        }
    }

    /**
     * Deprecated at ERROR level. It always posts 0L.
     */
    @Deprecated("Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByCategoryCount}", level = DeprecationLevel.ERROR)
    fun getLiveTvByCategoryDateSortedCount( category_id: String, onDbOperation: (Long) -> Unit, ) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    /**
     * Unlike getChannelFromHistory, this posts null when nothing matches, so the callback always
     * runs once the read completes. isExcludeHidden is passed to the DAO, which decides how hidden
     * rows are filtered.
     */
    fun getLiveTvByStreamId( streamId: String, isExcludeHidden: Boolean = false , onDbOperation: (LiveChannel?) -> Unit, ) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao()
            val liveChannel = liveChannelDao.getChannelByStreamId(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                 streamId , isExcludeHidden ) as LiveChannel?
            launchOnMain { onDbOperation(liveChannel) }
        }
    }

    /**
     * @param limit: This limit will be used to filter the live channels
     * @param isExcludeHidden: This will be used for exclude hidden channel from list
     **/
    fun getEPGGroupByEpgChannelId(
        limit: Int = Int.MAX_VALUE,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {

        // Loads up to limit recent channels, then runs one EPG lookup per channel, one after
        // another, in this coroutine. With 40 channels that is 1 channel read plus 40 EPG reads
        // before the callback fires. The default Int.MAX_VALUE leaves the count up to the DAO
        // query.
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao()
            val channels = liveChannelDao.getRecentChannels(
                limit,
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                isExcludeHidden
            ) as List<LiveChannel>?

            if (channels.isNullOrEmpty()) {
                // An empty or null channel result is reported as an empty list, not null. The EPG
                // step is skipped.
                launchOnMain { onDbOperation(emptyList()) }
                return@launch
            }

            // The channel order from the DAO is kept. Each entry pairs the channel with whatever
            // getEpgByChannel returns for its epgChannelId under this connection.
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

    // Channel lookups that query the database in a coroutine and then pass the results
    // to a callback on the main thread.
    fun getLiveTvByStreamId(streamId: String, onDbOperation: (LiveChannel?) -> Unit) {
        // The launched job belongs to scope, not to the runBlocking coroutine. runBlocking
        // therefore returns once the launch is scheduled, without waiting for the read. A call
        // with only a streamId and a trailing callback resolves to this overload, because Kotlin
        // prefers the candidate that needs no default arguments.
        runBlocking {
            scope.launch {
                val dao = (psDatabase.liveChannelDao() as LiveChannelDao)
                // The exclude-hidden flag comes from excludeHiddenParentalControlCategory() rather
                // than from a parameter.
                val channel = dao.getChannelByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0, streamId, excludeHiddenParentalControlCategory()) as LiveChannel?
                launchOnMain {
                    onDbOperation(channel)
                }
            }
        }
    }
    @Throws(InterruptedException::class)
    fun getLiveTvByStreamIdScopeOff(streamId: String, isExcludeHidden: Boolean = false, onDbOperation: (LiveChannel?) -> Unit) {
        runBlocking {
            val dao = (psDatabase.liveChannelDao() as LiveChannelDao)
            val channel = dao.getChannelByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0, streamId, isExcludeHidden) as LiveChannel?
            launchOnMain {
                onDbOperation(channel)
            }
        }
    }
    /**
     * Picks up to limit channels of this connection in random order, with the same profile flag
     * columns as the other joined queries. Each call can return a different set and order.
     */
    fun getRandom(limit: Int, isCatchup: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit) {
        scope.launch {
            val dao = (psDatabase.liveChannelDao() as LiveChannelDao)
            val uid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // Random channels of this connection, with the user's favourite/lock/hidden/archive flags;
            // a locked or hidden category marks its channels as locked or hidden.
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) ORDER BY RANDOM() LIMIT ?",
                10
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, uid)
            query.bindLong(3, uid)
            query.bindLong(4, profileUid)
            query.bindLong(5, uid)
            query.bindLong(6, uid)
            query.bindLong(7, profileUid)
            query.bindLong(8, uid)
            // Slot 9 selects the archive filter. With isCatchup true (1), only rows with tvArchive
            // '1' pass. With false (0), rows with tvArchive '1' or '0' pass, so a NULL or any
            // other tvArchive value is excluded in both cases.
            query.bindLong(9, if (isCatchup) 1L else 0L)
            // The Int limit is widened to Long for binding. In SQLite a negative LIMIT means no
            // upper bound.
            query.bindLong(10, limit.toLong())
            val signal = createCancellationSignal()
            // The list from CompactLiveChannelListCallable is posted as it is, including when it
            // is empty.
            CoroutinesRoom.execute(dao.__db, false, signal, CompactLiveChannelListCallable(dao, query)).let { list ->
                launchOnMain {
                    onDbOperation(list)
                }
            }
        }
    }
    /**
     * The DAO applies the catchup, hidden and limit rules first. The name search is then done in
     * memory on that list, so the search only sees the first limit channels.
     */
    fun getRecentlyAdded(limit: Int, searchText: String?, isCatchup: Boolean = false, isExcludeHidden: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit) {
        scope.launch {
            ((psDatabase.liveChannelDao() as LiveChannelDao).getRecentArchivedChannels(connectionModel.uid, userProfileModel?.uid ?: 0, isCatchup, isExcludeHidden, limit) as List<LiveChannel>).let {
                // A null searchText keeps the whole list. Otherwise names are matched
                // case-insensitively as substrings, and channels with a null name are dropped. For
                // example, limit 20 with "news" returns only those of the 20 whose names contain
                // "News", "NEWS" or the like, possibly fewer than 20.
                val filtered = searchText?.let{ t-> it.filter { ft -> ft.name?.contains(t, ignoreCase = true) == true} } ?: it
                launchOnMain {
                    onDbOperation(filtered)
                }
            }
        }
    }

    /*
     ***************************************************** EPG  ************************************************************************/
    fun getRecentlyAddedEPG(
        limit: Int = Int.MAX_VALUE,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        // Returns the newest channels that have an EPG id, each paired with its EPG rows. Channels
        // are dropped when their name matches any of the LIKE patterns in the SQL.
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Newest channels that have an EPG id, with the profile's favourite, lock, hide and archive flags
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                10
            )
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            // With isExcludeHidden true (1), only rows whose own u.hide is 0 or NULL pass, and a
            // NULL covers channels with no user-data row. With false, every row passes. The filter
            // reads the per-channel u.hide only, not the category-derived hidden column.
            query.bindLong(9, if (isExcludeHidden) 1L else 0L)
            // The default Int.MAX_VALUE is bound as a Long, which in practice leaves the list
            // unlimited.
            query.bindLong(10, limit.toLong())
            // The callable's result is cast to a nullable list, so a null result falls through to
            // the empty branch instead of throwing.
            val response = CoroutinesRoom.execute(
                dao.__db,
                false,
                createCancellationSignal(),
                LiveChannelFetcher(dao, query)
            ) as List<LiveChannel>?
            if (response.isNullOrEmpty().not()) {
                // Each channel costs one extra EPG query, run in sequence. A null or empty channel
                // result is reported as null rather than an empty list, so callers must handle
                // null.
                val listOfModel = response.map { model ->
                    LiveChannelWithEpgModel(
                        liveChannel = model,
                        epgModelDescription = psDatabase.epgDao().getEpgByChannel(connectionModel.uid, model.epgChannelId)
                    )
                }
                launchOnMain { onDbOperation(listOfModel) }
            } else launchOnMain { onDbOperation(null) }

        }
    }

    /**
     * Same output shape and null-on-empty rule as getRecentlyAddedEPG. The channel set comes from
     * the DAO's getRecentChannels instead of the inline SQL, so which rows and what order appear
     * depends on that DAO query.
     */
    fun getRecentlyAddedEPGDesc(
        limit: Int = Int.MAX_VALUE,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val response = dao.getRecentChannels(limit, connectionId, profileId, isExcludeHidden) as List<LiveChannel>?
            if (response.isNullOrEmpty().not()) {
                val listOfModel = response.map { model ->
                    LiveChannelWithEpgModel(
                        liveChannel = model,
                        epgModelDescription = psDatabase.epgDao().getEpgByChannel(connectionModel.uid, model.epgChannelId)
                    )
                }
                launchOnMain { onDbOperation(listOfModel) }
            } else launchOnMain { onDbOperation(null) }

        }
    }

    @Throws(InterruptedException::class)
    fun getRecentlyAddedScopeOff(
        limit: Int = Int.MAX_VALUE,
        isCatchup: Boolean = false,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        // Blocks the calling thread for the DAO read. Unlike the other methods, the callback runs
        // directly on the calling thread inside runBlocking, not through launchOnMain. It receives
        // whatever the DAO returns, including null.
        runBlocking {
            val dao = psDatabase.liveChannelDao()
            onDbOperation(dao.getRecentChannels(limit, connectionModel.uid, userProfileModel?.uid ?: 0, isExcludeHidden) as List<LiveChannel>?)
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortCount}",
        level = DeprecationLevel.ERROR
    )
    /**
     * Deprecated at ERROR level. It always posts 0L.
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
    /**
     * Deprecated at ERROR level. It always posts 0L, whatever category_id is given.
     */
    fun getTotalCatchupChannelsForCategory(category_id: String, onDbOperation: (Long?) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    /**
     * Counts this connection's channels whose epgChannelId is neither the text 'null' nor empty.
     * SQL NULL ids are not counted either, because the != comparisons are not true for NULL.
     */
    fun getTotalEPGChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            // Number of channels of this connection that have an EPG id
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND epgChannelId != 'null' AND epgChannelId != ''",
                1
            )
            query.bindLong(1, connectionId)
            val response = CoroutinesRoom.execute(
                dao.__db,
                false,
                createCancellationSignal(),
                FirstLongQueryCallable2(dao, query)
            )
            // COUNT(*) always yields one row, so the value posted is the count, 0 when nothing
            // matches.
            launchOnMain { onDbOperation(response) }
        }
    }

    // Runs the live TV database lookups on the given scope and hands the results
    // to the callbacks on the main thread.
    fun getTotalEPGFavouriteChannels(onDbOperation: (Long) -> Unit) {
        // Counts favourite channels with an EPG id for this profile and connection. The join is
        // written as LEFT JOIN, but the WHERE test u.favourite = 1 drops channels with no
        // user-data row, because their u.favourite is NULL.
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            // Counts the favourite channels of the profile that carry an EPG channel id
            val statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND u.favourite = 1 AND l.epgChannelId != 'null' AND l.epgChannelId != ''",
                3
            )
            statement.bindLong(1, localProfileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            val count = CoroutinesRoom.execute(
                liveChannelDao.__db,
                false,
                createCancellationSignal(),
                FirstLongQueryCall(liveChannelDao, statement)
            )

            // The callable's result is cast to Long before posting. A null there would throw
            // inside the coroutine, and the callback would not run.
            launchOnMain { onDbOperation(count as Long) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required",
        level = DeprecationLevel.ERROR
    )
    /**
     * Deprecated at ERROR level. It always posts 0L.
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
     * Deprecated at ERROR level. It always posts 0L.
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
     * Deprecated at ERROR level. It always posts 0L.
     */
    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }

    /**
     * Tests whether a category has at least one channel with an EPG id. The WHERE fixes a single
     * categoryId and the query groups by categoryId, so the list holds at most one row, a
     * representative channel. An empty list means no channel passed the filters.
     */
    fun isEpgCategory(
        categoryId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao() as LiveChannelDao
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            // Channels of the category that carry an EPG channel id, one row per category
            val statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY l.categoryId",
                10
            )
            statement.bindLong(1, localProfileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, localProfileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, localProfileId)
            statement.bindLong(8, connectionId)
            // Slot 9 is the category id. Slot 10 turns the exclude-hidden CASE on (1) or off (0),
            // as in getRecentlyAddedEPG.
            statement.bindString(9, categoryId)
            statement.bindLong(10, if (isExcludeHidden) 1L else 0L)
            val channel = CoroutinesRoom.execute(
                liveChannelDao.__db,
                false,
                createCancellationSignal(),
                LiveChannelListByIdCallable(liveChannelDao, statement)
            )
            // The list is posted unchanged. Callers check whether it is empty rather than reading
            // the channel itself.
            launchOnMain { onDbOperation(channel) }
        }
    }

    /**
     * Checks the favourite flag of one live-TV item for this connection and profile. It reads
     * UserDataManageModel through the VOD DAO's database handle. Rows are matched on connection,
     * profile, the LIVE_TV content type string and contentId.
     */
    fun isFavourite(
        contentId: String,
        onDbOperation: (Boolean) -> Unit
    ) {
        scope.launch {
            val userDataDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val contentType = PSContentType.LIVE_TV.type
            val statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            statement.bindLong(1, connectionId)
            statement.bindLong(2, localProfileId)
            if (contentType == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, contentType)
            }
            statement.bindString(4, contentId)
            // SELECT EXISTS yields one row holding 0 or 1, which the callable turns into the
            // Boolean posted after the cast below.
            val isFavourite = CoroutinesRoom.execute(
                userDataDao.database,
                false,
                createCancellationSignal(),
                ExistenceQuery(userDataDao, statement)
            )
            launchOnMain { onDbOperation(isFavourite as Boolean) }
        }
    }

    // Search & sort
    fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // searchQuery is wrapped as "%query%" for a LIKE match, so an empty query becomes "%%" and
        // matches every non-null value. LIKE wildcards typed by the user still act as wildcards:
        // "_" matches any single character.
        scope.launch {

            // The sort option is passed by enum name and the catchup flag as a Boolean. The DAO
            // query decides how both are applied, and the limit caps the rows returned.
            val recentMoviesFlow = psDatabase.liveChannelDao().getChannelsByNameLimited(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                isExcludeHidden,
                sortOption.name,
                isCatchup,
                limit
            ) as List<LiveChannel>

            launchOnMain { onDbOperation(recentMoviesFlow) }
        }
    }


    /** Searches and sorts channels with categories. */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit,
    ) {
        scope.launch {
            // Channels in one category, filtered by the LIKE pattern, hidden state and catchup
            // flag, sorted by the option's name. The DAO result is cast to List<LiveChannel>
            // before posting.
            val data = psDatabase.liveChannelDao().getArchivedChannelsByCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain { onDbOperation.invoke(data as List<LiveChannel>) }
        }
    }

    /** Gets a count of channels after a search. */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit,
    ) {
        scope.launch {
            // Counts the same channel set that searchAndSortByCategory lists, without sorting. The
            // count is cast to Long, so a null from the DAO would throw inside the coroutine.
            val data = psDatabase.liveChannelDao().countChannelsByCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                isExcludeHidden,
                isCatchup
            )
            launchOnMain { onDbOperation.invoke(data as Long) }
        }
    }

    /** Searches and sorts channels with their EPG data. */
    fun searchAndSortByCategoryEPG(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit,
    ) {
        scope.launch {
            // A null or empty channel list is reported as null here, while the favourite EPG
            // variants report an empty list. Callers of each method must handle its own case.
            val data = psDatabase.liveChannelDao().getChannelsByCategoryWithEpg(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            ) as List<LiveChannel>?
            if (data.isNullOrEmpty()) {
                launchOnMain { onDbOperation.invoke(null) }
                return@launch
            }
            // EPG lookups run on the database scope; only the callback goes to the main thread
            val result = data.map { channel ->
                val epg = psDatabase.epgDao()
                    .getEpgByChannel(connectionModel.uid, channel.epgChannelId)
                LiveChannelWithEpgModel(channel, epg)
            }
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    // Search-and-sort queries for live channels (with or without EPG data); results are delivered
    // on the main thread.
    // Members of the rest of the program used here:
    // PSDatabase.liveTvDao(): ChannelMarkerInterface
    // PSDatabase.epgDao(): DataMarker
    // LiveChannelDao.getChannelsByCategoryWithEpg(uid: Long, profileUid: Long, search: String, categoryId: String, sortName: String, isExcludeHidden: Boolean): List<LiveChannel>?
    // LiveChannelDao.getChannelsByCategoryEpg(uid: Long, profileUid: Long, search: String, categoryId: String, sortName: String, isExcludeHidden: Boolean): List<LiveChannel>?
    // LiveChannelDao.getChannelsByCategorySorted(uid: Long, profileUid: Long, search: String, categoryId: String, pageSize: Int, pageIndex: Int, isExcludeHidden: Boolean, sortName: String, isCatchup: Boolean): List<LiveChannel>
    // EpgDao.getEpgByChannel(uid: Long, epgChannelId: String): List<EpgModel>
    /**
     * Method Database Short by Online Category by Day Wise
     */
    fun searchAndSortByCategoryEPGDayWise(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // Reads through the same DAO method as searchAndSortByCategoryEPG and builds the same
            // pairs with a loop instead of map. The output and the null-on-empty rule are
            // identical.
            val channelListData = (psDatabase.liveChannelDao() as LiveChannelDao).getChannelsByCategoryWithEpg(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId, sortOption.name, isExcludeHidden
            ) as List<LiveChannel>?
            when {
                channelListData.isNullOrEmpty() -> {
                    launchOnMain { onDbOperation(null) }
                    return@launch
                }

                else -> {
                    val liveTvChannel = arrayListOf<LiveChannelWithEpgModel>()

                    // One EPG query per channel, in channel order. A category with 100 channels
                    // means 100 sequential EPG reads before the callback.
                    channelListData.forEach {
                        val epgList = psDatabase.epgDao().getEpgByChannel(
                            connectionModel.uid,
                            it.epgChannelId
                        )
                        liveTvChannel.add(LiveChannelWithEpgModel(it, epgList))
                    }

                    launchOnMain { onDbOperation(liveTvChannel) }
                }
            }
        }
    }

    fun searchAndSortByCategoryEPGDesc(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // Differs from searchAndSortByCategoryEPGDayWise only in using
            // getChannelsByCategoryEpg. The filter and order of that DAO query decide which
            // channels appear.
            val channelListData = (psDatabase.liveChannelDao() as LiveChannelDao).getChannelsByCategoryEpg(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId, sortOption.name, isExcludeHidden
            ) as List<LiveChannel>?
            when {
                channelListData.isNullOrEmpty() -> {
                    launchOnMain { onDbOperation(null) }
                    return@launch
                }

                else -> {
                    val liveTvChannel = arrayListOf<LiveChannelWithEpgModel>()

                    channelListData.forEach {
                        val epgList = psDatabase.epgDao().getEpgByChannel(
                            connectionModel.uid,
                            it.epgChannelId
                        )
                        liveTvChannel.add(LiveChannelWithEpgModel(it, epgList))
                    }

                    launchOnMain { onDbOperation(liveTvChannel) }
                }
            }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, isCatchup: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // pageSize and pageIndex are passed straight to the DAO, which turns them into the
            // page of rows. The search, hidden, sort and catchup arguments have the same meaning
            // as in searchAndSortByCategory.
            val channelListData =
                (psDatabase.liveChannelDao() as LiveChannelDao).getChannelsByCategoryFiltered(
                    connectionModel.uid, userProfileModel?.uid ?: 0,
                    "%$searchQuery%",
                    categoryId,
                    pageSize,
                    pageIndex,
                    isExcludeHidden, sortOption.name, isCatchup
                )
            launchOnMain { onDbOperation(channelListData as List<LiveChannel>) }
        }
    }

    // Reads live channels from the database in the background and passes the results
    // to a callback on the main thread.
    fun searchAndSortByFavorite(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // Favourite channels of this profile, filtered by the LIKE pattern, hidden state and
            // catchup flag. The cast to a non-null list means a null DAO result would throw inside
            // the coroutine.
            val liveData = (psDatabase.liveChannelDao() as LiveChannelDao).getFavouriteArchivedChannels(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                sortOption.name,
                isExcludeHidden,
                isCatchup
            ) as List<LiveChannel>
            launchOnMain { onDbOperation(liveData) }
        }
    }

    fun searchAndSortByFavoriteCount(
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Counts the favourite set of searchAndSortByFavorite without sorting, and posts it as
            // a Long.
            val liveData = (psDatabase.liveChannelDao() as LiveChannelDao).countFavouriteChannels(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                isExcludeHidden,
                isCatchup
            )
            launchOnMain { onDbOperation(liveData as Long) }
        }
    }

    fun searchAndSortByFavoriteEPG(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // A null or empty favourite list is reported as an empty list, never null. Otherwise
            // each favourite gets its own EPG lookup, in the DAO's order.
            val channels: List<LiveChannel>? = (psDatabase.liveChannelDao() as LiveChannelDao).getFavouriteChannelsSorted(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                sortOption.name,
                isExcludeHidden
            ) as List<LiveChannel>?
            if (channels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            val epgList = channels.map {
                val epgModel =
                    psDatabase.epgDao().getEpgByChannel(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                LiveChannelWithEpgModel(it, epgModel)
            }
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // Same flow and empty-list rule as searchAndSortByFavoriteEPG. The channels come from
            // getFavouriteChannelsByName, which decides the filtering and order.
            val channels: List<LiveChannel>? =
                (psDatabase.liveChannelDao() as LiveChannelDao).getFavouriteChannelsByName(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    "%${searchQuery}%",
                    sortOption.name,
                    isExcludeHidden
                ) as List<LiveChannel>?
            if (channels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            val epgList = channels.map {
                val epgModel =
                    psDatabase.epgDao().getEpgByChannel(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                LiveChannelWithEpgModel(it, epgModel)
            }
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

    // Search and sort functions: each runs its database query on the scope
    // and passes the result back on the main thread.
    @Deprecated(
        "Deprecated from v-2.0.0, Use From `getDb().category().searchSortLiveChannelCategory`",
        level = DeprecationLevel.ERROR
    )
    fun searchAndSortCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        // Deprecated at ERROR level. It always posts null.
        scope.launch {
            launchOnMain { onDbOperation(null) }
        }
    }

    fun searchAndSortCount(
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            // Counts the channels matching the LIKE pattern across all categories of this
            // connection. The result is cast to a nullable Long, so a null from the DAO is passed
            // on as null.
            val count = psDatabase.liveChannelDao().countArchivedChannelsByName(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                isExcludeHidden,
                isCatchup
            )
            launchOnMain { onDbOperation(count as Long?) }
        }
    }

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {

        scope.launch {
            // pageSize and pageIndex go straight to the DAO, which selects the page. The result is
            // cast to a nullable list and posted, null or empty included.
            val result = psDatabase.liveChannelDao().getChannelsPagedSorted(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain { onDbOperation(result as List<LiveChannel>?) }
        }
    }

    fun searchCategoryChannelEPGAllChannels(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // Loads every matching channel in the category, with no paging, then adds EPG rows for
            // each one. A null or empty result is reported as an empty list.
            val channels = psDatabase.liveChannelDao().getChannelsByCategorySorted(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            ) as List<LiveChannel>?
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(emptyList()) }
                return@launch
            }
            // Attach each channel's EPG entries
            val finalList = channels.map { channelModel ->
                val epgList = psDatabase.epgDao().getEpgByChannel(
                    connectionModel.uid, channelModel.epgChannelId
                )
                LiveChannelWithEpgModel(channelModel, epgList)
            }
            launchOnMain { onDbOperation(finalList) }
        }
    }
}
