/*
 * Reads and writes series rows for one connection and one local profile through Room, pairing each
 * SeriesModel row with that profile's UserDataManageModel entry. Every read acquires a
 * RoomSQLiteQuery, binds its placeholders strictly in SQL order, and passes it with a cancellation
 * signal to CoroutinesRoom.execute, which runs a per-query callable and hands its result back to
 * the suspended caller. The list queries share one SELECT that derives favourite, lock, hidden and
 * archive flags. In that SELECT, lock and hidden also turn on when a matching category row is
 * marked, and the list queries differ only in their WHERE, ORDER BY and LIMIT parts. Writes go
 * through insertSeriesList, called directly or inside withTransaction, or through
 * replaceAllSeries, and each asks Room for a transaction.
 */
package app.database.dao;

import kotlin.Unit;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method takes a trailing Continuation and returns Object, either the finished result
 * or the coroutine-suspended marker, so the return value is only meaningful to Kotlin coroutine
 * callers.
 */
public final class SeriesDao implements ChannelDaoContract {
    /**
     * Shared by every query and write below; the constructor takes a PSDatabase, and the
     * assignment shows that it is a RoomDatabase.
     */
    public final RoomDatabase db;
    /**
     * Built once in the constructor from the same database instance the queries read, so a new DAO
     * needs no further setup before its methods are called.
     */
    public final SeriesModelInsertAdapter insertAdapter;
    public final SeriesTmdbLogoUpdate upsertAdapter;
    public final SeriesYearUpdateQuery updateAdapter;
    public final SeriesDeleteAllStatement clearStatement;
    public final DeleteSeriesStatement removeStatement;

    /**
     * All helpers are created eagerly from the one database argument; giving any of them a
     * different instance would split writes from the reads in this class.
     */
    public SeriesDao(PSDatabase database) {
        this.db = database;
        insertAdapter = new SeriesModelInsertAdapter(database);
        upsertAdapter = new SeriesTmdbLogoUpdate(database);
        updateAdapter = new SeriesYearUpdateQuery(database);
        clearStatement = new SeriesDeleteAllStatement(database);
        removeStatement = new DeleteSeriesStatement(database);
    }

