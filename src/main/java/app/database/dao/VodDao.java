/*
 * Reads and writes VOD rows for one connection and one local profile through Room. Every list
 * query selects the VodModel columns and adds favourite, lock, hidden and archive flags taken from
 * UserDataManageModel; a category-wide row there can force lock or hidden to 1 for every title in
 * that category. Each query method builds a RoomSQLiteQuery, binds its placeholders strictly in
 * the order they appear in the SQL, and passes it with a cancellation signal and a callable to
 * CoroutinesRoom.execute. Write methods run their callables through the same executor inside a
 * transaction, and replaceVods wraps clearAndInsertVods in one withTransaction block.
 */
package app.database.dao;

import kotlin.Unit;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.coroutines.Continuation;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method is a coroutine entry point called from Java. It returns either the result or
 * the COROUTINE_SUSPENDED marker, and the value reaches the Continuation passed as the last
 * argument.
 */
public final class VodDao implements EpgDaoContract {
    /**
     * The database that every query and transaction in this class runs against; the constructor
     * stores the PSDatabase it receives.
     */
    public final RoomDatabase database;
    public final VodYearUpdateStatement categoryInsertAdapter;
    public final VodModelInsertAdapter vodInsertAdapter;
    public final DeleteVodStatement vodUpdateAdapter;
    public final DeleteVodByConnectionStatement userDataInsertAdapter;
    public final VodTmdbLogoUpdateQuery userDataUpsertAdapter;

    /**
     * Builds each statement object from the same db, so they and all the queries below share one
     * database instance for the life of this DAO.
     */
    public VodDao(PSDatabase db) {
        this.database = db;
        this.categoryInsertAdapter = new VodYearUpdateStatement(db);
        this.vodInsertAdapter = new VodModelInsertAdapter(db);
        this.vodUpdateAdapter = new DeleteVodStatement(db);
        this.userDataInsertAdapter = new DeleteVodByConnectionStatement(db);
        this.userDataUpsertAdapter = new VodTmdbLogoUpdateQuery(db);
    }

