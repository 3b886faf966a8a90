/*
 * Reads one connection profile row through a Room query and maps it to a ConnectionInfoModel, or
 * to null when the query returns no rows. call opens a cursor on the DAO's database, looks up
 * every column index by name, and reads the first row field by field. The three enum columns go
 * through ConnectionTypeConverter. In every case the cursor is closed and the query released
 * before call returns. The DAO supplies both the database and the converters, and the query
 * arrives already bound and is used up by one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.schema.ConnectionTypeConverter;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

public final class ConnectionInfoQuery4 implements Callable {
    /**
     * DAO implementation whose database runs the query and whose converters field is touched
     * before each enum conversion.
     */
    public final ConnectionInfoDaoImpl database;
    /**
     * Bound query supplied by the caller; call releases it in its finally block, so the same
     * instance must not be run again afterward.
     */
    public final RoomSQLiteQuery query;

    public ConnectionInfoQuery4(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery query) {
        this.database = connectionInfoDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Every row value is declared up front and assigned only inside the row branch; the result
        // stays null when no row is found.
        ConnectionInfoModel connectionInfoModel;
        String playlistName;
        String typeValue;
        PSConnectionType connectionType;
        String domainUrl;
        String epgUrl;
        String vodUrl;
        String username;
        String password;
        String epgMode;
        long createdDate;
        long lastLoginDate;
        long expireDate;
        String epgOffset;
        String groupChannelNumbering;
        boolean lastLogin;
        String userAgent;
        String resolveBeforeDomain;
        String codeLoginData;
        String codeModeToken;
        boolean isDefaultLoginProfile;
        boolean isMainProfile;
        boolean isSubProfile;
        long parentProfileId;
        String subProfileId;
        String subProfileName;
        boolean isDefaultSubLoginProfile;
        boolean lastSubProfileLogin;
        String subProfileIcName;
        String deletedFromLocal;
        String loginTypeValue;
        PSLoginType loginType;
        String playlistTypeValue;
        PSPlaylistType psPlaylistType;
        String loginCode;
        String playlistId;
        String profileColor;
        String userId;
        String userPlaylistType;
        String resellerCode;
        int playlistStatus;
        boolean multiProfile;
        boolean isLocal;
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Each index is looked up by name once, before any row is read; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column, so the query must
            // select all 41 columns listed here.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int playlistNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int domainUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int epgUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int vodUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int epgModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int createdDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int lastLoginDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int expireDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int epgOffsetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            // Some database column names differ from the model's field names:
            // group_channel_numbering here and multi_profile below are read into camel-case
            // locals.
            int groupChannelNumberingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int lastLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int resolveBeforeDomainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int codeLoginDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int codeModeTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int isDefaultLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int isMainProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int isSubProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int parentProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int subProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int subProfileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int isDefaultSubLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int subProfileIcNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int deletedFromLocalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int isDeletedFromServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int loginTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int playlistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int loginCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int profileColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userPlaylistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int resellerCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int playlistStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
            int multiProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
            int isLocalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");
            // Only the first row is mapped and any further rows are ignored; an empty result goes
            // straight to the null branch.
            if (cursor.moveToFirst()) {
                // uid is read with getLong and no null check, like the other numeric and flag
                // columns.
                long uid = cursor.getLong(uidColumn);
                // Each nullable text column is checked with isNull first so that SQL NULL maps to
                // Java null.
                if (cursor.isNull(playlistNameColumn)) {
                    playlistName = null;
                } else {
                    playlistName = cursor.getString(playlistNameColumn);
                }
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getString(typeColumn);
                }
                // getClass on converters throws NullPointerException if the DAO's converters field
                // is null, even though the conversion below is a static call.
                this.database.converters.getClass();
                // The raw type text, which may be null, is passed unchanged to the converter to
                // produce the PSConnectionType.
                connectionType = ConnectionTypeConverter.toConnectionType(typeValue);
                if (cursor.isNull(domainUrlColumn)) {
                    domainUrl = null;
                } else {
                    domainUrl = cursor.getString(domainUrlColumn);
                }
                if (cursor.isNull(epgUrlColumn)) {
                    epgUrl = null;
                } else {
                    epgUrl = cursor.getString(epgUrlColumn);
                }
                if (cursor.isNull(vodUrlColumn)) {
                    vodUrl = null;
                } else {
                    vodUrl = cursor.getString(vodUrlColumn);
                }
                if (cursor.isNull(usernameColumn)) {
                    username = null;
                } else {
                    username = cursor.getString(usernameColumn);
                }
                if (cursor.isNull(passwordColumn)) {
                    password = null;
                } else {
                    password = cursor.getString(passwordColumn);
                }
                if (cursor.isNull(epgModeColumn)) {
                    epgMode = null;
                } else {
                    epgMode = cursor.getString(epgModeColumn);
                }
                // The three date columns are copied as raw long values with no null check or unit
                // conversion.
                createdDate = cursor.getLong(createdDateColumn);
                lastLoginDate = cursor.getLong(lastLoginDateColumn);
                expireDate = cursor.getLong(expireDateColumn);
                if (cursor.isNull(epgOffsetColumn)) {
                    epgOffset = null;
                } else {
                    epgOffset = cursor.getString(epgOffsetColumn);
                }
                if (cursor.isNull(groupChannelNumberingColumn)) {
                    groupChannelNumbering = null;
                } else {
                    groupChannelNumbering = cursor.getString(groupChannelNumberingColumn);
                }
                // Flags are stored as integers: 0 maps to false, and any other value, such as 1 or
                // 2, maps to true.
                lastLogin = cursor.getInt(lastLoginColumn) != 0;
                if (cursor.isNull(userAgentColumn)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentColumn);
                }
                if (cursor.isNull(resolveBeforeDomainColumn)) {
                    resolveBeforeDomain = null;
                } else {
                    resolveBeforeDomain = cursor.getString(resolveBeforeDomainColumn);
                }
                if (cursor.isNull(codeLoginDataColumn)) {
                    codeLoginData = null;
                } else {
                    codeLoginData = cursor.getString(codeLoginDataColumn);
                }
                if (cursor.isNull(codeModeTokenColumn)) {
                    codeModeToken = null;
                } else {
                    codeModeToken = cursor.getString(codeModeTokenColumn);
                }
                isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileColumn) != 0;
                isMainProfile = cursor.getInt(isMainProfileColumn) != 0;
                isSubProfile = cursor.getInt(isSubProfileColumn) != 0;
                // parentProfileId is a long, while subProfileId below is nullable text, so the two
                // ids are read differently.
                parentProfileId = cursor.getLong(parentProfileIdColumn);
                if (cursor.isNull(subProfileIdColumn)) {
                    subProfileId = null;
                } else {
                    subProfileId = cursor.getString(subProfileIdColumn);
                }
                if (cursor.isNull(subProfileNameColumn)) {
                    subProfileName = null;
                } else {
                    subProfileName = cursor.getString(subProfileNameColumn);
                }
                isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn) != 0;
                lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn) != 0;
                if (cursor.isNull(subProfileIcNameColumn)) {
                    subProfileIcName = null;
                } else {
                    subProfileIcName = cursor.getString(subProfileIcNameColumn);
                }
                if (cursor.isNull(deletedFromLocalColumn)) {
                    deletedFromLocal = null;
                } else {
                    deletedFromLocal = cursor.getString(deletedFromLocalColumn);
                }
                // isDeletedFromServer is an integer flag, while deletedFromLocal above is nullable
                // text; both are passed on as read.
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
                // loginType and playlistType follow the same steps as type: read the nullable
                // text, then convert it with ConnectionTypeConverter.
                if (cursor.isNull(loginTypeColumn)) {
                    loginTypeValue = null;
                } else {
                    loginTypeValue = cursor.getString(loginTypeColumn);
                }
                this.database.converters.getClass();
                loginType = ConnectionTypeConverter.toLoginType(loginTypeValue);
                if (cursor.isNull(playlistTypeColumn)) {
                    playlistTypeValue = null;
                } else {
                    playlistTypeValue = cursor.getString(playlistTypeColumn);
                }
                this.database.converters.getClass();
                psPlaylistType = ConnectionTypeConverter.toPlaylistType(playlistTypeValue);
                if (cursor.isNull(loginCodeColumn)) {
                    loginCode = null;
                } else {
                    loginCode = cursor.getString(loginCodeColumn);
                }
                if (cursor.isNull(playlistIdColumn)) {
                    playlistId = null;
                } else {
                    playlistId = cursor.getString(playlistIdColumn);
                }
                if (cursor.isNull(profileColorColumn)) {
                    profileColor = null;
                } else {
                    profileColor = cursor.getString(profileColorColumn);
                }
                if (cursor.isNull(userIdColumn)) {
                    userId = null;
                } else {
                    userId = cursor.getString(userIdColumn);
                }
                if (cursor.isNull(userPlaylistTypeColumn)) {
                    userPlaylistType = null;
                } else {
                    userPlaylistType = cursor.getString(userPlaylistTypeColumn);
                }
                if (cursor.isNull(resellerCodeColumn)) {
                    resellerCode = null;
                } else {
                    resellerCode = cursor.getString(resellerCodeColumn);
                }
                // playlistStatus is kept as a plain int and passed through without interpretation.
                playlistStatus = cursor.getInt(playlistStatusColumn);
                multiProfile = cursor.getInt(multiProfileColumn) != 0;
                isLocal = cursor.getInt(isLocalColumn) != 0;
                // The arguments are positional and follow the column order above, except that the
                // three converted enums take the place of their raw strings. Swapping two
                // neighbours of the same type, such as username and password, would still compile
                // and would silently store the wrong values.
                connectionInfoModel = new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, psPlaylistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal);
            } else {
                // A missing row is reported as null, not as an exception, so callers must handle a
                // null model.
                connectionInfoModel = null;
            }
            return connectionInfoModel;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a converter throws.
            cursor.close();
            // Releasing hands the RoomSQLiteQuery back to Room's shared pool, which is why this
            // Callable can be used only once.
            this.query.release();
        }
    }
}
