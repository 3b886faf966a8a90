/*
 * Gives callers callback-style access to the series rows of one connection, seen through one
 * optional user profile. Most methods launch on the supplied scope, or block with runBlocking in
 * the two ScopeOff variants, then read or write through the series DAO and hand the result to
 * launchOnMain. The raw queries join SeriesModel with UserDataManageModel to attach per-profile
 * favourite, lock, hidden and archive flags. The other methods pass the connection id, the profile
 * id and LIKE patterns to DAO methods. All state is the four constructor values, read fresh on
 * each call, so calls need no particular order.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.BooleanQueryCall
import app.database.dao.DeleteByIdCallable
import app.database.dao.FirstLongCallable2
import app.database.dao.SeriesDao
import app.database.dao.SeriesListCallable
import app.database.dao.SeriesListQuery
import app.database.dao.SeriesLoadCallable
import app.database.dao.SeriesQuery
import app.database.dao.SeriesQuery5
import app.database.dao.SeriesRowsCallable
import app.database.dao.UpdateStringRangeCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every query is scoped by connectionModel.uid. When userProfileModel is null, profile id 0 is
 * used, so only UserDataManageModel rows stored with localProfileId 0 attach flags. The scope
 * decides the thread and lifetime of the asynchronous work.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?,
) {

    /* series */

    /**
     * Fetch series by name and release date
     * @param releaseDate is the release date and @param name is the series name
     */
        fun getSeriesByNameReleaseDate(name: String, releaseDate: String, onDbOperation: (Series?) -> Unit) {
        // The method returns at once, and the callback runs later through launchOnMain. If the
        // scope is cancelled first, the callback never runs.
        scope.launch {
            // The DAO is cast to SeriesDao to reach its db and the helper callables. Any other
            // type makes the cast throw inside the coroutine.
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            // A missing profile falls back to 0, matching rows saved under profile 0.
            val profileId = userProfileModel?.uid ?: 0L
            // Lock is 1 if a row for the series' category, profile and connection has lock = 1 and
            // a non-empty categoryId. Otherwise it is the series' own row value, or 0 without one.
            // Hidden follows the same rule with hide. Both names lose commas, dots, dashes and
            // colons before LIKE '%x%'. For example, stored "Mr. Robot" and argument "Mr Robot"
            // both become "Mr Robot" and match. An empty name matches every series with that
            // release date.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.releaseDate = ? AND REPLACE(REPLACE(REPLACE(REPLACE(s.name, ',', ''), '.', ''), '-', ''), ':', '') LIKE '%' || REPLACE(REPLACE(REPLACE(REPLACE(?, ',', ''), '.', ''), '-', ''), ':', '') || '%'",
                10
            )
            // The bind order follows the placeholders. Positions 1–3 belong to the lock subquery
            // (profile, connection, connection), 4–6 to the hidden subquery, 7 to the join
            // profile, 8 to the WHERE connection, then releaseDate and name. The count of 10 given
            // to acquire must equal the highest index.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            query.bindString(9, releaseDate)
            query.bindString(10, name)
            // The read runs outside a transaction and can be cancelled with the coroutine. The
            // cast to Series? lets the callback get null when no row matches.
            val series = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesLoadCallable(dao, query)) as Series?
            launchOnMain { onDbOperation(series) }
        }
    }

    /**
     * Fetch series by name, release date and plot
     * @param releaseDate is the release date and @param name is the series name and @param plot is series description
     */
        fun getSeriesByNameReleaseDateAndDes(
        name: String,
        releaseDate: String,
        plot: String,
        onDbOperation: (Series?) -> Unit
    ) {
        // This does the same work as getSeriesByNameReleaseDate with one more exact-match filter.
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The projection and name rule match the query above, plus an exact s.plot equality,
            // which brings the placeholder count to 11.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.releaseDate = ? AND s.plot = ? AND REPLACE(REPLACE(REPLACE(REPLACE(s.name, ',', ''), '.', ''), '-', ''), ':', '') LIKE '%' || REPLACE(REPLACE(REPLACE(REPLACE(?, ',', ''), '.', ''), '-', ''), ':', '') || '%'",
                11
            )
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            query.bindString(9, releaseDate)
            // Plot is bound at 10 and name at 11 because s.plot appears before the name LIKE in
            // the WHERE clause.
            query.bindString(10, plot)
            query.bindString(11, name)
            val series = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesQuery5(dao, query)) as Series?
            launchOnMain { onDbOperation(series) }
        }
    }

    /**
     * ERROR level stops any Kotlin call from compiling. The body ignores every argument and only
     * ever delivers an empty list.
     */
    @Deprecated(
        message = "Deprecated from v-2.0.0, Use From `getDb().category().searchAndSortSeriesCategory`",
        level = DeprecationLevel.ERROR
    )
        fun searchAndSortCategory(searchQuery: String = "", sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            launchOnMain { onDbOperation(emptyList()) }
        }
    }

    /**
     * Get all series whose name equals the given name
     */
        fun getSeriesListByName(name: String, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Unlike the release-date lookups, this filter is plain equality on s.name, with no
            // punctuation stripping and no substring match. It needs 9 placeholders.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name = ?",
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
            query.bindString(9, name)
            // All matching rows are returned. The list is empty when the name is absent.
            val data = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesListCallable(dao, query))
            launchOnMain { onDbOperation(data) }
        }
    }

    /**
     * Get the first series whose name equals the given name
     */
        fun getSeriesByName(name: String, onDbOperation: (Series?) -> Unit) {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // This is the same query as getSeriesListByName. It has no ORDER BY, so when several
            // series share the name, the query does not fix which one comes back.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name = ?",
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
            query.bindString(9, name)
            val series = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesQuery(dao, query)) as Series?
            launchOnMain { onDbOperation(series) }
        }
    }

    /**
     * Helper method to get series by series ID
     */
        /**
     * @param isExcludeHidden Set true if you want to exclude hidden contents
     */
        fun getSeriesBySeriesId(
        seriesId: String,
        isExcludeHidden:Boolean = false,
        onDbOperation: (Series?) -> Unit
    ) {
        scope.launch {
            // The profile id and isExcludeHidden are forwarded to the DAO's getSeriesById, which
            // chooses the row and applies the hidden rule.
            val series = (psDatabase.seriesDao() as SeriesDao).getSeriesById(connectionModel.uid, userProfileModel?.uid ?: 0L, seriesId,isExcludeHidden) as Series? // Use profile-aware query
            launchOnMain { onDbOperation(series) }
        }
    }

    /**
     * Blocking variant of [getSeriesBySeriesId]
     */
        fun getSeriesBySeriesIdScopeOff(
        seriesId: String,
        isExcludeHidden:Boolean = false,
        onDbOperation: (Series?) -> Unit
    ) {
        // runBlocking holds the calling thread until the DAO read finishes. Called on the main
        // thread, it stalls that thread for the length of the query. The result still goes out
        // through launchOnMain.
        runBlocking {
            val series = (psDatabase.seriesDao() as SeriesDao).getSeriesById(connectionModel.uid, userProfileModel?.uid ?: 0L, seriesId,isExcludeHidden) as Series? // Use profile-aware query
            launchOnMain { onDbOperation(series) }
        }
    }

    /**
     * Every series row of the current connection is removed inside a write transaction. There is
     * no callback, so callers cannot tell when the delete has finished.
     */
    fun deleteAllSeriesByConnectionId() {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            CoroutinesRoom.execute(dao.db, true, DeleteByIdCallable(dao, connectionId))
        }
    }

    /** Return `limit` random series for the connection. */
        fun getRandomSeries(limit:Int = 10, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // ORDER BY RANDOM() reshuffles on every call, and LIMIT caps the count. For example,
            // with the default limit of 10 and 4 stored series, all 4 come back in random order.
            // In SQLite a negative limit means no cap.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? ORDER BY RANDOM() LIMIT ?",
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
            // The Int limit is widened to Long because placeholders bind integers as Long.
            query.bindLong(9, limit.toLong())
            val data = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesListCallable(dao, query))
            launchOnMain { onDbOperation(data) }
        }
    }

    /** Return count of favorite series for current profile. */
        fun getFavoriteCount(isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Only rows with u.favourite = 1 pass, so series without a user row drop out and the
            // LEFT JOIN acts as an inner join. When the bound flag is 1, only hide = 0 or NULL
            // count. When it is 0, the CASE admits every row. For example, with 3 favourites and 1
            // of them hidden, the result is 2 or 3. Category-level hiding is not considered here.
            // The upper-case S alias still resolves because SQLite identifiers ignore case.
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON S.connectionId = u.connectionId AND u.connectionId = ? AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND u.favourite = 1 AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                4
            )
            query.bindLong(1, connectionId)
            query.bindLong(2, profileId)
            query.bindLong(3, connectionId)
            // The flag is bound as 1 or 0 because SQLite has no boolean type.
            query.bindLong(4, if (isExcludeHidden) 1L else 0L)
            // The helper returns the single COUNT(*) value. COUNT(*) gives 0 rather than no row
            // when nothing matches, which suits the non-null cast.
            val count = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), FirstLongCallable2(dao, query)) as Long
            launchOnMain { onDbOperation(count) }
        }
    }

    /**
     * Return `limit` random series of the given category for the connection.
     * @param limit How many series to return.
     * The random Series entities are passed to [onDbOperation].
     */
        fun getRandomSeriesByCategoryId(categoryId: String, limit:Int = 10, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // This is the random query of getRandomSeries with an exact s.categoryId filter added,
            // giving 10 placeholders.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.categoryId = ? ORDER BY RANDOM() LIMIT ?",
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
            // categoryId takes position 9 and the limit position 10, following their order in the
            // WHERE and LIMIT clauses.
            query.bindString(9, categoryId)
            query.bindLong(10, limit.toLong())
            // An unknown category gives an empty list, not null.
            val data = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesListQuery(dao, query)) as List<Series>
            launchOnMain { onDbOperation(data) }
        }
    }

    /**
     * Get recently added series
     * This method retrieves the most recently added series for the connection
     * @param limit is the number of series to retrieve
     * @param searchText is an optional search text to filter series by name
     */
        fun getRecentlyAdded(limit: Int = 50,searchText: String? = null,isExcludeHidden: Boolean = false, onDbOperation: (List<Series>?) -> Unit) {
        scope.launch {
            // The DAO applies the limit before any search filter. So with limit 50 and only 3 of
            // those 50 containing "star", the result has 3 rows, even if older matching series
            // exist.
            var data = (psDatabase.seriesDao() as SeriesDao).getRecentSeriesLimit(limit, connectionModel.uid, userProfileModel?.uid ?: 0L,isExcludeHidden) as List<Series>?
            // Apply search filter if search query is provided
            if (searchText != null) {
                // The name filter runs in memory and ignores case. A null name never passes. An
                // empty searchText keeps every non-null name. A null searchText skips filtering
                // entirely.
                data = data?.filter { sModel ->
                    sModel.name?.contains(searchText, ignoreCase = true) == true
                }
            }

            // The lambda captures a val copy of data, so it sees a fixed reference.
            val result = data
            launchOnMain { onDbOperation(result) }
        }
    }


    /**
     * This is the blocking counterpart of getRecentlyAdded. It has no search step, so rows come
     * back exactly as the DAO returns them.
     */
    fun getRecentlyAddedScopeOff(limit: Int = 50,isExcludeHidden: Boolean = false, onDbOperation: (List<Series>?) -> Unit) {
        runBlocking {
            val data = (psDatabase.seriesDao() as SeriesDao).getRecentSeriesLimit(limit, connectionModel.uid, userProfileModel?.uid ?: 0L, isExcludeHidden) as List<Series>?
            launchOnMain { onDbOperation(data) }
        }
    }

    /** Search series by name and optional sort/filter. */
        fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The search text is wrapped as "%text%", so the default empty text becomes "%%" and
            // matches every non-null name. The sort is passed as the enum constant's name string.
            // A limit of Int.MAX_VALUE leaves the list effectively uncapped.
            val list = (psDatabase.seriesDao() as SeriesDao).getSeriesPageLimited(connectionId, profileId, "%$searchQuery%", isExcludeHidden, sortOption.name, limit) as List<Series>
            launchOnMain { onDbOperation(list) }
        }
    }

    /** Return count of series matching search query. */
        fun searchAndSortCount(searchQuery: String = "", isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The name pattern is built the same way as in searchAndSort. No sort is passed
            // because order does not change a count.
            val count = (psDatabase.seriesDao() as SeriesDao).countSeriesByName(connectionId, profileId, "%$searchQuery%", isExcludeHidden) as Long
            launchOnMain { onDbOperation(count) }
        }
    }

    /**
     * Returns series matching a filter with optional sort.
     * Filter options (applied together in the query):
     *   - search text (name contains)
     *   - category / genre
     *   - isExcludeHidden
     */
        fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Both the search text and the genre are wrapped in '%' wildcards, so an empty genre
            // becomes "%%". The category id and the sort name are passed as given.
            val list = (psDatabase.seriesDao() as SeriesDao).getSeriesByCategory(connectionId, profileId, categoryId, "%$searchQuery%", "%$genre%", isExcludeHidden, sortOption.name) as List<Series>
            launchOnMain { onDbOperation(list) }
        }
    }

        /**
         * This counts what searchAndSortByCategory lists. It takes the same filter arguments but
         * no sort, and hands back the DAO's Long.
         */
        fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val count = (psDatabase.seriesDao() as SeriesDao).countSeriesByCategory(connectionId, profileId, categoryId, "%$searchQuery%", "%$genre%", isExcludeHidden) as Long
            launchOnMain { onDbOperation(count) }
        }
    }

        fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // pageSize and pageIndex go through unchanged. The DAO decides how they become an
            // offset, so callers must use the indexing it expects. Here the page values come
            // before the patterns.
            val list = (psDatabase.seriesDao() as SeriesDao).getFilteredSeriesPage(
                connectionId,
                profileId,
                categoryId,
                pageSize,
                pageIndex,
                "%$searchQuery%",
                "%$genre%",
                isExcludeHidden,
                sortOption.name) as List<Series>
            launchOnMain { onDbOperation(list) }
        }
    }

    /** Return paginated list via sort option. */
        fun searchAndSortPage(pageSize: Int, pageIndex: Int, searchQuery: String = "", sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Argument order differs from getFilteredSeriesPage: the name pattern comes before
            // pageSize and pageIndex, and then the hidden flag and sort name.
            val list = (psDatabase.seriesDao() as SeriesDao).getSeriesPageByName(connectionId, profileId, "%$searchQuery%",pageSize, pageIndex, isExcludeHidden, sortOption.name) as List<Series>
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * The logo, connection id and uid are passed to UpdateStringRangeCallable inside a write
     * transaction. The callback fires after the call returns and carries no success flag or row
     * count.
     */
    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit){
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            CoroutinesRoom.execute(dao.db, true, UpdateStringRangeCallable(dao, tmdbLogo, connectionId, uid))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Return one series per genre stored in the db for the current profile
     */
        fun getSeriesGenreGroup(isExcludeHidden: Boolean = false, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // GROUP BY genre yields one row per distinct genre, with all NULL genres forming a
            // single group. SQLite picks an arbitrary series from each group for the bare s.*
            // columns. The hide filter checks only the series' own user row, not category-level
            // hiding.
            val query = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY genre",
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
            // Position 9 is the isExcludeHidden switch read by the CASE in the WHERE clause.
            query.bindLong(9, if (isExcludeHidden) 1L else 0L)
            // The result may hold fewer rows than there are series, one per genre group.
            val list = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SeriesRowsCallable(dao, query)) as List<Series>
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * Return true when the current profile already stores favorite relation for the target item.
     */
        fun isFavourite(
        seriesId: String,
        onDbOperation: (Boolean) -> Unit
    ) {
        // This only tests for an existing favourite row and returns no Series data.
        scope.launch {
            val dao = psDatabase.seriesDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // If the SERIES content type has no type value, NULL is bound at position 3. Then
            // contentType = NULL is never true in SQL, so the result is always false.
            val type = PSContentType.SERIES.type
            // EXISTS yields 0 or 1, which BooleanQueryCall converts for the callback.
            val query = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            // The bind order follows the WHERE clause: connection, profile, content type, series
            // id.
            query.bindLong(1, connectionId)
            query.bindLong(2, profileId)
            if (type == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, type)
            }
            query.bindString(4, seriesId)
            val selected: Boolean = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), BooleanQueryCall(dao, query))
            launchOnMain { onDbOperation(selected) }
        }
    }

    /** Search favourite series by name with sort option. */
        fun searchAndSortByFavorite(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The name pattern is wrapped in '%' as in the other searches. Here the sort name
            // comes before the hidden flag, the reverse of the count and page methods.
            val list = (psDatabase.seriesDao() as SeriesDao).getFavouriteSeriesByName(connectionId, profileId, "%$searchQuery%", sortOption.name, isExcludeHidden) as List<Series>
            launchOnMain { onDbOperation(list) }
        }
    }

}
