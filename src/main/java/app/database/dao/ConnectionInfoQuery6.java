/*
 * Runs a prepared Room query against the connection table and maps every returned row into a
 * ConnectionInfoModel, returning them as a list. It is built by ConnectionInfoDaoImpl with an
 * already-bound query and executed once as a Callable. It resolves all column indexes up front,
 * walks the cursor row by row, converts text columns to the SDK's connection, login and playlist
 * enums through ConnectionTypeConverter, and always closes the cursor and releases the statement
 * when it finishes.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.db.schema.ConnectionTypeConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConnectionInfoQuery6 implements Callable {
    /**
     * Supplies both the database the query runs on and the converters object whose presence is
     * checked before each enum conversion.
     */
    public final ConnectionInfoDaoImpl dao;
    /**
     * Already bound by the caller and released in call's finally block, so this callable can run
     * only once.
     */
    public final RoomSQLiteQuery statement;

    public ConnectionInfoQuery6(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = connectionInfoDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The false argument keeps Room from copying the cursor into memory first, and the null
        // means the query has no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the result set lacks that column, so a query whose columns do
            // not match this entity fails before any row is read.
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
            // Pre-sized to the row count; a query with no matches gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                // Text columns are checked with isNull first, so a SQL NULL reaches the model as a
                // Java null.
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // Called only for its side effect of throwing NullPointerException when converters
                // is null; the conversion itself is a static call.
                this.dao.converters.getClass();
                PSConnectionType connectionType = ConnectionTypeConverter.toConnectionType(string2);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string8 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                // Numeric and flag columns are read without an isNull check, so they can never
                // come back as null in the model.
                long j2 = query.getLong(columnIndexOrThrow10);
                long j3 = query.getLong(columnIndexOrThrow11);
                long j4 = query.getLong(columnIndexOrThrow12);
                String string9 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string10 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                // Stored integers become flags by comparing with zero: 0 gives false, while 1 or
                // any other value gives true.
                boolean z = query.getInt(columnIndexOrThrow15) != 0;
                String string11 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                String string12 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                String string13 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string14 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                boolean z2 = query.getInt(columnIndexOrThrow20) != 0;
                boolean z3 = query.getInt(columnIndexOrThrow21) != 0;
                boolean z4 = query.getInt(columnIndexOrThrow22) != 0;
                long j5 = query.getLong(columnIndexOrThrow23);
                String string15 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                String string16 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                boolean z5 = query.getInt(columnIndexOrThrow26) != 0;
                boolean z6 = query.getInt(columnIndexOrThrow27) != 0;
                String string17 = query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28);
                // deletedFromLocal is read as text, whereas the similar isDeletedFromServer column
                // just below is read as an integer flag.
                String string18 = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                boolean z7 = query.getInt(columnIndexOrThrow30) != 0;
                String string19 = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                this.dao.converters.getClass();
                // The loginType text is turned into a PSLoginType by the same converter that
                // handles the connection type above.
                PSLoginType loginType = ConnectionTypeConverter.toLoginType(string19);
                String string20 = query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32);
                this.dao.converters.getClass();
                // playlistType goes through the converter in the same way and yields a
                // PSPlaylistType.
                PSPlaylistType playlistType = ConnectionTypeConverter.toPlaylistType(string20);
                String string21 = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                String string22 = query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34);
                String string23 = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                String string24 = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                String string25 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                String string26 = query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38);
                // playlistStatus is passed on as a raw integer and not turned into a flag.
                int i = query.getInt(columnIndexOrThrow39);
                boolean z8 = query.getInt(columnIndexOrThrow40) != 0;
                // isLocal is read as an int here and turned into a flag only in the constructor
                // call, where any nonzero value becomes true.
                int i2 = query.getInt(columnIndexOrThrow41);
                // The 41 arguments follow the same order as the 41 columns resolved above, so a
                // new column must be added in the matching position both here and in the
                // ConnectionInfoModel constructor.
                arrayList.add(new ConnectionInfoModel(j, string, connectionType, string3, string4, string5, string6, string7, string8, j2, j3, j4, string9, string10, z, string11, string12, string13, string14, z2, z3, z4, j5, string15, string16, z5, z6, string17, string18, z7, loginType, playlistType, string21, string22, string23, string24, string25, string26, i, z8, i2 != 0));
            }
            return arrayList;
        }
        finally {
            // The finally block runs even when mapping throws, so the cursor is always closed and
            // the statement is always released back to Room.
            query.close();
            this.statement.release();
        }
    }
}
