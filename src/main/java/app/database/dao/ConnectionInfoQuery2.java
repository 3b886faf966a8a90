/*
 * Reads at most one connection row from the bound Room query and turns it into a
 * ConnectionInfoModel, or returns null when no row comes back. call() runs the query against the
 * DAO's database and looks up every column index by name. It then reads the first row field by
 * field, passes the three enum-like text columns through ConnectionTypeConverter, and hands all
 * values by position to the model constructor. The cursor is closed and the query released in
 * finally, so an instance can answer only one call.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import app.db.schema.ConnectionTypeConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Callable is raw, so callers receive Object and must cast it to ConnectionInfoModel, which may be
 * null.
 */
public final class ConnectionInfoQuery2 implements Callable {
    /**
     * Only its __db database is used here, as the target of the query.
     */
    public final ConnectionInfoDaoImpl dao;
    /**
     * Holds its bound arguments already; this object releases it after the single call, so it must
     * not be shared or reused by the caller.
     */
    public final RoomSQLiteQuery query;

    public ConnectionInfoQuery2(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery query) {
        this.dao = connectionInfoDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        // No cancellation signal is passed (null). The cursor is opened before the try because
        // there is nothing to close until it exists.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each index is resolved by column name and throws IllegalArgumentException if the
            // result lacks that column, so the query has to return all 41 of these columns even
            // though only one row is read.
            int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            int cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
            int cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
            int cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");
            // Stays null when the result is empty; that null is the method's not-found answer.
            ConnectionInfoModel connectionInfoModel = null;
            // Only the first row is read and any further rows are ignored, so which connection is
            // returned depends on the query's own filtering and ordering.
            if (cursor.moveToFirst()) {
                // Integer columns use getLong or getInt without a null check, so a NULL there
                // reads as 0 on Android's SQLite cursor; for example, a row with no createdDate
                // yields createdDate 0.
                long uid = cursor.getLong(cursorIndexOfUid);
                // Text columns test isNull first so that an SQL NULL stays a Java null.
                String playlistName = cursor.isNull(cursorIndexOfPlaylistName) ? null : cursor.getString(cursorIndexOfPlaylistName);
                String typeValue = cursor.isNull(cursorIndexOfType) ? null : cursor.getString(cursorIndexOfType);
                // The raw text, possibly null, goes to the converter unchanged; what a null or
                // unrecognised value maps to is decided there, not here.
                PSConnectionType connectionType = ConnectionTypeConverter.toConnectionType(typeValue);
                String domainUrl = cursor.isNull(cursorIndexOfDomainUrl) ? null : cursor.getString(cursorIndexOfDomainUrl);
                String epgUrl = cursor.isNull(cursorIndexOfEpgUrl) ? null : cursor.getString(cursorIndexOfEpgUrl);
                String vodUrl = cursor.isNull(cursorIndexOfVodUrl) ? null : cursor.getString(cursorIndexOfVodUrl);
                String username = cursor.isNull(cursorIndexOfUsername) ? null : cursor.getString(cursorIndexOfUsername);
                String password = cursor.isNull(cursorIndexOfPassword) ? null : cursor.getString(cursorIndexOfPassword);
                String epgMode = cursor.isNull(cursorIndexOfEpgMode) ? null : cursor.getString(cursorIndexOfEpgMode);
                long createdDate = cursor.getLong(cursorIndexOfCreatedDate);
                long lastLoginDate = cursor.getLong(cursorIndexOfLastLoginDate);
                long expireDate = cursor.getLong(cursorIndexOfExpireDate);
                String epgOffset = cursor.isNull(cursorIndexOfEpgOffset) ? null : cursor.getString(cursorIndexOfEpgOffset);
                String groupChannelNumbering = cursor.isNull(cursorIndexOfGroupChannelNumbering) ? null : cursor.getString(cursorIndexOfGroupChannelNumbering);
                // Flags are stored as integers and read as value != 0: 1 gives true, 0 or NULL
                // gives false, and any other non-zero value such as 2 also gives true.
                boolean lastLogin = cursor.getInt(cursorIndexOfLastLogin) != 0;
                String userAgent = cursor.isNull(cursorIndexOfUserAgent) ? null : cursor.getString(cursorIndexOfUserAgent);
                String resolveBeforeDomain = cursor.isNull(cursorIndexOfResolveBeforeDomain) ? null : cursor.getString(cursorIndexOfResolveBeforeDomain);
                String codeLoginData = cursor.isNull(cursorIndexOfCodeLoginData) ? null : cursor.getString(cursorIndexOfCodeLoginData);
                String codeModeToken = cursor.isNull(cursorIndexOfCodeModeToken) ? null : cursor.getString(cursorIndexOfCodeModeToken);
                boolean isDefaultLoginProfile = cursor.getInt(cursorIndexOfIsDefaultLoginProfile) != 0;
                boolean isMainProfile = cursor.getInt(cursorIndexOfIsMainProfile) != 0;
                boolean isSubProfile = cursor.getInt(cursorIndexOfIsSubProfile) != 0;
                // A NULL parent id reads as 0 and cannot be told apart from a stored 0.
                long parentProfileId = cursor.getLong(cursorIndexOfParentProfileId);
                String subProfileId = cursor.isNull(cursorIndexOfSubProfileId) ? null : cursor.getString(cursorIndexOfSubProfileId);
                String subProfileName = cursor.isNull(cursorIndexOfSubProfileName) ? null : cursor.getString(cursorIndexOfSubProfileName);
                boolean isDefaultSubLoginProfile = cursor.getInt(cursorIndexOfIsDefaultSubLoginProfile) != 0;
                boolean lastSubProfileLogin = cursor.getInt(cursorIndexOfLastSubProfileLogin) != 0;
                String subProfileIcName = cursor.isNull(cursorIndexOfSubProfileIcName) ? null : cursor.getString(cursorIndexOfSubProfileIcName);
                // deletedFromLocal is read as nullable text, unlike isDeletedFromServer, which is
                // read below as an integer flag.
                String deletedFromLocal = cursor.isNull(cursorIndexOfDeletedFromLocal) ? null : cursor.getString(cursorIndexOfDeletedFromLocal);
                boolean isDeletedFromServer = cursor.getInt(cursorIndexOfIsDeletedFromServer) != 0;
                String loginTypeValue = cursor.isNull(cursorIndexOfLoginType) ? null : cursor.getString(cursorIndexOfLoginType);
                // loginType and playlistType use the same converter pattern as type, each from its
                // own nullable text column.
                PSLoginType loginType = ConnectionTypeConverter.toLoginType(loginTypeValue);
                String playlistTypeValue = cursor.isNull(cursorIndexOfPlaylistType) ? null : cursor.getString(cursorIndexOfPlaylistType);
                PSPlaylistType playlistType = ConnectionTypeConverter.toPlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(cursorIndexOfLoginCode) ? null : cursor.getString(cursorIndexOfLoginCode);
                String playlistId = cursor.isNull(cursorIndexOfPlaylistId) ? null : cursor.getString(cursorIndexOfPlaylistId);
                String profileColor = cursor.isNull(cursorIndexOfProfileColor) ? null : cursor.getString(cursorIndexOfProfileColor);
                String userId = cursor.isNull(cursorIndexOfUserId) ? null : cursor.getString(cursorIndexOfUserId);
                String userPlaylistType = cursor.isNull(cursorIndexOfUserPlaylistType) ? null : cursor.getString(cursorIndexOfUserPlaylistType);
                String resellerCode = cursor.isNull(cursorIndexOfResellerCode) ? null : cursor.getString(cursorIndexOfResellerCode);
                // playlistStatus stays a raw int; a NULL reads as 0.
                int playlistStatus = cursor.getInt(cursorIndexOfPlaylistStatus);
                boolean multiProfile = cursor.getInt(cursorIndexOfMultiProfile) != 0;
                boolean isLocal = cursor.getInt(cursorIndexOfIsLocal) != 0;
                // Arguments are positional, so this order must match ConnectionInfoModel's
                // constructor exactly; many neighbours share a type (String, long, boolean), so a
                // swap would still compile but put values in the wrong fields.
                connectionInfoModel = new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal);
            }
            // The model holds values already read out of the cursor, so closing the cursor in
            // finally after this return does not affect it.
            return connectionInfoModel;
        } finally {
            // Close first, then release: release() returns the query to Room's shared pool, so
            // this query instance must not be touched again after this point.
            cursor.close();
            this.query.release();
        }
    }
}
