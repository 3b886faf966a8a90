/*
 * Reads at most one connection profile row from a prepared Room query and turns it into a
 * ConnectionInfoModel, or null when the query matches nothing. The constructor stores the DAO,
 * which supplies the database and the type converters, and the query. call runs the query, finds
 * each column index by name, builds the model from the first row, then closes the cursor and
 * releases the query. Because the query is released inside call, a second call would run a query
 * that has already been released.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so callers receive the model, or null, typed as Object.
 */
public final class ConnectionInfoFetcher2 implements Callable {
    /**
     * Takes the DAO for its database and converters, and the query that call runs and then
     * releases.
     */
    public ConnectionInfoFetcher2(final ConnectionInfoDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.query = statement;
    }

    @Override
    public final Object call() {
        // Runs the query on the DAO's database without copying the result and with no cancellation
        // signal; the finally block below closes the cursor.
        final Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each index is looked up by column name, so the SELECT may list columns in any order.
            // A missing column makes getColumnIndexOrThrow throw before any row is read.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            final int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistName");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int domainUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "domainUrl");
            final int epgUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "epgUrl");
            final int vodUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "vodUrl");
            final int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
            final int passwordIndex = CursorUtil.getColumnIndexOrThrow(query, "password");
            final int epgModeIndex = CursorUtil.getColumnIndexOrThrow(query, "epgMode");
            final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(query, "createdDate");
            final int lastLoginDateIndex = CursorUtil.getColumnIndexOrThrow(query, "lastLoginDate");
            final int expireDateIndex = CursorUtil.getColumnIndexOrThrow(query, "expireDate");
            final int epgOffsetIndex = CursorUtil.getColumnIndexOrThrow(query, "epgOffset");
            final int groupChannelNumberingIndex = CursorUtil.getColumnIndexOrThrow(query, "group_channel_numbering");
            final int lastLoginIndex = CursorUtil.getColumnIndexOrThrow(query, "lastLogin");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            final int resolveBeforeDomainIndex = CursorUtil.getColumnIndexOrThrow(query, "resolveBeforeDomain");
            final int codeLoginDataIndex = CursorUtil.getColumnIndexOrThrow(query, "codeLoginData");
            final int codeModeTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "codeModeToken");
            final int isDefaultLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isDefaultLoginProfile");
            final int isMainProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainProfile");
            final int isSubProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isSubProfile");
            final int parentProfileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentProfileId");
            final int subProfileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "subProfileId");
            final int subProfileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "subProfileName");
            final int isDefaultSubLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isDefaultSubLoginProfile");
            final int lastSubProfileLoginIndex = CursorUtil.getColumnIndexOrThrow(query, "lastSubProfileLogin");
            final int subProfileIcNameIndex = CursorUtil.getColumnIndexOrThrow(query, "subProfileIcName");
            final int deletedFromLocalIndex = CursorUtil.getColumnIndexOrThrow(query, "deletedFromLocal");
            final int isDeletedFromServerIndex = CursorUtil.getColumnIndexOrThrow(query, "isDeletedFromServer");
            final int loginTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "loginType");
            final int playlistTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistType");
            final int loginCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "loginCode");
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            final int profileColorIndex = CursorUtil.getColumnIndexOrThrow(query, "profileColor");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
            final int userPlaylistTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "userPlaylistType");
            final int resellerCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "resellerCode");
            final int playlistStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistStatus");
            final int multiProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "multi_profile");
            final int isLocalIndex = CursorUtil.getColumnIndexOrThrow(query, "isLocal");
            ConnectionInfoModel connectionInfoModel;
            // Only the first row is used. If two profiles match, the second is ignored; an empty
            // result leaves the model null.
            if (query.moveToFirst()) {
                // Nullable text columns are checked with isNull, so SQL NULL becomes Java null.
                // Integer flags become booleans by comparing with zero: lastLogin 1 gives true, 0
                // gives false. The type, loginType and playlistType text goes through the DAO's
                // converters. uid, the three dates, parentProfileId and playlistStatus are read
                // with no null check. The arguments are positional, so their order must match the
                // ConnectionInfoModel constructor exactly.
                connectionInfoModel = new ConnectionInfoModel(query.getLong(uidIndex), query.isNull(playlistNameIndex) ? null : query.getString(playlistNameIndex), dao.converters.toConnectionType(query.isNull(typeIndex) ? null : query.getString(typeIndex)), query.isNull(domainUrlIndex) ? null : query.getString(domainUrlIndex), query.isNull(epgUrlIndex) ? null : query.getString(epgUrlIndex), query.isNull(vodUrlIndex) ? null : query.getString(vodUrlIndex), query.isNull(usernameIndex) ? null : query.getString(usernameIndex), query.isNull(passwordIndex) ? null : query.getString(passwordIndex), query.isNull(epgModeIndex) ? null : query.getString(epgModeIndex), query.getLong(createdDateIndex), query.getLong(lastLoginDateIndex), query.getLong(expireDateIndex), query.isNull(epgOffsetIndex) ? null : query.getString(epgOffsetIndex), query.isNull(groupChannelNumberingIndex) ? null : query.getString(groupChannelNumberingIndex), query.getInt(lastLoginIndex) != 0, query.isNull(userAgentIndex) ? null : query.getString(userAgentIndex), query.isNull(resolveBeforeDomainIndex) ? null : query.getString(resolveBeforeDomainIndex), query.isNull(codeLoginDataIndex) ? null : query.getString(codeLoginDataIndex), query.isNull(codeModeTokenIndex) ? null : query.getString(codeModeTokenIndex), query.getInt(isDefaultLoginProfileIndex) != 0, query.getInt(isMainProfileIndex) != 0, query.getInt(isSubProfileIndex) != 0, query.getLong(parentProfileIdIndex), query.isNull(subProfileIdIndex) ? null : query.getString(subProfileIdIndex), query.isNull(subProfileNameIndex) ? null : query.getString(subProfileNameIndex), query.getInt(isDefaultSubLoginProfileIndex) != 0, query.getInt(lastSubProfileLoginIndex) != 0, query.isNull(subProfileIcNameIndex) ? null : query.getString(subProfileIcNameIndex), query.isNull(deletedFromLocalIndex) ? null : query.getString(deletedFromLocalIndex), query.getInt(isDeletedFromServerIndex) != 0, dao.converters.toLoginType(query.isNull(loginTypeIndex) ? null : query.getString(loginTypeIndex)), dao.converters.toPlaylistType(query.isNull(playlistTypeIndex) ? null : query.getString(playlistTypeIndex)), query.isNull(loginCodeIndex) ? null : query.getString(loginCodeIndex), query.isNull(playlistIdIndex) ? null : query.getString(playlistIdIndex), query.isNull(profileColorIndex) ? null : query.getString(profileColorIndex), query.isNull(userIdIndex) ? null : query.getString(userIdIndex), query.isNull(userPlaylistTypeIndex) ? null : query.getString(userPlaylistTypeIndex), query.isNull(resellerCodeIndex) ? null : query.getString(resellerCodeIndex), query.getInt(playlistStatusIndex), query.getInt(multiProfileIndex) != 0, query.getInt(isLocalIndex) != 0);
            } else {
                connectionInfoModel = null;
            }
            // Returns null rather than throwing when no row matched.
            return connectionInfoModel;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so both happen even if a
            // column lookup or a converter throws.
            query.close();
            this.query.release();
        }
    }

    /**
     * Source of the database the query runs on and of the converters that map stored type strings
     * to enum types.
     */
    public final ConnectionInfoDaoImpl dao;
    /**
     * Prepared statement with its bound arguments. It is released at the end of call and must not
     * be reused afterwards.
     */
    public final RoomSQLiteQuery query;
}
