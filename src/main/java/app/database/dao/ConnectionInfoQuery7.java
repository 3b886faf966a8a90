/*
 * Reads at most one ConnectionInfoModel from a query. call() runs the already bound statement
 * against the DAO's database, resolves all 41 column indexes by name, and builds a model only from
 * the first cursor row. An empty result gives null and rows after the first are ignored, so when
 * several rows match, the query's own ordering decides which one is returned. Nullable text maps
 * NULL to null, flags become booleans, and the three enum-like columns go through
 * ConnectionTypeConverter. call() releases the statement in its finally block, so each instance
 * runs once.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

import app.db.schema.ConnectionTypeConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Serves as the body of a read for a single ConnectionInfoModel; the caller creates and binds the
 * statement and passes ownership of it here.
 */
public final class ConnectionInfoQuery7 implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ConnectionInfoQuery7(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery statement) {
        this.dao = connectionInfoDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only __db is used from the DAO; nothing else on it is read or changed.
        RoomDatabase database = this.dao.__db;
        RoomSQLiteQuery statement = this.statement;
        // With maybeCopy false the live cursor is read directly rather than copied into memory,
        // and the null cancellation signal means the query runs to completion once started.
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            // All indexes are resolved even though at most one row is read. A result missing any
            // of these names makes getColumnIndexOrThrow throw here, before moveToFirst, and the
            // finally block still closes the cursor and releases the statement.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "playlistName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "domainUrl");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "epgUrl");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "vodUrl");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "password");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "epgMode");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "createdDate");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "lastLoginDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "expireDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "epgOffset");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "group_channel_numbering");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "lastLogin");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "resolveBeforeDomain");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "codeLoginData");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "codeModeToken");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "isDefaultLoginProfile");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isMainProfile");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "isSubProfile");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "parentProfileId");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "subProfileId");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "subProfileName");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "isDefaultSubLoginProfile");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "lastSubProfileLogin");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "subProfileIcName");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "deletedFromLocal");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "isDeletedFromServer");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "loginType");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "playlistType");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "loginCode");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "profileColor");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "userPlaylistType");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "resellerCode");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "playlistStatus");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "multi_profile");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "isLocal");
            // Starting from null means an empty cursor returns null instead of throwing, so
            // callers must handle a missing row.
            ConnectionInfoModel connectionInfoModel = null;
            // moveToFirst returns false when there are no rows, which skips construction. With
            // three matching rows, only the first is read and the other two are never visited.
            if (query.moveToFirst()) {
                // Arguments follow column order 1 to 41. Text columns test isNull first so NULL
                // becomes null, while createdDate, lastLoginDate, expireDate, parentProfileId and
                // playlistStatus are read without a null test. Flags use getInt != 0, so 1 gives
                // true and 0 gives false. The type, loginType and playlistType strings, or null,
                // pass through ConnectionTypeConverter.
                connectionInfoModel = new ConnectionInfoModel(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), ConnectionTypeConverter.toConnectionType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15) != 0, query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.getInt(columnIndexOrThrow20) != 0, query.getInt(columnIndexOrThrow21) != 0, query.getInt(columnIndexOrThrow22) != 0, query.getLong(columnIndexOrThrow23), query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24), query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25), query.getInt(columnIndexOrThrow26) != 0, query.getInt(columnIndexOrThrow27) != 0, query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28), query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29), query.getInt(columnIndexOrThrow30) != 0, ConnectionTypeConverter.toLoginType(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31)), ConnectionTypeConverter.toPlaylistType(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32)), query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33), query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34), query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35), query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36), query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37), query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38), query.getInt(columnIndexOrThrow39), query.getInt(columnIndexOrThrow40) != 0, query.getInt(columnIndexOrThrow41) != 0);
            }
            // The result is either the single model or null; no list is ever produced.
            return connectionInfoModel;
        } finally {
            // Closing the cursor and then releasing the statement back to Room's pool happens on
            // both the normal and the failing path, so neither is left open after call() returns
            // or throws.
            query.close();
            statement.release();
        }
    }
}
