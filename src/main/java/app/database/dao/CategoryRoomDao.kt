/*
 * Reads and writes category data through Room for the series, live-channel and VOD tables and for
 * CategoryModel, joining each category row with the per-profile favourite, lock, hide and archive
 * flags held in UserDataManageModel. Every read acquires a pooled RoomSQLiteQuery and binds its
 * positional arguments in the exact order the placeholders appear in the SQL text. It then hands
 * the query to a callable that CoroutinesRoom runs with a cancellation signal; isCategoryHidden is
 * the one blocking read. Writes go through CoroutinesRoom with inTransaction set, and
 * saveUserDataInTransaction wraps saveUserData in an outer Room transaction. A sortBy or sortType
 * string turns on one ORDER BY key at a time.
 */
package app.database.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.db.schema.ConnectionTypeConverter
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Room-backed CategoryRoomDao. The category queries combine a content table with per-profile flags
 * from UserDataManageModel.
 */
class CategoryRoomDao(database: PSDatabase) : QueryMarker2 {

    /**
     * Typed as RoomDatabase so the Room helpers (CoroutinesRoom, query, withTransaction,
     * compileStatement) can be called on it; it is the same object the helper fields below are
     * built with.
     */
    @JvmField
    val database: RoomDatabase = database

    /**
     * The helpers below are created once per DAO instance and share its database; this one is also
     * given the DAO itself.
     */
    @JvmField
    val upsertAdapter = CategoryModelInsertAdapter(this, database)

    @JvmField
    val insertAdapter = ClearCategoryModelQuery(database)

    @JvmField
    val updateAdapter = CategoryDeleteStatement(database)

    @JvmField
    val updateCatchupStatement = UpdateCatchupStatement(database)

    @JvmField
    val converter = ConnectionTypeConverter()

    override suspend fun saveUserDataInTransaction(categories: List<*>?) {
        // withTransaction opens a suspending Room transaction, so the inTransaction execute call
        // made inside saveUserData joins it instead of committing on its own, and a throw inside
        // rolls back the whole block.
        this.database.withTransaction {
            saveUserData(categories)
        }
    }

    override suspend fun saveUserData(categories: List<*>?) {
        // Null and empty input are treated alike and run a different callable from a non-empty
        // list; only the non-empty list is passed on, to CategoryPruner.
        if (categories == null || categories.isEmpty()) {
            CoroutinesRoom.execute(this.database, true, RecordingScheduleClearCallable(this))
            return
        }
        CoroutinesRoom.execute(this.database, true, CategoryPruner(this, categories))
    }

    override suspend fun querySeriesCategories(connectionId: Long, profileId: Long, group: String?, sortBy: String?, hiddenCategory: Boolean): Any {
        // Eighteen placeholders, bound below in text order: 1-2 for the per-category count
        // subquery, 3-5 and 6-8 for the lock and hidden EXISTS checks, 9 for the join's profile,
        // 10-11 for the outer WHERE, 12 for the hidden filter and 13-18 for the six ORDER BY
        // cases. GROUP BY categoryId collapses series rows to one per category. lock or hidden is
        // 1 when any flag row for that category, profile and connection has it set, even one whose
        // contentId differs from the categoryId.
        val sentence = RoomSQLiteQuery.acquire("SELECT s.*, (SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND categoryId = s.categoryId AND s.categoryName LIKE ?) AS channelCountPerGroup, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.categoryId = u.contentId AND s.categoryId = u.categoryId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.categoryName LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY s.categoryId ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.defaultCategoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.name END ASC, CASE WHEN (? == 'ZtoA') THEN s.name END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC", 18)
        sentence.bindLong(1, connectionId)
        // group is a LIKE pattern; a null binding makes every LIKE test NULL in SQLite, so no rows
        // come back. The count subquery's LIKE tests the outer row's s.categoryName, not the
        // counted rows.
        if (group == null) sentence.bindNull(2) else sentence.bindString(2, group)
        sentence.bindLong(3, profileId)
        sentence.bindLong(4, connectionId)
        sentence.bindLong(5, connectionId)
        sentence.bindLong(6, profileId)
        sentence.bindLong(7, connectionId)
        sentence.bindLong(8, connectionId)
        sentence.bindLong(9, profileId)
        sentence.bindLong(10, connectionId)
        if (group == null) sentence.bindNull(11) else sentence.bindString(11, group)
        // 1 keeps only categories whose joined flag row has hide = 0 or that have no flag row at
        // all; 0 also lets hide = 1 through. The test reads u.hide from the join, not the computed
        // hidden column.
        sentence.bindLong(12, if (hiddenCategory) 1L else 0L)
        // Each ORDER BY CASE is NULL unless sortBy equals its literal, so only one key is active:
        // for 'RATING' the first five CASEs are NULL on every row and s.rating DESC decides. A
        // null or unknown sortBy leaves every key NULL, and the row order is then unspecified.
        if (sortBy == null) sentence.bindNull(13) else sentence.bindString(13, sortBy)
        if (sortBy == null) sentence.bindNull(14) else sentence.bindString(14, sortBy)
        if (sortBy == null) sentence.bindNull(15) else sentence.bindString(15, sortBy)
        if (sortBy == null) sentence.bindNull(16) else sentence.bindString(16, sortBy)
        if (sortBy == null) sentence.bindNull(17) else sentence.bindString(17, sortBy)
        if (sortBy == null) sentence.bindNull(18) else sentence.bindString(18, sortBy)
        // The signal lets cancelling the calling coroutine cancel the running query; false means
        // this read opens no transaction.
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(this.database, false, signal, SeriesListCallable2(this, sentence))

    }

