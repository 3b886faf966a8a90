/*
 * Reads live channels for one connection and one local profile from a Room database, joins each
 * channel with that profile's UserDataManageModel row, and replaces the stored channel list. Every
 * read follows the same steps. It builds an SQL string with positional placeholders, binds the
 * arguments into a pooled RoomSQLiteQuery in placeholder order, and passes the statement to a
 * callable that CoroutinesRoom.execute runs as a suspending call. The result is either the
 * callable's value or COROUTINE_SUSPENDED. The list queries share one projection: the channel
 * columns plus favourite, lock, hidden and archive, where lock and hidden are also raised by a
 * matching category-level row. The write path goes through withTransaction and then picks one of
 * two callables depending on whether the list is empty.
 */
package app.database.dao;

import kotlin.Unit;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.room.util.DBUtil;

/**
 * Room query implementation for live channels, joined with the per-profile user data
 * (favourite, lock, hidden, archive).
 */
public final class LiveChannelDao implements ChannelMarkerInterface {

    /**
     * The single database that every transaction and every CoroutinesRoom.execute call in this
     * class runs against.
     */
    public final RoomDatabase __db;

    public final LiveChannelDeleteAllQuery __deletionAdapterOfChannelModel;

    public final LiveChannelInserter __insertionAdapterOfChannelModel;

    public final ChannelsByConnectionDeleteQuery __preparedStmtOfDeleteChannelsByPlaylist;

    /**
     * Builds the three statement helpers over the same PSDatabase that is stored in __db, so the
     * helpers and the queries below work on one database.
     */
    public LiveChannelDao(PSDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfChannelModel = new LiveChannelDeleteAllQuery(__db);
        this.__insertionAdapterOfChannelModel = new LiveChannelInserter(__db);
        this.__preparedStmtOfDeleteChannelsByPlaylist = new ChannelsByConnectionDeleteQuery(__db);
    }

    // -------------------------------------------------------------------------
    // Mutations
    // -------------------------------------------------------------------------

    @Override
    public Object replaceChannelsInTransaction(final List channels,
            Continuation $completion) {
        // withTransaction opens a Room transaction and suspends until the lambda's work completes.
        // The replacement therefore runs as one unit, and an exception inside it rolls the
        // transaction back instead of leaving the table half replaced.
        return RoomDatabaseKt.withTransaction(__db, __cont -> LiveChannelDao.this.replaceChannelsInTransactionInternal(channels, __cont), $completion);
    }

    /**
     * A null or empty list runs the clearing callable, any other list the saving one;
     * the result is Unit unless the call suspended.
     */
    public Object replaceChannelsInTransactionInternal(final List channels,
            final Continuation $completion) {
        // Holds Unit.INSTANCE once the write has finished, or the suspension marker if the chosen
        // callable suspended.
        Object _result;
        // A null list is handled like an empty one, so InsertRecordsCallable never receives null.
        if (channels == null || channels.isEmpty()) {
            // The true argument asks CoroutinesRoom to run the callable inside a transaction. When
            // this method is reached through replaceChannelsInTransaction, a transaction is
            // already open, so the callable runs within that one.
            _result = CoroutinesRoom.execute(__db, true, new TransactionCallable(this), $completion);
            // COROUTINE_SUSPENDED must be returned as is so the caller's continuation can resume
            // later. Only a finished call is replaced by Unit.INSTANCE.
            if (_result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                _result = Unit.INSTANCE;
            }
        } else {
            // The channels are copied into a new ArrayList before the callable is built, so later
            // changes the caller makes to its own list do not reach the insert. For example, a
            // three-item list becomes a separate three-item ArrayList passed to
            // InsertRecordsCallable.
            _result = CoroutinesRoom.execute(__db, true, new InsertRecordsCallable(this, new ArrayList(channels)), $completion);
            if (_result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                _result = Unit.INSTANCE;
            }
        }
        // Callers must pass COROUTINE_SUSPENDED through unchanged so the coroutine machinery can
        // resume them. Any other value means the write has completed.
        return _result;
    }

    // -------------------------------------------------------------------------
    // Queries
    // -------------------------------------------------------------------------

