/*
 * Runs a bound Room query on the SeriesDao's database and maps at most one row into a Series,
 * returning null when nothing matches. All 31 column indexes are resolved before the cursor moves.
 * Only the first row is read, and the cursor and statement are always released afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.concurrent.Callable;

public final class SeriesQuery5 implements Callable {
    public final SeriesDao dao;
    public final RoomSQLiteQuery statement;

    public SeriesQuery5(SeriesDao seriesDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = seriesDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Stays null when the cursor is empty; the finally block returns whatever value it ends up
        // holding.
        Series series;
        boolean z;
        boolean z2;
        boolean z3;
        // The cursor is not copied into memory first, and there is no cancellation signal.
        Cursor query = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            // Each lookup throws if the column is missing, so a mismatched projection fails before
            // any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "num");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "channelCountPerGroup");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "defaultCategoryIndex");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "streamType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "director");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "genre");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
            // The local i is another name for the plot column's index and is used in its place
            // when the plot text is read below.
            int i = columnIndexOrThrow11;
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "rating5based");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "youtubeTrailer");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "episodeRunTime");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "tmdbId");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "tmdbLogo");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "tmdbBackdrop");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "lock");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "archive");
            // Only the first row is mapped; if the query returns several rows, the others are
            // ignored.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                long j2 = query.getLong(columnIndexOrThrow2);
                long j3 = query.getLong(columnIndexOrThrow3);
                // channelCountPerGroup and defaultCategoryIndex are read as ints, and uid,
                // connectionId and num as longs, none of them checked for NULL.
                int i2 = query.getInt(columnIndexOrThrow4);
                int i3 = query.getInt(columnIndexOrThrow5);
                // Each text column from categoryId through tmdbBackdrop goes to Java null when the
                // column is SQL NULL, including rating, rating5based and year, which are read as
                // text.
                String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string3 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string4 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string5 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String string6 = query.isNull(i) ? null : query.getString(i);
                String string7 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string8 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string9 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                String string10 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String string11 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                String string12 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                String string13 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string14 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                String string15 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                String string16 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                String string17 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                String string18 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                String string19 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                String string20 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                String string21 = query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26);
                String string22 = query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                // favourite, lock and hidden become flags by comparing with zero: 0 gives false,
                // and any other value gives true.
                if (query.getInt(columnIndexOrThrow28) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (query.getInt(columnIndexOrThrow29) != 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (query.getInt(columnIndexOrThrow30) != 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                // The 34 arguments run in column order up to tmdbBackdrop, followed by favourite
                // and lock, then null, the archive flag, null, the hidden flag and null; the three
                // nulls fill constructor parameters that no column here supplies.
                series = new Series(j, j2, j3, i2, i3, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, z, z2, null, query.getInt(columnIndexOrThrow31) != 0, null, z3, null);
            } else {
                // An empty result gives null and not an exception, so callers have to check for
                // null.
                series = null;
            }
            return series;
        } finally {
            // The cursor is closed and the statement released even if mapping throws, so this
            // callable can run only once.
            query.close();
            this.statement.release();
        }
    }
}
