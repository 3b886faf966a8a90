/*
 * Runs a prepared Room query against the connection-info database and turns every result row into
 * a ConnectionInfoModel, returning them as an ArrayList. Column positions are looked up by name
 * once, then each row is read. Text columns map SQL NULL to Java null, integer flags become
 * booleans, and three text columns become enum values through ConnectionTypeConverter. The cursor
 * and the query are both given back in a finally block, so one instance serves one run.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.db.schema.ConnectionTypeConverter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds the query and the dao whose database it runs on; both are fixed at construction and read
 * only by call().
 */
public final class ConnectionInfoListLoader implements Callable {
    public final RoomSQLiteQuery query;
    public final ConnectionInfoDaoImpl dao;

    public ConnectionInfoListLoader(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = connectionInfoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns an ArrayList of ConnectionInfoModel, one per row in cursor order, or an empty list
     * when the query matches nothing; any failure from the query or a converter propagates after
     * the finally block has closed the cursor.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        PSDatabase database;
        database = this.dao.database;
        // The false argument asks DBUtil not to copy the cursor into memory first, and the null
        // means no cancellation signal, so rows are read straight from the live cursor.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Each name is resolved to a column index once, before the loop, so the per-row reads
            // below use plain integers; CursorUtil.getColumnIndex returns -1 rather than throwing
            // when a name is absent from the result.
            int uidColumn = CursorUtil.getColumnIndex(cursor, "uid");
            int playlistNameColumn = CursorUtil.getColumnIndex(cursor, "playlistName");
            int typeColumn = CursorUtil.getColumnIndex(cursor, "type");
            int domainUrlColumn = CursorUtil.getColumnIndex(cursor, "domainUrl");
            int epgUrlColumn = CursorUtil.getColumnIndex(cursor, "epgUrl");
            int vodUrlColumn = CursorUtil.getColumnIndex(cursor, "vodUrl");
            int usernameColumn = CursorUtil.getColumnIndex(cursor, "username");
            int passwordColumn = CursorUtil.getColumnIndex(cursor, "password");
            int epgModeColumn = CursorUtil.getColumnIndex(cursor, "epgMode");
            int createdDateColumn = CursorUtil.getColumnIndex(cursor, "createdDate");
            int lastLoginDateColumn = CursorUtil.getColumnIndex(cursor, "lastLoginDate");
            int expireDateColumn = CursorUtil.getColumnIndex(cursor, "expireDate");
            int epgOffsetColumn = CursorUtil.getColumnIndex(cursor, "epgOffset");
            int groupChannelNumberingColumn = CursorUtil.getColumnIndex(cursor, "group_channel_numbering");
            int lastLoginColumn = CursorUtil.getColumnIndex(cursor, "lastLogin");
            int userAgentColumn = CursorUtil.getColumnIndex(cursor, "userAgent");
            int resolveBeforeDomainColumn = CursorUtil.getColumnIndex(cursor, "resolveBeforeDomain");
            int codeLoginDataColumn = CursorUtil.getColumnIndex(cursor, "codeLoginData");
            int codeModeTokenColumn = CursorUtil.getColumnIndex(cursor, "codeModeToken");
            int isDefaultLoginProfileColumn = CursorUtil.getColumnIndex(cursor, "isDefaultLoginProfile");
            int isMainProfileColumn = CursorUtil.getColumnIndex(cursor, "isMainProfile");
            int isSubProfileColumn = CursorUtil.getColumnIndex(cursor, "isSubProfile");
            int parentProfileIdColumn = CursorUtil.getColumnIndex(cursor, "parentProfileId");
            int subProfileIdColumn = CursorUtil.getColumnIndex(cursor, "subProfileId");
            int subProfileNameColumn = CursorUtil.getColumnIndex(cursor, "subProfileName");
            int isDefaultSubLoginProfileColumn = CursorUtil.getColumnIndex(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginColumn = CursorUtil.getColumnIndex(cursor, "lastSubProfileLogin");
            int subProfileIcNameColumn = CursorUtil.getColumnIndex(cursor, "subProfileIcName");
            int deletedFromLocalColumn = CursorUtil.getColumnIndex(cursor, "deletedFromLocal");
            int isDeletedFromServerColumn = CursorUtil.getColumnIndex(cursor, "isDeletedFromServer");
            int loginTypeColumn = CursorUtil.getColumnIndex(cursor, "loginType");
            int playlistTypeColumn = CursorUtil.getColumnIndex(cursor, "playlistType");
            int loginCodeColumn = CursorUtil.getColumnIndex(cursor, "loginCode");
            int playlistIdColumn = CursorUtil.getColumnIndex(cursor, "playlistId");
            int profileColorColumn = CursorUtil.getColumnIndex(cursor, "profileColor");
            int userIdColumn = CursorUtil.getColumnIndex(cursor, "userId");
            int userPlaylistTypeColumn = CursorUtil.getColumnIndex(cursor, "userPlaylistType");
            int resellerCodeColumn = CursorUtil.getColumnIndex(cursor, "resellerCode");
            int playlistStatusColumn = CursorUtil.getColumnIndex(cursor, "playlistStatus");
            int multiProfileColumn = CursorUtil.getColumnIndex(cursor, "multi_profile");
            int isLocalColumn = CursorUtil.getColumnIndex(cursor, "isLocal");
            // Sized from the row count so the list need not grow while filling; an empty result
            // gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                // Every text column follows this pattern: a SQL NULL becomes a Java null instead
                // of whatever getString would return for it.
                String playlistName = cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn);
                String typeValue;
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getString(typeColumn);
                }
                // The getClass call does nothing but throw NullPointerException if the dao's
                // converters field is null; the conversion itself is the static call on the next
                // line, and a null type string is passed to it unchanged.
                this.dao.converters.getClass();
                PSConnectionType connectionType = ConnectionTypeConverter.toConnectionType(typeValue);
                String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
                String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
                String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
                // Numeric columns are read with no isNull check, so a NULL stored here yields
                // whatever the cursor implementation returns for NULL in getLong or getInt.
                long createdDate = cursor.getLong(createdDateColumn);
                long lastLoginDate = cursor.getLong(lastLoginDateColumn);
                long expireDate = cursor.getLong(expireDateColumn);
                String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
                // Flags are stored as integers and kept as int here; they become booleans only at
                // the constructor call, where any non-zero value, such as 1 or 2, reads as true
                // and 0 as false.
                int lastLogin = cursor.getInt(lastLoginColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn);
                String codeLoginData = cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn);
                String codeModeToken = cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn);
                int isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileColumn);
                int isMainProfile = cursor.getInt(isMainProfileColumn);
                int isSubProfile = cursor.getInt(isSubProfileColumn);
                long parentProfileId = cursor.getLong(parentProfileIdColumn);
                String subProfileId = cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn);
                String subProfileName = cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn);
                int isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn);
                int lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn);
                String subProfileIcName = cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn);
                // deletedFromLocal is kept as text, while the similar isDeletedFromServer flag is
                // read as an integer and later turned into a boolean.
                String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
                int isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn);
                String loginTypeValue;
                if (cursor.isNull(loginTypeColumn)) {
                    loginTypeValue = null;
                } else {
                    loginTypeValue = cursor.getString(loginTypeColumn);
                }
                this.dao.converters.getClass();
                // Same null check and static conversion as for the connection type, here yielding
                // a PSLoginType.
                PSLoginType loginType = ConnectionTypeConverter.toLoginType(loginTypeValue);
                String playlistTypeValue;
                if (cursor.isNull(playlistTypeColumn)) {
                    playlistTypeValue = null;
                } else {
                    playlistTypeValue = cursor.getString(playlistTypeColumn);
                }
                this.dao.converters.getClass();
                // The playlist type string goes through the same converter class, into a
                // PSPlaylistType.
                PSPlaylistType playlistType = ConnectionTypeConverter.toPlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
                String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
                // playlistStatus stays an int and is passed as a number, not as a flag.
                int playlistStatus = cursor.getInt(playlistStatusColumn);
                // multi_profile is the one flag converted to a boolean before the constructor
                // call; the result is the same as the inline != 0 tests below.
                boolean multiProfile = cursor.getInt(multiProfileColumn) != 0;
                int isLocal = cursor.getInt(isLocalColumn);
                // Arguments are positional and follow the same order as the column lookups above,
                // 41 in all, so adding or moving a column means changing the lookup, the read and
                // this call together.
                arrayList.add(new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin != 0, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile != 0, isMainProfile != 0, isSubProfile != 0, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile != 0, lastSubProfileLogin != 0, subProfileIcName, deletedFromLocal, isDeletedFromServer != 0, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal != 0));
            }
            // The list is returned only after the loop has read every row, and the finally block
            // still runs before the caller receives it.
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query happen even when a read or converter
            // throws; release hands the RoomSQLiteQuery back to Room's shared pool, so call() must
            // not run twice on the same instance.
            cursor.close();
            this.query.release();
        }
    }
}
