/*
 * Runs a prepared query on SeriesDao's database and builds a Series for every row, returning the
 * list. Thirty-one columns are matched by name: text columns map SQL NULL to null, and four
 * integer flag columns become booleans. The query object is released once the cursor closes, so
 * each instance answers only one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesQuery4 implements Callable {
    public final RoomSQLiteQuery dityMole;
    public final SeriesDao seriesDao;

    public SeriesQuery4(SeriesDao this$0, RoomSQLiteQuery roomSQLiteQuery) {
        this.seriesDao = this$0;
        this.dityMole = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SeriesDao seriesDao = this.seriesDao;
        // The cursor is read directly, with no in-memory copy and no cancellation signal.
        Cursor cursorQueryDb = DBUtil.query(seriesDao.db, this.dityMole, false, null);
        try {
            // Every column is required. If the SELECT omits any of the 31 names, for example by
            // selecting only uid and name, getColumnIndexOrThrow throws before any row is read.
            int iE = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "uid");
            int iE2 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "connectionId");
            int iE3 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "num");
            int iE4 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "channelCountPerGroup");
            int iE5 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "defaultCategoryIndex");
            int iE6 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "categoryId");
            int iE7 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "categoryName");
            int iE8 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "name");
            int iE9 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "seriesId");
            int iE10 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "streamType");
            int iE11 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "plot");
            int iE12 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "cast");
            int iE13 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "director");
            int iE14 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "genre");
            int iE15 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "releaseDate");
            int iE16 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "lastModified");
            int iE17 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "year");
            int iE18 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "rating");
            int iE19 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "rating5based");
            int iE20 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "backdrop");
            int iE21 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "youtubeTrailer");
            int iE22 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "episodeRunTime");
            int iE23 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "cover");
            int iE24 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "userAgent");
            int iE25 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "tmdbId");
            int iE26 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "tmdbLogo");
            int iE27 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "tmdbBackdrop");
            int iE28 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "favourite");
            int iE29 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "lock");
            int iE30 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "hidden");
            int iE31 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "archive");
            // Presized to the row count, so zero rows yield an empty list.
            ArrayList arrayList = new ArrayList(cursorQueryDb.getCount());
            while (cursorQueryDb.moveToNext()) {
                // uid, connectionId and num are read as longs; channelCountPerGroup and
                // defaultCategoryIndex are read as ints.
                long j = cursorQueryDb.getLong(iE);
                long j2 = cursorQueryDb.getLong(iE2);
                long j3 = cursorQueryDb.getLong(iE3);
                int i = cursorQueryDb.getInt(iE4);
                int i2 = cursorQueryDb.getInt(iE5);
                // Each column from categoryId through tmdbBackdrop is read as text, with SQL NULL
                // becoming Java null. They are read in the same order they are later passed to the
                // constructor.
                String string = cursorQueryDb.isNull(iE6) ? null : cursorQueryDb.getString(iE6);
                String string2 = cursorQueryDb.isNull(iE7) ? null : cursorQueryDb.getString(iE7);
                String string3 = cursorQueryDb.isNull(iE8) ? null : cursorQueryDb.getString(iE8);
                String string4 = cursorQueryDb.isNull(iE9) ? null : cursorQueryDb.getString(iE9);
                String string5 = cursorQueryDb.isNull(iE10) ? null : cursorQueryDb.getString(iE10);
                String string6 = cursorQueryDb.isNull(iE11) ? null : cursorQueryDb.getString(iE11);
                String string7 = cursorQueryDb.isNull(iE12) ? null : cursorQueryDb.getString(iE12);
                String string8 = cursorQueryDb.isNull(iE13) ? null : cursorQueryDb.getString(iE13);
                String string9 = cursorQueryDb.isNull(iE14) ? null : cursorQueryDb.getString(iE14);
                String string10 = cursorQueryDb.isNull(iE15) ? null : cursorQueryDb.getString(iE15);
                String string11 = cursorQueryDb.isNull(iE16) ? null : cursorQueryDb.getString(iE16);
                String string12 = cursorQueryDb.isNull(iE17) ? null : cursorQueryDb.getString(iE17);
                String string13 = cursorQueryDb.isNull(iE18) ? null : cursorQueryDb.getString(iE18);
                String string14 = cursorQueryDb.isNull(iE19) ? null : cursorQueryDb.getString(iE19);
                String string15 = cursorQueryDb.isNull(iE20) ? null : cursorQueryDb.getString(iE20);
                String string16 = cursorQueryDb.isNull(iE21) ? null : cursorQueryDb.getString(iE21);
                String string17 = cursorQueryDb.isNull(iE22) ? null : cursorQueryDb.getString(iE22);
                String string18 = cursorQueryDb.isNull(iE23) ? null : cursorQueryDb.getString(iE23);
                String string19 = cursorQueryDb.isNull(iE24) ? null : cursorQueryDb.getString(iE24);
                String string20 = cursorQueryDb.isNull(iE25) ? null : cursorQueryDb.getString(iE25);
                String string21 = cursorQueryDb.isNull(iE26) ? null : cursorQueryDb.getString(iE26);
                String string22 = cursorQueryDb.isNull(iE27) ? null : cursorQueryDb.getString(iE27);
                // The flags follow SQLite's integer storage, where any non-zero value is true. A
                // row with favourite = 1, lock = 0, hidden = 2 and archive = 0 gives true, false,
                // true and false.
                boolean z = false;
                boolean z2 = cursorQueryDb.getInt(iE28) != 0;
                boolean z3 = cursorQueryDb.getInt(iE29) != 0;
                boolean z4 = cursorQueryDb.getInt(iE30) != 0;
                // archive is set through an if rather than a direct comparison, but it follows the
                // same non-zero-is-true rule and stays false otherwise.
                if (cursorQueryDb.getInt(iE31) != 0) {
                    z = true;
                }
                // After the twenty-two strings the constructor takes favourite, lock, null,
                // archive, null, hidden, null. The three null positions are never filled from the
                // cursor, and hidden sits after archive even though it is read before it.
                arrayList.add(new Series(j, j2, j3, i, i2, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, z2, z3, null, z, null, z4, null));
            }
            return arrayList;
        } finally {
            // Runs on both success and failure, so a failed column lookup still closes the cursor
            // and returns the query.
            cursorQueryDb.close();
            this.dityMole.release();
        }
    }
}