    @Override
    public Object getChannelsPagedSorted(final long connectionId,
            final long localprofileId, final String search, final int limit, final int offset,
            final boolean hideAdult, final String sortType, final boolean showArchive,
            Continuation $completion) {
        // lock is 1 when any UserDataManageModel row for this profile and connection carries the
        // channel's categoryId (not NULL and not empty) with lock = 1. Otherwise lock is the
        // channel's own u.lock, or 0 when the LEFT JOIN found no user row. Example: a category row
        // with lock 1 and a channel row with lock 0 give lock 1; no category row and no channel
        // row give 0. hidden follows the same rule using hide. favourite and archive come only
        // from the channel's own row, with COALESCE turning a missing row into 0.
        final String _sql =
                ""
                        + "\n"
                        + "        SELECT l.*, \n"
                        + "               COALESCE(u.favourite, 0) AS favourite, \n"
                        + "               CASE \n"
                        + "                   WHEN EXISTS (\n"
                        + "                       SELECT 1 \n"
                        + "                       FROM UserDataManageModel AS um \n"
                        + "                       WHERE um.categoryId = l.categoryId \n"
                        + "                         AND um.localProfileId = ?\n"
                        + "                         AND um.connectionId = ?\n"
                        + "                         AND l.connectionId = ?\n"
                        + "                         AND um.categoryId IS NOT NULL \n"
                        + "                         AND um.categoryId <> ''\n"
                        + "                         AND um.lock = 1\n"
                        + "                   ) THEN 1\n"
                        + "                   ELSE COALESCE(u.lock, 0) \n"
                        + "               END AS lock, \n"
                        + "                CASE \n"
                        + "                   WHEN EXISTS (\n"
                        + "                       SELECT 1 \n"
                        + "                       FROM UserDataManageModel AS um \n"
                        + "                       WHERE um.categoryId = l.categoryId \n"
                        + "                         AND um.localProfileId = ?\n"
                        + "                         AND um.connectionId = ?\n"
                        + "                         AND l.connectionId = ?\n"
                        + "                         AND um.categoryId IS NOT NULL \n"
                        + "                         AND um.categoryId <> ''\n"
                        + "                         AND um.hide = 1\n"
                        + "                   ) THEN 1\n"
                        + "                   ELSE COALESCE(u.hide, 0) \n"
                        + "               END AS hidden, \n"
                        + "               COALESCE(u.archive, 0) AS archive \n"
                        + "        FROM LiveChannelModel AS l \n"
                        + "        LEFT JOIN UserDataManageModel AS u \n"
                        + "        ON l.connectionId = u.connectionId \n"
                        + "           AND l.streamId = u.contentId \n"
                        + "           AND u.localProfileId = ? \n"
                        + "        WHERE l.connectionId = ? \n"
                        + "          AND l.name LIKE ? \n"
                        + "          AND (\n"
                        + "              CASE \n"
                        + "                  WHEN (?) THEN l.tvArchive = '1' \n"
                        + "                  ELSE l.tvArchive = '1' OR l.tvArchive = '0' \n"
                        + "              END\n"
                        + "          ) \n"
                        + "          AND (\n"
                        + "              CASE \n"
                        + "                  WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) \n"
                        + "                  ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL \n"
                        + "              END\n"
                        + "          ) \n"
                        + "        ORDER BY \n"
                        + "        CASE WHEN (? == 'DEFAULT') THEN l.num END, \n"
                        + "        CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, \n"
                        + "        CASE WHEN (? == 'AtoZ') THEN l.name END ASC, \n"
                        + "        CASE WHEN (? == 'ZtoA') THEN l.name END DESC \n"
                        + "        LIMIT ? OFFSET ?\n"
                        + "        ";
        // Must equal the number of ? marks in _sql. acquire sizes the statement's bind slots from
        // this value, so binding past it fails, and a slot left unbound is sent as NULL.
        final int _argCount = 17;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Indices 1, 4 and 7 take the profile, and 2, 3, 5, 6 and 8 take the connection. This
        // follows the order of the ? marks: each EXISTS subquery asks for profile, connection,
        // connection, then the join asks for the profile and the WHERE clause for the connection.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localprofileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localprofileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localprofileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        // search is bound as the LIKE pattern exactly as given, so a substring match needs
        // wildcards from the caller. For example, '%news%' keeps any name containing news. A null
        // search binds NULL, and name LIKE NULL is never true, so the page comes back empty.
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        // With showArchive set to 1, only rows with tvArchive '1' are kept; with 0, rows with '1'
        // and '0' are both kept. In both cases a channel whose tvArchive is NULL or any other text
        // is dropped.
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 11;
        // hideAdult is bound to the u.hide test. At 1, a channel is kept only if its own user row
        // has hide 0 or it has no user row. At 0, hide values 0, 1 and NULL all pass.
        // Category-level hide is not checked here, so a channel in a hidden category can still be
        // returned with hidden = 1.
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 12;
        // The same sortType fills all four ORDER BY slots. Each CASE yields NULL unless its label
        // matches, and a term that is NULL for every row leaves the order unchanged, so only the
        // matching term sorts. Example: 'ZtoA' makes the first three terms NULL and sorts by name
        // descending. A null or unknown label makes all four terms NULL, and rows come back in
        // whatever order SQLite produces.
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        // LIMIT comes before OFFSET. With limit 50 and offset 100, the query skips the first 100
        // sorted rows and returns rows 101 to 150, or fewer near the end.
        _argIndex = 16;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 17;
        _stmt.bindLong(_argIndex, offset);
        // The signal lets Room cancel the running SQLite query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument makes this a plain read with no transaction around it.
        // LiveChannelListCallable receives the bound statement, and the value returned here is
        // either its result or COROUTINE_SUSPENDED.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelListCallable(this, _stmt), $completion);
    }

