/*
 * Reads every row a prepared Room query returns and turns each into a ConnectionInfoModel,
 * returning the list in cursor order. Column indexes are looked up by name once, then the loop
 * reads each row. Nullable text columns become null when the cell is NULL, integer flags become
 * booleans, and three text columns go through ConnectionTypeConverter into SDK enums. The DAO
 * supplies the database and the converters object. The query is released in the finally block, so
 * a second call on the same instance would run a query that has already been released.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.db.schema.ConnectionTypeConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Wraps the query in a Callable, so the read runs only when call() is invoked, and on whatever
 * thread invokes it.
 */
public final class ConnectionInfoListCallable implements Callable<List<ConnectionInfoModel>> {
    /**
     * Supplies both the RoomDatabase handle and the converters object, and both are read on every
     * call.
     */
    public final ConnectionInfoDaoImpl dao;
    /**
     * Holds the SQL and its bound arguments. It is released at the end of call(), so it must not
     * be reused after that.
     */
    public final RoomSQLiteQuery query;

    public ConnectionInfoListCallable(ConnectionInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<ConnectionInfoModel> call() {
        // No cursor copy is requested (false) and no cancellation signal is passed (null), so rows
        // are read straight from the returned cursor and the read cannot be cancelled from here.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result set lacks that name. The
            // query must therefore select every one of these columns, including the snake_case
            // group_channel_numbering and multi_profile.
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
            // Sizing the list to the row count avoids regrowth. With zero rows the loop never runs
            // and an empty list is returned, not null.
            ArrayList<ConnectionInfoModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, the three date columns, parentProfileId and the integer columns are read
                // without an isNull check, so a NULL cell arrives as 0 or false rather than null.
                long uid = cursor.getLong(uidColumn);
                String playlistName = cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn);
                String typeName = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                // Calling getClass() on the converters field throws NullPointerException if it is
                // null. Its result is discarded, because the conversion itself is a static call.
                // The same step repeats before the login type and playlist type conversions.
                this.dao.converters.getClass();
                // A NULL type cell passes null into the converter, and ConnectionTypeConverter
                // decides what enum value that gives.
                PSConnectionType psConnectionType = ConnectionTypeConverter.toConnectionType(typeName);
                String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
                String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
                String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
                long createdDate = cursor.getLong(createdDateColumn);
                long lastLoginDate = cursor.getLong(lastLoginDateColumn);
                long expireDate = cursor.getLong(expireDateColumn);
                String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
                // Flags are stored as integers and any nonzero value counts as true: 1 or 2 give
                // true, and 0 gives false.
                boolean lastLogin = cursor.getInt(lastLoginColumn) != 0;
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn);
                String codeLoginData = cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn);
                String codeModeToken = cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn);
                boolean isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileColumn) != 0;
                boolean isMainProfile = cursor.getInt(isMainProfileColumn) != 0;
                boolean isSubProfile = cursor.getInt(isSubProfileColumn) != 0;
                long parentProfileId = cursor.getLong(parentProfileIdColumn);
                String subProfileId = cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn);
                String subProfileName = cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn);
                boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn) != 0;
                boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn) != 0;
                String subProfileIcName = cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn);
                // deletedFromLocal is read as text, while isDeletedFromServer below is read as an
                // integer flag. Changing the storage type of either one means changing its read
                // here.
                String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
                String loginTypeName = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
                this.dao.converters.getClass();
                PSLoginType psLoginType = ConnectionTypeConverter.toLoginType(loginTypeName);
                String playlistTypeName = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
                this.dao.converters.getClass();
                PSPlaylistType psPlaylistType = ConnectionTypeConverter.toPlaylistType(playlistTypeName);
                String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
                String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
                int playlistStatus = cursor.getInt(playlistStatusColumn);
                boolean multiProfile = cursor.getInt(multiProfileColumn) != 0;
                // isLocal is read as an int and only becomes a boolean when it is passed to the
                // constructor as isLocal != 0.
                int isLocal = cursor.getInt(isLocalColumn);
                // Arguments are positional and must follow the constructor's parameter order. The
                // column indexes were matched by name, so column order in the SELECT does not
                // matter, but the argument order here does.
                list.add(new ConnectionInfoModel(uid, playlistName, psConnectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, psLoginType, psPlaylistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal != 0));
            }
            return list;
        } finally {
            // Both the cursor close and the query release run on success and on any exception,
            // including a missing column.
            cursor.close();
            this.query.release();
        }
    }
}
