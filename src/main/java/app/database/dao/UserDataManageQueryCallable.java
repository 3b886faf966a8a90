/*
 * Maps the first row of a Room query into a UserDataManageModel, or returns null when the query
 * yields no rows. It resolves 23 column indexes by name and reads nullable text with an explicit
 * NULL check. uid, localProfileId and connectionId are read as long, episode and season as
 * nullable Integer, and four integer flags become booleans. All 23 values then go to the model
 * constructor in column order. The finally block closes the cursor and releases the query, so an
 * instance serves one call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

public final class UserDataManageQueryCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final UserDataManageDao dao;

    public UserDataManageQueryCallable(final UserDataManageDao dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // These fifteen index and eight text locals are declared ahead of the try but assigned and
        // used only inside it.
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        String string7;
        String string8;
        // false skips copying the cursor into memory, and null means no cancellation signal.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are resolved once, before any row is read; a missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the cursor and
            // releases the query.
            columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contentUrl");
            columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "episode");
            columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "favouriteId");
            columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "imdbId");
            columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "season");
            columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "tmdbId");
            columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "categoryTitle");
            columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "controlId");
            columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "localProfileId");
            columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "lock");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "lockType");
            final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "archive");
            final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "archiveType");
            final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "hide");
            final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "hiddenType");
            UserDataManageModel userDataManageModel;
            // moveToFirst returns false on an empty result, giving null; with several rows, only
            // the first is mapped and the rest are ignored.
            if (query.moveToFirst()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                String string10;
                // Nullable text columns are tested with isNull first, so a NULL cell becomes a
                // Java null rather than a getString result.
                if (query.isNull(columnIndexOrThrow2)) {
                    string10 = null;
                }
                else {
                    string10 = query.getString(columnIndexOrThrow2);
                }
                String string11;
                if (query.isNull(columnIndexOrThrow3)) {
                    string11 = null;
                }
                else {
                    string11 = query.getString(columnIndexOrThrow3);
                }
                String string12;
                if (query.isNull(columnIndexOrThrow4)) {
                    string12 = null;
                }
                else {
                    string12 = query.getString(columnIndexOrThrow4);
                }
                Integer value;
                // episode is a nullable Integer: a NULL cell stays null, while a stored 3 becomes
                // Integer 3; season is read the same way.
                if (query.isNull(columnIndexOrThrow5)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndexOrThrow5);
                }
                // favouriteId and imdbId go into string and string2, the locals declared before
                // the try.
                if (query.isNull(columnIndexOrThrow6)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndexOrThrow7);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow8)) {
                    value2 = null;
                }
                else {
                    value2 = query.getInt(columnIndexOrThrow8);
                }
                // tmdbId is read as a String, like imdbId.
                if (query.isNull(columnIndexOrThrow9)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(columnIndexOrThrow9);
                }
                String string13;
                // categoryId, categoryTitle and controlId are nullable strings held in string13 to
                // string15.
                if (query.isNull(columnIndexOrThrow10)) {
                    string13 = null;
                }
                else {
                    string13 = query.getString(columnIndexOrThrow10);
                }
                String string14;
                if (query.isNull(columnIndexOrThrow11)) {
                    string14 = null;
                }
                else {
                    string14 = query.getString(columnIndexOrThrow11);
                }
                String string15;
                if (query.isNull(columnIndexOrThrow12)) {
                    string15 = null;
                }
                else {
                    string15 = query.getString(columnIndexOrThrow12);
                }
                if (query.isNull(columnIndexOrThrow13)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(columnIndexOrThrow13);
                }
                // localProfileId is read straight with getLong, like uid and connectionId, with no
                // isNull check.
                final long long2 = query.getLong(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(columnIndexOrThrow15);
                }
                final long long3 = query.getLong(columnIndexOrThrow16);
                // Flags are stored as integers: any nonzero value is true, so 1 and 2 both give
                // true and only 0 gives false.
                final boolean b = query.getInt(columnIndexOrThrow17) != 0;
                final boolean b2 = query.getInt(columnIndexOrThrow18) != 0;
                // lockType, archiveType and hiddenType are nullable text, each read right after
                // its flag.
                if (query.isNull(columnIndexOrThrow19)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(columnIndexOrThrow19);
                }
                final boolean b3 = query.getInt(columnIndexOrThrow20) != 0;
                if (query.isNull(columnIndexOrThrow21)) {
                    string7 = null;
                }
                else {
                    string7 = query.getString(columnIndexOrThrow21);
                }
                final boolean b4 = query.getInt(columnIndexOrThrow22) != 0;
                if (query.isNull(columnIndexOrThrow23)) {
                    string8 = null;
                }
                else {
                    string8 = query.getString(columnIndexOrThrow23);
                }
                // Arguments follow the column order from uid to hiddenType, but the local names do
                // not (string10 holds contentId, string holds favouriteId), so trace each local
                // back to its column before editing this call.
                userDataManageModel = new UserDataManageModel(long1, string10, string11, string12, value, string, string2, value2, string3, string13, string14, string15, string4, long2, string5, long3, b, b2, string6, b3, string7, b4, string8);
            }
            else {
                userDataManageModel = null;
            }
            return userDataManageModel;
        }
        finally {
            // Closing the cursor and releasing the query happen on every path, including a throw
            // from a lookup or the constructor; after release the query must not be run again.
            query.close();
            this.statement.release();
        }
    }
}