    /**
     * Returns one page of a single category, using the same projection, archive test, hide test
     * and four-label sort as getChannelsPagedSorted.
     */
    @Override
    public Object getChannelsByCategoryFiltered(final long connectionId,
            final long localprofileId, final String search, final String categoryId,
            final int limit, final int offset, final boolean hideAdult, final String sortType,
            final boolean showArchive,
            Continuation $completion) {
        // Compared with the unfiltered page query, the only addition is l.categoryId = ? directly
        // after the name pattern. That adds one placeholder at 10 and shifts every later index up
        // by one.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC LIMIT ? OFFSET ?";
        // 18 is the 17 placeholders of getChannelsPagedSorted plus the category.
        final int _argCount = 18;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localprofileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localprofileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localprofileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        // A null categoryId binds NULL, and categoryId = NULL is never true, so the page is empty.
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        _argIndex = 11;
        // Index 11 feeds the tvArchive CASE, and index 12 below feeds the u.hide CASE, matching
        // the order in which they appear in the WHERE clause.
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 12;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 13;
        // Slots 13 to 16 carry the sort label for DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA, in that
        // order.
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 16;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 17;
        // Index 17 is LIMIT and index 18 is OFFSET. For example, limit 20 with offset 40 returns
        // rows 41 to 60 of the category.
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 18;
        _stmt.bindLong(_argIndex, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelListCallable2 receives the statement with all 18 slots bound.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelListCallable2(this, _stmt), $completion);
    }