    // Profile id fills the first profile placeholders (1, 4, 7); connection id the other id placeholders.
    public final Object getRecentSeriesLimit(int limit, long connectionId, long profileId, boolean hiddenCategories, Continuation $completion) {
        // The LEFT JOIN keeps series that have no user row, and COALESCE turns their missing flags
        // into 0. Lock and hidden can still be 1 through the EXISTS tests. For example, a series
        // in category '5' with no user row shows lock 1 if a row for the same profile and
        // connection has categoryId '5' and lock 1. Names containing any of the four listed
        // substrings are dropped with no caller input, and rows come newest lastModified first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name NOT LIKE '%xxx%' AND s.name NOT LIKE '%xx%' AND s.name NOT LIKE '%adult%' AND s.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY s.lastModified DESC LIMIT ?",
                10);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        // Booleans bind as 1 or 0. With 1, CASE keeps only rows whose own user row has hide 0 or
        // that have no user row. With 0, the ELSE branch admits hide 0, 1 or NULL. The test reads
        // u.hide only, so a series hidden only through its category passes here and comes back
        // with hidden = 1.
        statement.bindLong(9, (long) (hiddenCategories ? 1 : 0));
        // The int widens to long; SQLite treats a negative LIMIT as no upper bound, so -1 returns
        // every matching row and 0 returns none.
        statement.bindLong(10, limit);
        // Lets cancellation of the calling coroutine interrupt a running query; the false passed
        // next means the read is not wrapped in a transaction.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The statement is handed to the callable and nothing here releases it, so it must not be
        // bound or reused after this call.
        return CoroutinesRoom.execute(db, false, signal, new SeriesListCallable(this, statement), $completion);
    }

    /**
     * Returns one page of series filtered by name and either a category or, when none is given, a
     * genre pattern. It applies the hidden filter and one of six sort orders, and limit and offset
     * choose the page.
     */
    public final Object getFilteredSeriesPage(
            long connectionId,
            long profileId,
            String category,
            int limit,
            int offset,
            String query,
            String genre,
            boolean hiddenCategories,
            String sort,
            Continuation $completion
    ) {
        // There are 21 placeholders. Places 1-8 are the id slots shared with the other list
        // queries, 9 is the name pattern, 10-12 are the category/genre switch, 13 is the hidden
        // flag, 14-19 are the six sort keys, 20 is the limit and 21 is the offset. Editing the SQL
        // means renumbering every later bind and the count given to acquire.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name LIKE ? AND (CASE WHEN (? != '') THEN s.categoryId = ? ELSE s.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.name END ASC, CASE WHEN (? == 'ZtoA') THEN s.name END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC LIMIT ? OFFSET ?",
                21);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        // The query string feeds LIKE unchanged, so the caller supplies any % wildcards. For
        // example, "%war%" matches "Star Wars", since SQLite's LIKE ignores ASCII case. A null
        // binds NULL, LIKE NULL is never true, and the page comes back empty.
        if (query == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, query);
        }
        // Category is bound twice, once for the non-empty test and once for the comparison. "12"
        // keeps rows whose categoryId is '12'. An empty string makes the test false and switches
        // to the genre pattern. Null makes the test NULL, which CASE also treats as not true, so
        // it switches to genre as well.
        if (category == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, category);
        }
        if (category == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, category);
        }
        // Genre is only consulted when category is empty or null; a null genre then makes genre
        // LIKE NULL fail for every row.
        if (genre == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, genre);
        }
        statement.bindLong(13, (long) (hiddenCategories ? 1 : 0));
        // Each of the six ORDER BY keys is non-NULL only when sort equals its tag, so one key sets
        // the order while the others tie as NULL. "RATING" puts the highest rating first, and
        // "DEFAULT" sorts num ascending. A null or unknown tag leaves every key NULL, so the rows
        // arrive in whatever order SQLite yields. The same string is bound six times because each
        // key has its own placeholder.
        if (sort == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, sort);
        }
        if (sort == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, sort);
        }
        if (sort == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, sort);
        }
        if (sort == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, sort);
        }
        if (sort == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, sort);
        }
        if (sort == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, sort);
        }
        // Offset counts rows, not pages: the third page of 20 rows needs limit 20 and offset 40.
        statement.bindLong(20, limit);
        statement.bindLong(21, offset);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new SeriesListCallable3(this, statement), $completion);
    }

    /**
     * Works like getFilteredSeriesPage without the category/genre switch, so later placeholders
     * move up: name pattern 9, hidden flag 10, sort keys 11-16, limit 17 and offset 18.
     */
    public final Object getSeriesPageByName(
            long connectionId,
            long profileId,
            String query,
            int limit,
            int offset,
            boolean hiddenCategories,
            String sort,
            Continuation $completion
    ) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.name END ASC, CASE WHEN (? == 'ZtoA') THEN s.name END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC LIMIT ? OFFSET ?",
                18);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        if (query == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, query);
        }
        // This is the hidden flag at placeholder 10, not 13, because the category and genre slots
        // are absent from this SQL.
        statement.bindLong(10, (long) (hiddenCategories ? 1 : 0));
        if (sort == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sort);
        }
        if (sort == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sort);
        }
        if (sort == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, sort);
        }
        if (sort == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, sort);
        }
        if (sort == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, sort);
        }
        if (sort == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, sort);
        }
        statement.bindLong(17, limit);
        statement.bindLong(18, offset);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new SeriesListQuery(this, statement), $completion);
    }

    /**
     * The test u.favourite = 1 drops series with no user row, because their u columns are NULL, so
     * only series this profile marked come back. All of them are returned at once with no LIMIT.
     * Callers pass sort before hiddenCategories here, the reverse of the page methods.
     */
    public final Object getFavouriteSeriesByName(
            long connectionId,
            long profileId,
            String query,
            String sort,
            boolean hiddenCategories,
            Continuation $completion
    ) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND u.favourite = 1 AND s.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.name END ASC, CASE WHEN (? == 'ZtoA') THEN s.name END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC",
                16);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        if (query == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, query);
        }
        // Same hidden-flag rule as the other list queries, at placeholder 10; an empty name
        // pattern such as "%" with this flag false returns every favourite.
        statement.bindLong(10, (long) (hiddenCategories ? 1 : 0));
        if (sort == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sort);
        }
        if (sort == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sort);
        }
        if (sort == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, sort);
        }
        if (sort == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, sort);
        }
        if (sort == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, sort);
        }
        if (sort == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, sort);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new SeriesListQueryCall(this, statement), $completion);
    }

    /**
     * Counts matches using the same name, category/genre and hidden tests as getFilteredSeriesPage
     * and getSeriesByCategory, without the lock and hidden columns. The total can be set against
     * that method's paging: 45 matches with limit 20 gives pages at offsets 0, 20 and 40.
     */
    public final Object countSeriesByCategory(
            long connectionId,
            long profileId,
            String category,
            String query,
            String genre,
            boolean hiddenCategories,
            Continuation $completion
    ) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.connectionId = ? AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name LIKE ? AND (CASE WHEN (? != '') THEN s.categoryId = ? ELSE s.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                8);
        // Unlike the list queries, this join also pins u.connectionId to a bound value and binds
        // connection before profile. The order here is 1 connection, 2 profile, 3 connection, so
        // copying binds from another method would swap the ids.
        statement.bindLong(1, connectionId);
        statement.bindLong(2, profileId);
        statement.bindLong(3, connectionId);
        if (query == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, query);
        }
        // Same double binding as the list queries: a non-empty category filters by categoryId,
        // while an empty or null one falls through to the genre LIKE at placeholder 7.
        if (category == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, category);
        }
        if (category == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, category);
        }
        if (genre == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, genre);
        }
        statement.bindLong(8, (long) (hiddenCategories ? 1 : 0));
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new FirstLongCallable3(this, statement), $completion);
    }

    /**
     * Applies the same filter and sort as getFilteredSeriesPage but returns every match. Without
     * the LIMIT and OFFSET placeholders it has 19 instead of 21.
     */
    public final Object getSeriesByCategory(
            long connectionId,
            long profileId,
            String category,
            String query,
            String genre,
            boolean hiddenCategories,
            String sort,
            Continuation $completion
    ) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name LIKE ? AND (CASE WHEN (? != '') THEN s.categoryId = ? ELSE s.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.name END ASC, CASE WHEN (? == 'ZtoA') THEN s.name END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC",
                19);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        if (query == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, query);
        }
        if (category == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, category);
        }
        if (category == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, category);
        }
        if (genre == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, genre);
        }
        statement.bindLong(13, (long) (hiddenCategories ? 1 : 0));
        if (sort == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, sort);
        }
        if (sort == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, sort);
        }
        if (sort == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, sort);
        }
        if (sort == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, sort);
        }
        if (sort == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, sort);
        }
        if (sort == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, sort);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new SeriesLoadCallable(this, statement), $completion);
    }

    /**
     * Looks up one series by its string id within the connection. The hidden filter still applies,
     * so with hiddenCategories true a series whose own user row has hide = 1 is not found.
     */
    public final Object getSeriesById(
            long connectionId,
            long profileId,
            String seriesId,
            boolean hiddenCategories,
            Continuation $completion
    ) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.seriesId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                10);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        // A null id binds NULL, and s.seriesId = NULL is never true, so no row matches.
        if (seriesId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, seriesId);
        }
        statement.bindLong(10, (long) (hiddenCategories ? 1 : 0));
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new SeriesLoader(this, statement), $completion);
    }

    /**
     * Returns only the first page: the same name search, hidden filter and sort as
     * getSeriesPageByName, but with LIMIT and no OFFSET, so limit sits at placeholder 17.
     */
    public final Object getSeriesPageLimited(
            long connectionId,
            long profileId,
            String query,
            boolean hiddenCategories,
            String sort,
            int limit,
            Continuation $completion
    ) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT s.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.name END ASC, CASE WHEN (? == 'ZtoA') THEN s.name END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC LIMIT ?",
                17);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, connectionId);
        statement.bindLong(4, profileId);
        statement.bindLong(5, connectionId);
        statement.bindLong(6, connectionId);
        statement.bindLong(7, profileId);
        statement.bindLong(8, connectionId);
        if (query == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, query);
        }
        statement.bindLong(10, (long) (hiddenCategories ? 1 : 0));
        if (sort == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sort);
        }
        if (sort == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sort);
        }
        if (sort == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, sort);
        }
        if (sort == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, sort);
        }
        if (sort == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, sort);
        }
        if (sort == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, sort);
        }
        // A limit of 10 gives at most ten rows from the top of the chosen sort; with a null or
        // unknown sort, those ten follow SQLite's own order.
        statement.bindLong(17, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new SeriesLoader2(this, statement), $completion);
    }

    /**
     * Runs ListInsertTask over the list exactly as passed, inside a Room transaction (the true
     * argument). Unlike the reads, no cancellation signal is supplied.
     */
    public final Object replaceAllSeries(ArrayList seriesList, Continuation $completion) {
        return CoroutinesRoom.execute(this.db, true, new ListInsertTask(this, seriesList), $completion);
    }

    public final Object insertSeriesTransaction(List seriesList, Continuation $completion) {
        SeriesDao dao = this;
        // withTransaction opens one transaction and passes its own continuation into the lambda.
        // The execute calls inside insertSeriesList then run within it, so either delete path
        // commits or is rolled back on an exception as one unit.
        return RoomDatabaseKt.withTransaction(this.db, completion -> dao.insertSeriesList(seriesList, completion), $completion);
    }

    /**
     * Counts what getSeriesPageByName and getSeriesPageLimited can return for the same name
     * pattern and hidden flag. It has only four placeholders, bound profile first and then
     * connection, and no category or sort inputs.
     */
    public final Object countSeriesByName(long connectionId, long profileId, String query, boolean hiddenCategories, Continuation $completion) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                4);
        statement.bindLong(1, profileId);
        statement.bindLong(2, connectionId);
        if (query == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, query);
        }
        statement.bindLong(4, (long) (hiddenCategories ? 1 : 0));
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, signal, new FirstLongQuery2(this, statement), $completion);
    }

    // A null or empty list takes the delete-all path; otherwise the list-based delete runs.
    public final Object insertSeriesList(List seriesList, Continuation $completion) {
        // Each branch passes COROUTINE_SUSPENDED through untouched so the caller suspends. Any
        // completed result is replaced with Unit.INSTANCE, so callers never see what the
        // callable returned.
        if (seriesList == null || seriesList.isEmpty()) {
            // The true argument asks Room for a transaction; like the other write paths, no
            // cancellation signal is passed, and the callable is given only the DAO.
            Object it = CoroutinesRoom.execute(this.db, true, new SeriesDeleteCallable(this), $completion);
            return it == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? it : Unit.INSTANCE;
        }
        // The caller's list is passed to the callable unchanged, so a list that is changed after
        // this call but before the callable runs would be seen in its new state.
        Object it2 = CoroutinesRoom.execute(this.db, true, new SeriesDeleteNotInCallable(this, seriesList), $completion);
        return it2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? it2 : Unit.INSTANCE;
    }
}