    override suspend fun queryLiveCategories(connectionId: Long, profileId: Long, categoryName: String?, sortType: String?, hiddenMode: Boolean, fallback: Boolean): Any {
        // Same shape as the series query plus a tvArchive filter, still eighteen placeholders: 1-3
        // for the count subquery, 4-6 and 7-9 for lock and hidden, 10 for the join, 11-13 for the
        // outer WHERE, 14 for the hidden filter and 15-18 for four sort keys. Here the count's
        // LIKE tests the counted channel's own categoryName. RECENTLY_ADDED orders by added, and
        // RELEASE_DATE or RATING match no CASE, which leaves the order unspecified.
        val sentence = RoomSQLiteQuery.acquire("SELECT l.*, (SELECT COUNT(*)  FROM LiveChannelModel WHERE connectionId = ? AND categoryId = l.categoryId AND categoryName LIKE ? AND (CASE WHEN (?) THEN tvArchive = '1' ELSE tvArchive = '1' OR tvArchive = '0' END)) AS channelCountPerGroup, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.categoryId = u.contentId AND l.categoryId = u.categoryId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.categoryName LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY l.categoryId ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.defaultCategoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC", 18)
        sentence.bindLong(1, connectionId)
        if (categoryName == null) sentence.bindNull(2) else sentence.bindString(2, categoryName)
        // true limits the count to tvArchive = '1'; false accepts '1' or '0', so a row holding any
        // other value or NULL is dropped either way.
        sentence.bindLong(3, if (fallback) 1L else 0L)
        sentence.bindLong(4, profileId)
        sentence.bindLong(5, connectionId)
        sentence.bindLong(6, connectionId)
        sentence.bindLong(7, profileId)
        sentence.bindLong(8, connectionId)
        sentence.bindLong(9, connectionId)
        sentence.bindLong(10, profileId)
        sentence.bindLong(11, connectionId)
        if (categoryName == null) sentence.bindNull(12) else sentence.bindString(12, categoryName)
        // Same flag as index 3, so the count and the listed categories use one archive filter.
        sentence.bindLong(13, if (fallback) 1L else 0L)
        sentence.bindLong(14, if (hiddenMode) 1L else 0L)
        if (sortType == null) sentence.bindNull(15) else sentence.bindString(15, sortType)
        if (sortType == null) sentence.bindNull(16) else sentence.bindString(16, sortType)
        if (sortType == null) sentence.bindNull(17) else sentence.bindString(17, sortType)
        if (sortType == null) sentence.bindNull(18) else sentence.bindString(18, sortType)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(this.database, false, signal, LiveChannelListQuery(this, sentence))
    }