    /**
     * Returns a whole category in one result, with no LIMIT or OFFSET. It applies only the hide
     * test, with no tvArchive condition.
     */
    @Override
    public Object getChannelsByCategorySorted(final long connectionId,
            final long localProfileId, final String search, final String categoryId,
            final String sortType,
            final boolean hideAdult, Continuation $completion) {
        // With no tvArchive CASE in this SQL, channels are kept whatever their archive value is,
        // including NULL. The only flag placeholder is the hide CASE after the category.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // 15 placeholders: eight ids, the name pattern, the category, the hide flag and four sort
        // slots.
        final int _argCount = 15;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        _argIndex = 11;
        // Index 11 is the hide flag, because this SQL has no archive placeholder before it.
        final int _tmp = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 12;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelListQuery2 receives the bound statement for a read with no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelListQuery2(this, _stmt), $completion);
    }

    /**
     * Same category read as getChannelsByCategorySorted, limited to channels with a usable
     * epgChannelId.
     */
    @Override
    public Object getChannelsByCategoryEpg(final long connectionId,
            final long localProfileId, final String search, final String categoryId,
            final String sortType,
            final boolean hideAdult, Continuation $completion) {
        // epgChannelId must be neither the text 'null' nor empty. A NULL epgChannelId also fails
        // these != tests, because a comparison with NULL is never true, so those channels are
        // dropped as well. Both tests use literals, so they add no placeholders.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // The same 15 placeholders in the same order as getChannelsByCategorySorted.
        final int _argCount = 15;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        _argIndex = 11;
        // Index 11 is the hide flag. A value of 1 drops channels whose own user row has hide = 1.
        final int _tmp = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 12;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelLoader receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelLoader(this, _stmt), $completion);
    }

    /**
     * Same filters as getChannelsByCategoryEpg, but with six sort labels instead of four.
     */
    @Override
    public Object getChannelsByCategoryWithEpg(final long connectionId,
            final long localProfileId, final String search, final String categoryId,
            final String sortType,
            final boolean hideAdult, Continuation $completion) {
        // Order of the sort terms: DEFAULT sorts by num ascending, NEWEST_TO_OLDEST by num
        // ascending, OLDEST_TO_NEWEST by num descending, RECENTLY_ADDED by added descending, AtoZ
        // by name ascending and ZtoA by name descending. Example: 'OLDEST_TO_NEWEST' makes every
        // term NULL except the third, so the rows sort by num from highest to lowest.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END DESC, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // 17 is eleven leading values plus six sort slots. Removing a CASE from ORDER BY means
        // removing one of the bindings at 12 to 17 and lowering this count.
        final int _argCount = 17;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        _argIndex = 11;
        final int _tmp = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 12;
        // Slots 12 to 17 each receive the same sortType, one per ORDER BY CASE.
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 16;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 17;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelLoader2 receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelLoader2(this, _stmt), $completion);
    }

    /**
     * Returns the most recently added channels with no name pattern or sort label. recentLimit
     * comes first in the parameters but is bound last.
     */
    @Override
    public Object getRecentChannels(final int recentLimit, final long connectionId,
            final long localProfileId,
            final boolean hideAdult,
            Continuation $completion) {
        // A channel is excluded when its name contains any of the four literal fragments in the
        // NOT LIKE tests, when it has no usable epgChannelId, or, with the flag set, when its own
        // user row has hide = 1. The remaining channels sort by added, newest first.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?";
        // 10 placeholders: eight ids, the hide flag and the limit.
        final int _argCount = 10;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        // Index 9 is the hide flag, because this SQL has no search placeholder.
        final int _tmp = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 10;
        // recentLimit is the only LIMIT. With 20, the 20 most recently added matching channels are
        // returned.
        _stmt.bindLong(_argIndex, recentLimit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelLoader3(this, _stmt), $completion);
    }

    /**
     * Returns this profile's favourite channels across all categories that have a usable
     * epgChannelId, sorted by one of six labels.
     */
    @Override
    public Object getFavouriteChannelsSorted(final long connectionId,
            final long localProfileId, final String search, final String sortType,
            final boolean hideAdult, Continuation $completion) {
        // u.favourite = '1' sits in WHERE, not in ON. A channel with no user row has a NULL
        // u.favourite and fails the test, so despite the LEFT JOIN only channels this profile
        // marked as favourite are returned. The ORDER BY uses the same six labels and directions
        // as getChannelsByCategoryWithEpg.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END DESC, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // 16 placeholders: eight ids, the name pattern, the hide flag and six sort slots.
        final int _argCount = 16;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        final int _tmp = hideAdult ? 1 : 0;
        // Index 10 is the hide flag, followed by six copies of sortType at 11 to 16.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 11;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 12;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 16;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelQuery receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelQuery(this, _stmt), $completion);
    }

    /**
     * Same favourite and epgChannelId filters as getFavouriteChannelsSorted, sorted by only four
     * labels.
     */
    @Override
    public Object getFavouriteChannelsByName(final long connectionId,
            final long localProfileId, final String query, final String sortType,
            final boolean hideAdult, Continuation $completion) {
        // Only DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA have a CASE here. A NEWEST_TO_OLDEST or
        // OLDEST_TO_NEWEST label matches none of them, so the rows are left in SQLite's own order.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // 14 placeholders: eight ids, the name pattern, the hide flag and four sort slots.
        final int _argCount = 14;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        // query is the LIKE pattern at index 9. A null value binds NULL and matches no name.
        if (query == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, query);
        }
        _argIndex = 10;
        final int _tmp = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 11;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 12;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelQuery3 receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelQuery3(this, _stmt), $completion);
    }

    /**
     * Returns a whole category, applying the tvArchive and hide conditions and the four-label
     * sort, without paging.
     */
    @Override
    public Object getArchivedChannelsByCategory(final long connectionId,
            final long localProfileId, final String search, final String categoryId,
            final boolean hideAdult, final String sortType, final boolean showArchive,
            Continuation $completion) {
        // The filters and sort are those of getChannelsByCategoryFiltered, without the trailing
        // LIMIT and OFFSET.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // 16 placeholders. Indices 1 to 16 match getChannelsByCategoryFiltered: eight ids, the
        // pattern, the category, the archive flag, the hide flag and four sort slots.
        final int _argCount = 16;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        _argIndex = 11;
        // Index 11 is the archive flag and index 12 the hide flag, in WHERE-clause order.
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 12;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 16;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelQueryCall receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelQueryCall(this, _stmt), $completion);
    }

    /**
     * Looks up a channel by exact streamId within the connection, with the same projection as the
     * list queries.
     */
    @Override
    public Object getChannelByStreamId(final long connectionId, final long localProfileId,
            final String streamId, final boolean hideAdult,
            Continuation $completion) {
        // The SQL has no ORDER BY or LIMIT, so every row with this streamId in the connection goes
        // to the callable. With the flag set, a channel whose own user row has hide = 1 produces
        // no row.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        // 10 placeholders: eight ids, the streamId and the hide flag.
        final int _argCount = 10;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        // A null streamId binds NULL, which is equal to nothing, so no row matches.
        if (streamId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, streamId);
        }
        _argIndex = 10;
        final int _tmp = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelFirstCallable receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelFirstCallable(this, _stmt), $completion);
    }

    /**
     * Counts the rows that getArchivedChannelsByCategory would list for the same arguments.
     */
    @Override
    public Object countChannelsByCategory(final long connectionId, final long localProfileId,
            final String search, final String categoryId,
            final boolean hideAdult, final boolean showArchive,
            Continuation $completion) {
        // No projection subqueries, so only seven placeholders. In ON, u.localProfileId comes
        // before u.connectionId, so the profile is bound at 1 and the connection at 2. The extra
        // u.connectionId test only matches user rows already tied to l.connectionId, and the WHERE
        // conditions are those of getArchivedChannelsByCategory, so the count equals that list's
        // length.
        final String _sql =
                ""
                        + "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        // 7 placeholders: profile, connection, connection, pattern, category, archive flag and
        // hide flag.
        final int _argCount = 7;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 5;
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        _argIndex = 6;
        // Index 6 is the tvArchive flag and index 7 below is the hide flag.
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 7;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // FirstLongQuery3 receives the count statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FirstLongQuery3(this, _stmt), $completion);
    }

    /**
     * Counts favourite channels across all categories, applying the tvArchive and hide conditions.
     */
    @Override
    public Object countFavouriteChannels(final long connectionId, final long localProfileId,
            final String search, final boolean hideAdult, final boolean showArchive,
            Continuation $completion) {
        // As in the list queries, u.favourite = '1' in WHERE keeps only channels with a favourite
        // user row. This count applies the tvArchive condition and no epgChannelId test, whereas
        // getFavouriteChannelsSorted does the reverse, so the two can differ for the same profile.
        final String _sql =
                ""
                        + "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        // 6 placeholders: profile and connection from ON, the WHERE connection, the pattern, the
        // archive flag and the hide flag.
        final int _argCount = 6;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 5;
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 6;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // FirstLongQuery5 receives the count statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FirstLongQuery5(this, _stmt), $completion);
    }

    /**
     * Searches channels by name across all categories and returns only the first rows in sort
     * order.
     */
    @Override
    public Object getChannelsByNameLimited(final long connectionId, final long localProfileId,
            final String search, final boolean hideAdult, final String sortType,
            final boolean showArchive, final int limit,
            Continuation $completion) {
        // Same filters and four-label sort as getChannelsPagedSorted, but with a LIMIT and no
        // OFFSET, so it always starts from the first matching row.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC LIMIT ?";
        // 16 placeholders: eight ids, the pattern, the archive flag, the hide flag, four sort
        // slots and the limit.
        final int _argCount = 16;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 11;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 12;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 16;
        // Index 16 is the limit. With 30, at most the first 30 rows in the chosen order are
        // returned.
        _stmt.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelSnapshotCall receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelSnapshotCall(this, _stmt), $completion);
    }

    /**
     * Returns the newest channels, applying an archive condition in place of getRecentChannels'
     * epgChannelId tests.
     */
    @Override
    public Object getRecentArchivedChannels(final long connectionId, final long localProfileId,
            final boolean archivevale, final boolean hideAdult, final int limit,
            Continuation $completion) {
        // It uses the same four name-fragment exclusions and newest-first order by added as
        // getRecentChannels, but replaces the epgChannelId tests with the tvArchive CASE. There is
        // no search placeholder.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?";
        // 11 placeholders: eight ids, the archive flag, the hide flag and the limit.
        final int _argCount = 11;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        // archivevale fills the tvArchive slot at 9. At 1 only rows with tvArchive '1' remain; at
        // 0, rows with '1' and '0' remain.
        final int _tmp = archivevale ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 10;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 11;
        // Index 11 is the limit, applied after sorting by added, newest first.
        _stmt.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelSnapshotQuery receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelSnapshotQuery(this, _stmt), $completion);
    }

    /**
     * Counts the channels in a connection that match a name pattern, applying the archive and hide
     * conditions.
     */
    @Override
    public Object countArchivedChannelsByName(final long connectionId,
            final long localProfileId, final String search,
            final boolean hideAdult, final boolean showArchive,
            Continuation $completion) {
        // This ON clause lists u.connectionId = ? before u.localProfileId = ?, so index 1 takes
        // the connection and index 2 the profile. That is the reverse of the other two counts, and
        // swapping the two binds would compare u.connectionId with the profile id.
        final String _sql =
                ""
                        + "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND u.connectionId = ? AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        final int _argCount = 6;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Index 1 is the connection and index 2 below is the profile, following the ON-clause
        // order noted above.
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 5;
        // Index 5 is the tvArchive flag and index 6 below is the hide flag.
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 6;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // FirstLongQueryCall receives the count statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FirstLongQueryCall(this, _stmt), $completion);
    }

    /**
     * Returns favourite channels across all categories, applying the archive and hide conditions
     * and six sort labels.
     */
    @Override
    public Object getFavouriteArchivedChannels(final long connectionId,
            final long localProfileId, final String search, final String sortType,
            final boolean hideAdult, final boolean showArchive,
            Continuation $completion) {
        // Here NEWEST_TO_OLDEST sorts by num descending and OLDEST_TO_NEWEST by num ascending,
        // while DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA sort as in the other queries. Example:
        // 'NEWEST_TO_OLDEST' makes every term NULL except the second, so the highest num comes
        // first. There is no epgChannelId test, and only channels with a favourite user row pass.
        final String _sql =
                ""
                        + "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND u.favourite = '1' AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END DESC, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC";
        // 17 placeholders: eight ids, the pattern, the archive flag, the hide flag and six sort
        // slots.
        final int _argCount = 17;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (search == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, search);
        }
        _argIndex = 10;
        // Index 10 is the archive flag and index 11 below is the hide flag. Sort slots 12 to 17
        // follow.
        final int _tmp = showArchive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 11;
        final int _tmp_1 = hideAdult ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 12;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 13;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 14;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 15;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 16;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        _argIndex = 17;
        if (sortType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sortType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // LiveChannelListCall receives the bound statement for a read with no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LiveChannelListCall(this, _stmt), $completion);
    }
}