    /**
     * Returns up to limit titles of the connection, newest first by the added column, with the
     * user flags for localProfileId. It is the only query here that drops titles whose name
     * contains any of the listed substrings. SQLite LIKE ignores case for ASCII letters, so a name
     * such as "ADULT Night" is excluded as well.
     */
    public Object getRecentVods(
        final int limit,
        final long connectionId,
        final long localProfileId,
        final boolean includeHidden,
        final Continuation<? super List<Vod>> result
    ) {
        // Placeholders in order: profile, connection, connection for the lock subquery; the same
        // three for the hidden subquery; profile for the join; connection for WHERE; the hide
        // flag; the limit. The join matches on connectionId and streamId = contentId. A title with
        // no user-data row still appears, with favourite, archive, lock and hidden all 0, unless
        // its category has a lock or hide row with a non-empty categoryId.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name NOT LIKE '%xxx%' AND v.name NOT LIKE '%xx%' AND v.name NOT LIKE '%adult%' AND v.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY v.added DESC LIMIT ?";
        // The second argument must equal the number of ? in sql, 10 here. Room sizes its binding
        // arrays from it, so an index above that count cannot be bound.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 10);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, connectionId);
        // The flag feeds CASE WHEN (?). A value of 1 keeps only rows whose own hide is 0 or NULL,
        // while 0 also lets rows with hide = 1 through. Only the title's own row is tested; a
        // category-level hide sets the hidden column but does not remove the title from the
        // result.
        statement.bindLong(9, includeHidden ? 1 : 0);
        // In SQLite a negative LIMIT means no limit, so passing -1 returns every matching title.
        statement.bindLong(10, limit);
        // The signal is handed to the executor so that cancelling the calling coroutine can abort
        // the running query.
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means the read is not wrapped in a transaction. The callable receives this DAO and
        // the bound statement and produces the List<Vod> delivered to result.
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodListCallable(this, statement), result);
    }

    /**
     * Pages through titles whose name matches query, filtered either by category or by genre and
     * sorted by orderBy. categoryId picks the filter: a non-empty value matches v.categoryId
     * exactly and ignores genre. An empty or null value falls through to v.genre LIKE genre,
     * because NULL != '' evaluates to NULL and CASE treats that as false.
     */
    public Object searchVodsByNameAndGenre(
        final long connectionId,
        final long localProfileId,
        final String categoryId,
        final int limit,
        final int offset,
        final String query, final String genre,
        final boolean includeHidden,
        final String orderBy,
        final Continuation<? super List<Vod>> result
    ) {
        // Placeholders 9 to 12 are query, categoryId twice (once for the test and once for the
        // match) and genre; 13 is the hide flag; 14 to 19 repeat orderBy once per ORDER BY CASE;
        // 20 and 21 are limit and offset. Each ORDER BY CASE is NULL for every row unless orderBy
        // equals its keyword, so only the matching key orders the rows. For example, 'RATING'
        // leaves the first five keys NULL and sorts by rating descending. Any other string, or
        // null, leaves every key NULL, and the row order is then undefined.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (? != '') THEN v.categoryId = ? ELSE v.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ? OFFSET ?";
        // 21 matches the placeholder count of sql.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 21);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, connectionId);
        // query goes to LIKE as given, so the caller supplies the wildcards: "%star%" matches any
        // name containing star. A null query makes every LIKE test NULL and returns no rows.
        if (query == null) statement.bindNull(9); else statement.bindString(9, query);
        // The same categoryId fills both the non-empty test and the equality match, so the two
        // must be bound together.
        if (categoryId == null) statement.bindNull(10); else statement.bindString(10, categoryId);
        if (categoryId == null) statement.bindNull(11); else statement.bindString(11, categoryId);
        // When categoryId is non-empty this value is bound but never compared.
        if (genre == null) statement.bindNull(12); else statement.bindString(12, genre);
        // includeHidden is bound as the integer 1 or 0, which SQLite treats as true or false
        // inside CASE WHEN.
        statement.bindLong(13, includeHidden ? 1 : 0);
        // The same orderBy string is bound six times because each ? is a separate parameter, even
        // when several carry the same value.
        if (orderBy == null) statement.bindNull(14); else statement.bindString(14, orderBy);
        if (orderBy == null) statement.bindNull(15); else statement.bindString(15, orderBy);
        if (orderBy == null) statement.bindNull(16); else statement.bindString(16, orderBy);
        if (orderBy == null) statement.bindNull(17); else statement.bindString(17, orderBy);
        if (orderBy == null) statement.bindNull(18); else statement.bindString(18, orderBy);
        if (orderBy == null) statement.bindNull(19); else statement.bindString(19, orderBy);
        // LIMIT is bound before OFFSET. With limit 20 and offset 40 the query returns the 41st to
        // 60th matching rows in the chosen order.
        statement.bindLong(20, limit);
        statement.bindLong(21, offset);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodListCallable2(this, statement), result);
    }

    /**
     * Pages through titles of connection cid whose name matches query, with no category or genre
     * filter. Its placeholders follow the same order as searchVodsByNameAndGenre minus the three
     * category and genre values, which leaves 18.
     */
    public Object searchVodsByName(
        final long cid,
        final long localProfileId,
        final String query,
        final int limit,
        final int offset,
        final boolean includeHidden,
        final String orderBy,
        final Continuation<? super List<Vod>> result
    ) {
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ? OFFSET ?";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 18);
        // _argIndex is set before each bind. The values run plainly from 1 to 18 and must stay
        // aligned with the order of ? in sql.
        var _argIndex = 1;
        statement.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        statement.bindLong(_argIndex, cid);
        _argIndex = 3;
        statement.bindLong(_argIndex, cid);
        _argIndex = 4;
        statement.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        statement.bindLong(_argIndex, cid);
        _argIndex = 6;
        statement.bindLong(_argIndex, cid);
        _argIndex = 7;
        statement.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        statement.bindLong(_argIndex, cid);
        _argIndex = 9;
        // A null query binds NULL, so LIKE yields NULL and the page comes back empty.
        if (query == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, query);
        _argIndex = 10;
        statement.bindLong(_argIndex, includeHidden ? 1 : 0);
        _argIndex = 11;
        if (orderBy == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, orderBy);
        _argIndex = 12;
        if (orderBy == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, orderBy);
        _argIndex = 13;
        if (orderBy == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, orderBy);
        _argIndex = 14;
        if (orderBy == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, orderBy);
        _argIndex = 15;
        if (orderBy == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, orderBy);
        _argIndex = 16;
        if (orderBy == null) statement.bindNull(_argIndex); else statement.bindString(_argIndex, orderBy);
        _argIndex = 17;
        statement.bindLong(_argIndex, limit);
        _argIndex = 18;
        // Offset counts rows after ordering. Consecutive pages therefore line up without gaps or
        // repeats only when the chosen sort key has no ties.
        statement.bindLong(_argIndex, offset);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodSearchQuery(this, statement), result);
    }

    /**
     * Pages through one category's titles whose name matches query. Unlike the genre variant,
     * categoryId is compared directly. A null categoryId makes v.categoryId = NULL unknown and
     * returns nothing, and an empty string matches only titles stored with an empty category.
     */
    public Object getVodsByCategory(
        final long cid,
        final long localProfileId,
        final String categoryId,
        final String query,
        final int limit,
        final int offset,
        final boolean includeHidden,
        final String orderBy,
        final Continuation<? super List<Vod>> result
    ) {
        // Placeholder 9 is categoryId and 10 is query, which is their order in the SQL. Swapping
        // the two binds would filter the category by the search pattern.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ? OFFSET ?";
        // 19 placeholders: the eight profile and connection values, categoryId, query, the flag,
        // six orderBy copies, limit and offset.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 19);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, cid);
        statement.bindLong(6, cid);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, cid);
        if (categoryId == null) statement.bindNull(9); else statement.bindString(9, categoryId);
        if (query == null) statement.bindNull(10); else statement.bindString(10, query);
        statement.bindLong(11, includeHidden ? 1 : 0);
        if (orderBy == null) statement.bindNull(12); else statement.bindString(12, orderBy);
        if (orderBy == null) statement.bindNull(13); else statement.bindString(13, orderBy);
        if (orderBy == null) statement.bindNull(14); else statement.bindString(14, orderBy);
        if (orderBy == null) statement.bindNull(15); else statement.bindString(15, orderBy);
        if (orderBy == null) statement.bindNull(16); else statement.bindString(16, orderBy);
        if (orderBy == null) statement.bindNull(17); else statement.bindString(17, orderBy);
        statement.bindLong(18, limit);
        statement.bindLong(19, offset);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodListCallable3(this, statement), result);
    }

    /**
     * Counts the titles that getVodsByCategory can page through, using the same category, name and
     * own-hide filters but computing no flags. With 45 matches and pages of 20, a caller needs
     * three pages.
     */
    public Object countVodsByCategory(
        final long cid,
        final long localProfileId,
        final String categoryId, final String query,
        final boolean includeHidden, final Continuation<? super Long> continuation
    ) {
        // The join adds u.connectionId = ?. Since v.connectionId = u.connectionId and
        // v.connectionId = ? also hold, this restricts u to the same connection as the listing
        // queries do. The placeholders are profile, cid, cid, categoryId, query and the flag.
        final String sql = "SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 6);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        if (categoryId == null) statement.bindNull(4); else statement.bindString(4, categoryId);
        if (query == null) statement.bindNull(5); else statement.bindString(5, query);
        statement.bindLong(6, includeHidden ? 1 : 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        // The count reaches continuation as a Long.
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new FirstLongQuery7(this, statement), continuation);
    }

    /**
     * Applies the same filters and ordering as getVodsByCategory but has no LIMIT or OFFSET, so
     * every matching title of the category comes back at once.
     */
    public Object getCategoryVodsAll(
        final long cid,
        final long localProfileId,
        final String categoryId,
        final String query,
        final String orderBy,
        final boolean includeHidden,
        final Continuation<? super List<Vod>> continuation
    ) {
        // The SQL ends after the last ORDER BY key and has no paging clause. The whole match set
        // lands in one List, which leaves 17 placeholders.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC ";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 17);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, cid);
        statement.bindLong(6, cid);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, cid);
        if (categoryId == null) statement.bindNull(9); else statement.bindString(9, categoryId);
        if (query == null) statement.bindNull(10); else statement.bindString(10, query);
        statement.bindLong(11, includeHidden ? 1 : 0);
        if (orderBy == null) statement.bindNull(12); else statement.bindString(12, orderBy);
        if (orderBy == null) statement.bindNull(13); else statement.bindString(13, orderBy);
        if (orderBy == null) statement.bindNull(14); else statement.bindString(14, orderBy);
        if (orderBy == null) statement.bindNull(15); else statement.bindString(15, orderBy);
        if (orderBy == null) statement.bindNull(16); else statement.bindString(16, orderBy);
        if (orderBy == null) statement.bindNull(17); else statement.bindString(17, orderBy);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodListQuery(this, statement), continuation);
    }

    /**
     * Unpaged counterpart of searchVodsByNameAndGenre, with the same category-or-genre switch,
     * hide flag and ordering, returning every match.
     */
    public Object getVodsByGenre(
        final long cid,
        final long localProfileId,
        final String categoryId,
        final String searchQuery,
        final String genre,
        final boolean includeHidden,
        final String orderBy,
        final Continuation<? super List<Vod>> continuation
    ) {
        // Its WHERE clause matches that of searchVodsByNameAndGenre; only LIMIT and OFFSET are
        // missing, which leaves 19 placeholders.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (? != '') THEN v.categoryId = ? ELSE v.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC ";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 19);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, cid);
        statement.bindLong(6, cid);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, cid);
        // searchQuery is bound at 9, before categoryId, even though it follows categoryId in the
        // parameter list, because name LIKE comes first in the SQL.
        if (searchQuery == null) statement.bindNull(9); else statement.bindString(9, searchQuery);
        if (categoryId == null) statement.bindNull(10); else statement.bindString(10, categoryId);
        if (categoryId == null) statement.bindNull(11); else statement.bindString(11, categoryId);
        if (genre == null) statement.bindNull(12); else statement.bindString(12, genre);
        statement.bindLong(13, includeHidden ? 1 : 0);
        if (orderBy == null) statement.bindNull(14); else statement.bindString(14, orderBy);
        if (orderBy == null) statement.bindNull(15); else statement.bindString(15, orderBy);
        if (orderBy == null) statement.bindNull(16); else statement.bindString(16, orderBy);
        if (orderBy == null) statement.bindNull(17); else statement.bindString(17, orderBy);
        if (orderBy == null) statement.bindNull(18); else statement.bindString(18, orderBy);
        if (orderBy == null) statement.bindNull(19); else statement.bindString(19, orderBy);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodLoadCallable(this, statement), continuation);
    }

    /**
     * Counts rows under the category-or-genre filter used by the genre queries. With categoryId ""
     * and genre "%Drama%", it counts every title of cid whose genre contains Drama and whose name
     * matches query. With categoryId "12" it counts that category and ignores genre.
     */
    public Object countVodsByGenre(
        final long cid,
        final long localProfileId,
        final String categoryId, final String query, final String genre,
        final boolean includeHidden,
        final Continuation<? super Long> continuation
    ) {
        // Placeholders: profile and cid for the join, cid for WHERE, query, categoryId twice,
        // genre and the flag, 8 in total.
        final String sql = "SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (? != '') THEN v.categoryId = ? ELSE v.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 8);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        if (query == null) statement.bindNull(4); else statement.bindString(4, query);
        if (categoryId == null) statement.bindNull(5); else statement.bindString(5, categoryId);
        if (categoryId == null) statement.bindNull(6); else statement.bindString(6, categoryId);
        if (genre == null) statement.bindNull(7); else statement.bindString(7, genre);
        statement.bindLong(8, includeHidden ? 1 : 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new LongQueryCallable(this, statement), continuation);
    }

    /**
     * Looks up a title by its stream id within connection cid, carrying the same flags as the list
     * queries. If includeHidden is true and the title's own hide is 1, the row is filtered out and
     * the lookup finds nothing.
     */
    public Object getVodByStreamId(
        final long cid,
        final long localProfileId,
        final String streamId,
        final boolean includeHidden,
        final Continuation<? super Vod> result
    ) {
        // Placeholders 1 to 8 follow the list queries, then come streamId and the hide flag; there
        // is no ORDER BY or LIMIT.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.streamId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 10);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, cid);
        statement.bindLong(6, cid);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, cid);
        if (streamId == null) statement.bindNull(9); else statement.bindString(9, streamId);
        statement.bindLong(10, includeHidden ? 1 : 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodFirstCallable(this, statement), result);
    }

    /**
     * Name search with sorting and a row cap but no offset. The placeholders match
     * searchVodsByName up to orderBy, and limit is the 17th.
     */
    public Object searchVodsWithLimit(
        final long cid,
        final long localProfileId,
        final String query,
        final boolean includeHidden,
        final String orderBy,
        final int limit,
        final Continuation<? super List<Vod>> result
    ) {
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ?";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 17);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        statement.bindLong(3, cid);
        statement.bindLong(4, localProfileId);
        statement.bindLong(5, cid);
        statement.bindLong(6, cid);
        statement.bindLong(7, localProfileId);
        statement.bindLong(8, cid);
        if (query == null) statement.bindNull(9); else statement.bindString(9, query);
        statement.bindLong(10, includeHidden ? 1 : 0);
        if (orderBy == null) statement.bindNull(11); else statement.bindString(11, orderBy);
        if (orderBy == null) statement.bindNull(12); else statement.bindString(12, orderBy);
        if (orderBy == null) statement.bindNull(13); else statement.bindString(13, orderBy);
        if (orderBy == null) statement.bindNull(14); else statement.bindString(14, orderBy);
        if (orderBy == null) statement.bindNull(15); else statement.bindString(15, orderBy);
        if (orderBy == null) statement.bindNull(16); else statement.bindString(16, orderBy);
        // Placeholder 17 caps the rows. With no OFFSET, results always start at the first row of
        // the chosen order.
        statement.bindLong(17, limit);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodListAltCallable(this, statement), result);
    }

    /**
     * Runs InsertItemsCallable with the list inside a transaction, which is what the true flag
     * requests. No cancellation signal is passed here.
     */
    public Object insertVods(
        final ArrayList vods,
        final Continuation continuation
    ) {
        return androidx.room.CoroutinesRoom.execute(
            database,
            true,
            new InsertItemsCallable(this, vods),
            continuation
        );
    }

    /**
     * Because either branch of clearAndInsertVods runs inside this block, an exception rolls back
     * whatever part of that work has already run.
     */
    public Object replaceVods(
        final List vods,
        final Continuation continuation
    ) {
        // Runs clearAndInsertVods inside a single database transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(
            database,
            (continuation2) -> clearAndInsertVods(vods, continuation2),
            continuation
        );
    }

    /**
     * Returns every favourite title of the profile that matches query, without paging. The WHERE
     * test u.favourite = 1 needs a joined user-data row, so titles without one drop out even
     * though the join is LEFT.
     */
    public Object getFavouriteVods(
        final long cid,
        final long localProfileId,
        final String query,
        final String orderBy,
        final boolean includeHidden,
        final Continuation<? super List<Vod>> result
    ) {
        // The SQL has no LIMIT, so all favourites come back in one list.
        final String sql = "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND u.favourite = 1 AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 16);
        // Indexes 1 to 16 follow the order of ? in sql: eight profile and connection values, then
        // query, the hide flag and orderBy six times.
        final int _argIndex = 1;
        statement.bindLong(_argIndex, localProfileId);
        final int _argIndex2 = 2;
        statement.bindLong(_argIndex2, cid);
        final int _argIndex3 = 3;
        statement.bindLong(_argIndex3, cid);
        final int _argIndex4 = 4;
        statement.bindLong(_argIndex4, localProfileId);
        final int _argIndex5 = 5;
        statement.bindLong(_argIndex5, cid);
        final int _argIndex6 = 6;
        statement.bindLong(_argIndex6, cid);
        final int _argIndex7 = 7;
        statement.bindLong(_argIndex7, localProfileId);
        final int _argIndex8 = 8;
        statement.bindLong(_argIndex8, cid);
        final int _argIndex9 = 9;
        if (query == null) statement.bindNull(_argIndex9); else statement.bindString(_argIndex9, query);
        final int _argIndex10 = 10;
        // The flag is bound as 1L or 0L, the same encoding as the int form used by the other
        // methods.
        statement.bindLong(_argIndex10, includeHidden ? 1L : 0L);
        final int _argIndex11 = 11;
        if (orderBy == null) statement.bindNull(_argIndex11); else statement.bindString(_argIndex11, orderBy);
        final int _argIndex12 = 12;
        if (orderBy == null) statement.bindNull(_argIndex12); else statement.bindString(_argIndex12, orderBy);
        final int _argIndex13 = 13;
        if (orderBy == null) statement.bindNull(_argIndex13); else statement.bindString(_argIndex13, orderBy);
        final int _argIndex14 = 14;
        if (orderBy == null) statement.bindNull(_argIndex14); else statement.bindString(_argIndex14, orderBy);
        final int _argIndex15 = 15;
        if (orderBy == null) statement.bindNull(_argIndex15); else statement.bindString(_argIndex15, orderBy);
        final int _argIndex16 = 16;
        if (orderBy == null) statement.bindNull(_argIndex16); else statement.bindString(_argIndex16, orderBy);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new VodQuery(this, statement), result);
    }

    /**
     * Counts titles of cid whose name matches query under the hide flag. It uses the same join,
     * name and hide filters as searchVodsByName, so its count equals the rows that query can page
     * through.
     */
    public Object countSearchVods(
        final long cid,
        final long localProfileId,
        final String query,
        final boolean includeHidden,
        final Continuation<? super Long> continuation
    ) {
        // Only four placeholders: profile for the join, then cid, query and the hide flag.
        final String sql = "SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 4);
        statement.bindLong(1, localProfileId);
        statement.bindLong(2, cid);
        if (query == null) statement.bindNull(3); else statement.bindString(3, query);
        statement.bindLong(4, includeHidden ? 1 : 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new LongValueLoader(this, statement), continuation);
    }

    /**
     * Chooses between two write callables by list contents: a non-empty list runs
     * VodDeleteNotInCallable with it, and a null or empty list runs ClearTransaction. Each runs in
     * its own transaction. When called from replaceVods, that transaction nests inside the outer
     * withTransaction.
     */
    public Object clearAndInsertVods(
        final List vods,
        final Continuation continuation
    ) {
        Object result;
        // null and an empty list take the same branch, so either one reaches ClearTransaction
        // rather than the list callable.
        if (vods != null && !vods.isEmpty()) {
            result = androidx.room.CoroutinesRoom.execute(
                database,
                true,
                new VodDeleteNotInCallable(this, vods),
                continuation
            );
            // If execute suspended, the marker goes back unchanged so the caller suspends too.
            // Otherwise whatever the callable produced is replaced by Unit, since this method
            // reports only completion.
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = androidx.room.CoroutinesRoom.execute(
                database,
                true,
                new ClearTransaction(this),
                continuation
            );
            // Same handling as the non-empty branch: the suspension marker passes through, and any
            // direct result becomes Unit.
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        }
        // The returned value is either COROUTINE_SUSPENDED or Unit.INSTANCE.
        return result;
    }
}