    override suspend fun queryVodCategories(connectionId: Long, profileId: Long, group: String?, sortBy: String?, hiddenCategory: Boolean): Any {
        // Same placeholder layout and filters as querySeriesCategories; only the table and the
        // RECENTLY_ADDED key (added instead of lastModified) differ.
        val sentence = RoomSQLiteQuery.acquire("SELECT v.*, (SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND categoryId = v.categoryId AND v.categoryName LIKE ?) AS channelCountPerGroup, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.categoryId = u.contentId AND v.categoryId = u.categoryId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryName LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY v.categoryId ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.defaultCategoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC", 18)
        sentence.bindLong(1, connectionId)
        if (group == null) sentence.bindNull(2) else sentence.bindString(2, group)
        sentence.bindLong(3, profileId)
        sentence.bindLong(4, connectionId)
        sentence.bindLong(5, connectionId)
        sentence.bindLong(6, profileId)
        sentence.bindLong(7, connectionId)
        sentence.bindLong(8, connectionId)
        sentence.bindLong(9, profileId)
        sentence.bindLong(10, connectionId)
        if (group == null) sentence.bindNull(11) else sentence.bindString(11, group)
        sentence.bindLong(12, if (hiddenCategory) 1L else 0L)
        if (sortBy == null) sentence.bindNull(13) else sentence.bindString(13, sortBy)
        if (sortBy == null) sentence.bindNull(14) else sentence.bindString(14, sortBy)
        if (sortBy == null) sentence.bindNull(15) else sentence.bindString(15, sortBy)
        if (sortBy == null) sentence.bindNull(16) else sentence.bindString(16, sortBy)
        if (sortBy == null) sentence.bindNull(17) else sentence.bindString(17, sortBy)
        if (sortBy == null) sentence.bindNull(18) else sentence.bindString(18, sortBy)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(this.database, false, signal, VodQuery3(this, sentence))

    }

    override suspend fun queryCategoriesByStreamType(connectionId: Long, profileId: Long, streamType: PSStreamType, hiddenCategory: Boolean, sortBy: String?, hasTvCatchup: Boolean): Any {
        // Reads CategoryModel directly with eight placeholders: 1 joins flags for the profile, 2-3
        // select connection and stream type, 4 is the catchup filter, 5 the hidden filter and 6-8
        // three sort keys. lock and hidden come only from the joined row, with no EXISTS check,
        // and no favourite column is produced. Without GROUP BY, a category matched by several
        // flag rows appears once per flag row.
        val sentence = RoomSQLiteQuery.acquire("SELECT c.*, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM CategoryModel AS c LEFT JOIN UserDataManageModel As u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId AND u.localProfileId = ? WHERE c.connectionId = ? AND c.streamType = ? AND (CASE WHEN (?) THEN c.isCatchupCategory = '1' ELSE c.isCatchupCategory = '1' OR c.isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN c.categoryIndex END, CASE WHEN (? == 'AtoZ') THEN c.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN c.categoryName END DESC", 8)
        sentence.bindLong(1, profileId)
        sentence.bindLong(2, connectionId)
        // Compared with c.streamType as the enum constant's name string, so matching depends on
        // the enum's declared names.
        val streamTypeName = streamType.name
        if (streamTypeName == null) sentence.bindNull(3) else sentence.bindString(3, streamTypeName)
        // true keeps only isCatchupCategory = '1'; false allows '1' or '0'.
        sentence.bindLong(4, if (hasTvCatchup) 1L else 0L)
        sentence.bindLong(5, if (hiddenCategory) 1L else 0L)
        if (sortBy == null) sentence.bindNull(6) else sentence.bindString(6, sortBy)
        if (sortBy == null) sentence.bindNull(7) else sentence.bindString(7, sortBy)
        if (sortBy == null) sentence.bindNull(8) else sentence.bindString(8, sortBy)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(this.database, false, signal, CategoryQuery(this, sentence))
    }

    override fun isCategoryHidden(connectionId: Long, profileId: Long, categoryId: String?): Boolean {
        // True only when the category exists and its joined flag row has hide = 1; a missing
        // category or a missing flag row both give false. Unlike the list queries, this ignores
        // flag rows whose contentId differs from the categoryId.
        val sentence = RoomSQLiteQuery.acquire("SELECT CASE WHEN u.hide = 1 THEN 1 ELSE 0 END AS hidden FROM CategoryModel AS c LEFT JOIN UserDataManageModel AS u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId AND u.localProfileId = ? WHERE c.connectionId = ? AND c.categoryId = ? LIMIT 1", 3)
        sentence.bindLong(1, profileId)
        sentence.bindLong(2, connectionId)
        if (categoryId == null) sentence.bindNull(3) else sentence.bindString(3, categoryId)
        // This read blocks; Room's check rejects a call from a thread held by a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction()
        val cursor = query(this.database, sentence, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
        } finally {
            // The cursor is closed and the pooled query released even if reading throws; the query
            // must not be used after release.
            cursor.close()
            sentence.release()
        }
    }

    /**
     * Deletes every category of one connection, of all stream types.
     */
    override suspend fun deleteAll(connectionId: Long) {
        // Runs in its own write transaction; the statement is compiled on each call and closed in
        // finally even if the delete throws.
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            val statement = database.compileStatement("DELETE FROM CategoryModel WHERE connectionId = ?")
            try {
                statement.bindLong(1, connectionId)
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
            // The callable's result is unused; Unit only gives it a type.
            Unit
        })
    }
}
