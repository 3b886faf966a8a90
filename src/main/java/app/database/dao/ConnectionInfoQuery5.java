/*
 * Runs a bound RoomSQLiteQuery and turns every result row into a ConnectionInfoModel, returning
 * them as an ArrayList in cursor order. ConnectionInfoQuery5 is a Callable built from a
 * ConnectionInfoDaoImpl, of which only the database is used, and the query. call() opens a cursor,
 * looks up all 41 column positions once, then walks the rows. Text columns become null when the
 * stored value is NULL, flag columns become true for any nonzero integer, and the type, loginType
 * and playlistType strings pass through ConnectionTypeConverter to become enum values. The cursor
 * is closed and the query released on every exit from call(), so the same instance must not run
 * the query again.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.schema.ConnectionTypeConverter;

/**
 * Implements the raw Callable type, so call() returns Object and callers must cast the result to a
 * list of ConnectionInfoModel themselves.
 */
public final class ConnectionInfoQuery5 implements Callable {
    /**
     * Only its database field is read, as the connection the query runs on.
     */
    public final ConnectionInfoDaoImpl dao;
    /**
     * The query arrives with its arguments already bound; call() releases it in the finally block,
     * after which it must not be used again.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public ConnectionInfoQuery5(ConnectionInfoDaoImpl dao, androidx.room.RoomSQLiteQuery sql) {
        this.dao = dao;
        this.query = sql;
    }

    @Override
    public final Object call() {
        // Opens the cursor with no cancellation signal. This sits before the try because there is
        // nothing to close until it succeeds.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each position is looked up by name once, before the loop, so the mapping does not
            // depend on the column order in the SELECT. A column missing from the result makes
            // getColumnIndexOrThrow throw before any row is read, and the finally block still
            // closes the cursor.
            int i_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int i_playlistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int i_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int i_domainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int i_epgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int i_vodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int i_username = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int i_password = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int i_epgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int i_createdDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int i_lastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int i_expireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int i_epgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            int i_group_channel_numbering = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int i_lastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int i_userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int i_resolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int i_codeLoginData = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int i_codeModeToken = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int i_isDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int i_isMainProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int i_isSubProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int i_parentProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int i_subProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int i_subProfileName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int i_isDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int i_lastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int i_subProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int i_deletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int i_isDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int i_loginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int i_playlistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int i_loginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int i_playlistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int i_profileColor = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int i_userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int i_userPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int i_resellerCode = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int i_playlistStatus = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
            int i_multi_profile = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
            int i_isLocal = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");
            // Sized to the row count up front. An empty result gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                // uid is read as a primitive long with no null check, like the other numeric
                // columns below.
                long uid = cursor.getLong(i_uid);
                String playlistName;
                // Checking isNull first maps a NULL column to a Java null. Every text column below
                // repeats this pattern.
                if (cursor.isNull(i_playlistName)) playlistName = null; else playlistName = cursor.getString(i_playlistName);
                String typeStr;
                if (cursor.isNull(i_type)) typeStr = null; else typeStr = cursor.getString(i_type);
                // The converter receives the raw string, which may be null, and its result becomes
                // the model's connection type.
                PSConnectionType type = ConnectionTypeConverter.toConnectionType(typeStr);
                String domainUrl;
                if (cursor.isNull(i_domainUrl)) domainUrl = null; else domainUrl = cursor.getString(i_domainUrl);
                String epgUrl;
                if (cursor.isNull(i_epgUrl)) epgUrl = null; else epgUrl = cursor.getString(i_epgUrl);
                String vodUrl;
                if (cursor.isNull(i_vodUrl)) vodUrl = null; else vodUrl = cursor.getString(i_vodUrl);
                String username;
                if (cursor.isNull(i_username)) username = null; else username = cursor.getString(i_username);
                String password;
                if (cursor.isNull(i_password)) password = null; else password = cursor.getString(i_password);
                String epgMode;
                if (cursor.isNull(i_epgMode)) epgMode = null; else epgMode = cursor.getString(i_epgMode);
                // The three date columns are read as raw longs, with no null check and no unit
                // conversion.
                long createdDate = cursor.getLong(i_createdDate);
                long lastLoginDate = cursor.getLong(i_lastLoginDate);
                long expireDate = cursor.getLong(i_expireDate);
                String epgOffset;
                if (cursor.isNull(i_epgOffset)) epgOffset = null; else epgOffset = cursor.getString(i_epgOffset);
                String group_channel_numbering;
                if (cursor.isNull(i_group_channel_numbering)) group_channel_numbering = null; else group_channel_numbering = cursor.getString(i_group_channel_numbering);
                // The column lastLogin feeds isLastLogin. For this and every other flag here, 0
                // gives false and any other integer, such as 1 or 2, gives true.
                boolean isLastLogin = cursor.getInt(i_lastLogin) != 0;
                String userAgent;
                if (cursor.isNull(i_userAgent)) userAgent = null; else userAgent = cursor.getString(i_userAgent);
                String resolveBeforeDomain;
                if (cursor.isNull(i_resolveBeforeDomain)) resolveBeforeDomain = null; else resolveBeforeDomain = cursor.getString(i_resolveBeforeDomain);
                String codeLoginData;
                if (cursor.isNull(i_codeLoginData)) codeLoginData = null; else codeLoginData = cursor.getString(i_codeLoginData);
                String codeModeToken;
                if (cursor.isNull(i_codeModeToken)) codeModeToken = null; else codeModeToken = cursor.getString(i_codeModeToken);
                boolean isDefaultLoginProfile = cursor.getInt(i_isDefaultLoginProfile) != 0;
                boolean isMainProfile = cursor.getInt(i_isMainProfile) != 0;
                boolean isSubProfile = cursor.getInt(i_isSubProfile) != 0;
                // parentProfileId is read as a number, while subProfileId just below is read as
                // text.
                long parentProfileId = cursor.getLong(i_parentProfileId);
                String subProfileId;
                if (cursor.isNull(i_subProfileId)) subProfileId = null; else subProfileId = cursor.getString(i_subProfileId);
                String subProfileName;
                if (cursor.isNull(i_subProfileName)) subProfileName = null; else subProfileName = cursor.getString(i_subProfileName);
                boolean isDefaultSubLoginProfile = cursor.getInt(i_isDefaultSubLoginProfile) != 0;
                boolean lastSubProfileLogin = cursor.getInt(i_lastSubProfileLogin) != 0;
                String subProfileIcName;
                if (cursor.isNull(i_subProfileIcName)) subProfileIcName = null; else subProfileIcName = cursor.getString(i_subProfileIcName);
                // deletedFromLocal is read as text, whereas isDeletedFromServer just below is read
                // as a flag.
                String deletedFromLocal;
                if (cursor.isNull(i_deletedFromLocal)) deletedFromLocal = null; else deletedFromLocal = cursor.getString(i_deletedFromLocal);
                boolean isDeletedFromServer = cursor.getInt(i_isDeletedFromServer) != 0;
                String loginTypeStr;
                if (cursor.isNull(i_loginType)) loginTypeStr = null; else loginTypeStr = cursor.getString(i_loginType);
                // Login type and playlist type each go through their own converter method, in the
                // same way as the connection type.
                PSLoginType loginType = ConnectionTypeConverter.toLoginType(loginTypeStr);
                String playlistTypeStr;
                if (cursor.isNull(i_playlistType)) playlistTypeStr = null; else playlistTypeStr = cursor.getString(i_playlistType);
                PSPlaylistType playlistType = ConnectionTypeConverter.toPlaylistType(playlistTypeStr);
                String loginCode;
                if (cursor.isNull(i_loginCode)) loginCode = null; else loginCode = cursor.getString(i_loginCode);
                String playlistId;
                if (cursor.isNull(i_playlistId)) playlistId = null; else playlistId = cursor.getString(i_playlistId);
                String profileColor;
                if (cursor.isNull(i_profileColor)) profileColor = null; else profileColor = cursor.getString(i_profileColor);
                String userId;
                if (cursor.isNull(i_userId)) userId = null; else userId = cursor.getString(i_userId);
                String userPlaylistType;
                if (cursor.isNull(i_userPlaylistType)) userPlaylistType = null; else userPlaylistType = cursor.getString(i_userPlaylistType);
                String resellerCode;
                if (cursor.isNull(i_resellerCode)) resellerCode = null; else resellerCode = cursor.getString(i_resellerCode);
                // playlistStatus stays a plain int and is not reduced to a flag.
                int playlistStatus = cursor.getInt(i_playlistStatus);
                boolean multi_profile = cursor.getInt(i_multi_profile) != 0;
                // isLocal is read as an int and only becomes a boolean in the constructor call,
                // using the same nonzero rule.
                int isLocal = cursor.getInt(i_isLocal);
                // The arguments are positional, so their order must match ConnectionInfoModel's
                // constructor exactly. A new column needs a new argument in the matching slot, or
                // values land in the wrong fields without any error.
                result.add(new ConnectionInfoModel(
                        uid, playlistName, type, domainUrl, epgUrl, vodUrl,
                        username, password, epgMode, createdDate, lastLoginDate, expireDate,
                        epgOffset, group_channel_numbering, isLastLogin, userAgent,
                        resolveBeforeDomain, codeLoginData, codeModeToken,
                        isDefaultLoginProfile, isMainProfile, isSubProfile,
                        parentProfileId, subProfileId, subProfileName,
                        isDefaultSubLoginProfile, lastSubProfileLogin,
                        subProfileIcName, deletedFromLocal, isDeletedFromServer,
                        loginType, playlistType, loginCode, playlistId,
                        profileColor, userId, userPlaylistType,
                        resellerCode, playlistStatus, multi_profile, isLocal != 0));
            }
            // The list is returned from inside the try, so the finally block still runs before the
            // caller receives it.
            return result;
        } finally {
            // The cursor is closed before the query is released. Both happen whether the mapping
            // finished or threw.
            cursor.close();
            query.release();
        }
    }
}
