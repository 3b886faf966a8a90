/*
 * Reads one Vod from a Room query: it resolves 27 columns by name, maps the first row, and returns
 * null when there is none. Numeric ids come from getLong or getInt without a NULL check, and the
 * other text columns go through isNull first. Five integer flags become booleans. The Vod
 * constructor takes 32 arguments, three of them passed as null, and their order differs from the
 * column order in places. The finally block closes the cursor and releases the query.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.concurrent.Callable;

public final class VodLookupCallable implements Callable {
    /**
     * Once constructed, the callable owns this query: call() releases it when done.
     */
    public final RoomSQLiteQuery statement;
    public final VodDao dao;

    /**
     * Takes the DAO, whose database is queried, and the prepared query; nothing runs until call().
     */
    public VodLookupCallable(VodDao vodDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = vodDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // vod3 ends up as the mapped Vod or null, and it is the only value call() returns.
        Vod vod3;
        // false leaves the cursor uncopied, and the null argument means no cancellation signal.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Every index is looked up once before reading; if the query lacks any of the 27
            // names, getColumnIndexOrThrow throws and the finally block still closes the cursor
            // and releases the query.
            final int columnIndexOfUid = CursorUtil.getColumnIndexOrThrow(query, "uid");
            final int columnIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "num");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "channelCountPerGroup");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "defaultCategoryIndex");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "streamType");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "streamId");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "streamIcon");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "year");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "rating");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "rating5based");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "added");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customSid");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "containerExtension");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "directSource");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isAdult");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "tmdbId");
            final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "tmdbLogo");
            final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "tmdbBackdrop");
            final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "genre");
            final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
            final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "lock");
            final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "archive");
            // Only the first row is mapped; an empty result gives null and any later rows are
            // ignored.
            if (query.moveToFirst()) {
                // uid, connectionId and num are read with getLong, and channelCountPerGroup and
                // defaultCategoryIndex with getInt, all without an isNull check.
                final long long2 = query.getLong(columnIndexOfUid);
                final long long3 = query.getLong(columnIndexOfConnectionId);
                final long long4 = query.getLong(columnIndexOrThrow);
                final int int2 = query.getInt(columnIndexOrThrow2);
                final int int3 = query.getInt(columnIndexOrThrow3);
                String string;
                // Each text column is tested with isNull first, so a NULL cell yields a Java null
                // rather than a getString call on it.
                if (query.isNull(columnIndexOrThrow4)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndexOrThrow4);
                }
                String string2;
                if (query.isNull(columnIndexOrThrow5)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndexOrThrow5);
                }
                String string3;
                // streamType stays plain text here; this mapping does not convert it to an enum.
                if (query.isNull(columnIndexOrThrow6)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(columnIndexOrThrow6);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow7)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(columnIndexOrThrow7);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow8)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(columnIndexOrThrow8);
                }
                String string6;
                if (query.isNull(columnIndexOrThrow9)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(columnIndexOrThrow9);
                }
                String string7;
                // year, rating, rating5based and added are all read as strings, not numbers.
                if (query.isNull(columnIndexOrThrow10)) {
                    string7 = null;
                }
                else {
                    string7 = query.getString(columnIndexOrThrow10);
                }
                String string8;
                if (query.isNull(columnIndexOrThrow11)) {
                    string8 = null;
                }
                else {
                    string8 = query.getString(columnIndexOrThrow11);
                }
                String string9;
                if (query.isNull(columnIndexOrThrow12)) {
                    string9 = null;
                }
                else {
                    string9 = query.getString(columnIndexOrThrow12);
                }
                String string10;
                if (query.isNull(columnIndexOrThrow13)) {
                    string10 = null;
                }
                else {
                    string10 = query.getString(columnIndexOrThrow13);
                }
                String string11;
                // customSid, containerExtension, directSource and userAgent land in string11 to
                // string14, in column order.
                if (query.isNull(columnIndexOrThrow14)) {
                    string11 = null;
                }
                else {
                    string11 = query.getString(columnIndexOrThrow14);
                }
                String string12;
                if (query.isNull(columnIndexOrThrow15)) {
                    string12 = null;
                }
                else {
                    string12 = query.getString(columnIndexOrThrow15);
                }
                String string13;
                if (query.isNull(columnIndexOrThrow16)) {
                    string13 = null;
                }
                else {
                    string13 = query.getString(columnIndexOrThrow16);
                }
                String string14;
                if (query.isNull(columnIndexOrThrow17)) {
                    string14 = null;
                }
                else {
                    string14 = query.getString(columnIndexOrThrow17);
                }
                boolean isAdult;
                // Flags are integers: any nonzero value means true, so 1 gives true and 0 gives
                // false.
                if (query.getInt(columnIndexOrThrow18) != 0) {
                    isAdult = true;
                }
                else {
                    isAdult = false;
                }
                String string15;
                if (query.isNull(columnIndexOrThrow19)) {
                    string15 = null;
                }
                else {
                    string15 = query.getString(columnIndexOrThrow19);
                }
                String string16;
                if (query.isNull(columnIndexOrThrow20)) {
                    string16 = null;
                }
                else {
                    string16 = query.getString(columnIndexOrThrow20);
                }
                String string17;
                if (query.isNull(columnIndexOrThrow21)) {
                    string17 = null;
                }
                else {
                    string17 = query.getString(columnIndexOrThrow21);
                }
                String string18;
                if (query.isNull(columnIndexOrThrow22)) {
                    string18 = null;
                }
                else {
                    string18 = query.getString(columnIndexOrThrow22);
                }
                String string19;
                if (query.isNull(columnIndexOrThrow23)) {
                    string19 = null;
                }
                else {
                    string19 = query.getString(columnIndexOrThrow23);
                }
                boolean favourite;
                if (query.getInt(columnIndexOrThrow24) != 0) {
                    favourite = true;
                }
                else {
                    favourite = false;
                }
                boolean lock;
                if (query.getInt(columnIndexOrThrow25) != 0) {
                    lock = true;
                }
                else {
                    lock = false;
                }
                // hidden and archive use the same nonzero rule as the other flags, each written in
                // one line.
                final boolean hidden = query.getInt(columnIndexOrThrow26) != 0;
                final boolean archive = query.getInt(columnIndexOrThrow27) != 0;
                // releaseDate (string19) is passed right after isAdult, ahead of tmdbId, tmdbLogo,
                // tmdbBackdrop and genre (string15 to string18), so this call does not follow
                // column order there. favourite, lock, archive and hidden sit around three null
                // arguments; keep every position exact when the constructor or the select list
                // changes.
                vod3 = new Vod(long2, long3, long4, int2, int3, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, isAdult, string19, string15, string16, string17, string18, favourite, lock, null, archive, null, hidden, null);
            }
            else {
                vod3 = null;
            }
            return vod3;
        }
        finally {
            // The cursor is closed before the query is released; both run on every path, so each
            // instance serves a single call().
            query.close();
            this.statement.release();
        }
    }
}
