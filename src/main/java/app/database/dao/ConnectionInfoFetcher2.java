package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import o3.a_2;
import o3.b_2;

import java.util.concurrent.Callable;

/**
 * Loads at most one ConnectionInfoModel from the given query and releases that query when done, so
 * each instance serves a single call.
 */
public final class ConnectionInfoFetcher2 implements Callable {
    public ConnectionInfoFetcher2(final ConnectionInfoDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.query = statement;
    }

    @Override
    public final Object call() {
        final Cursor query = b_2.f(this.dao.database, this.query, false, null);
        // Everything after the cursor opens sits inside try, so the cursor is closed and the query
        // released even if a read or a converter throws.
        try {
            // Each column index is looked up by name once, before the row is read.
            final int uidIndex = a_2.e(query, "uid");
            final int playlistNameIndex = a_2.e(query, "playlistName");
            final int typeIndex = a_2.e(query, "type");
            final int domainUrlIndex = a_2.e(query, "domainUrl");
            final int epgUrlIndex = a_2.e(query, "epgUrl");
            final int vodUrlIndex = a_2.e(query, "vodUrl");
            final int usernameIndex = a_2.e(query, "username");
            final int passwordIndex = a_2.e(query, "password");
            final int epgModeIndex = a_2.e(query, "epgMode");
            final int createdDateIndex = a_2.e(query, "createdDate");
            final int lastLoginDateIndex = a_2.e(query, "lastLoginDate");
            final int expireDateIndex = a_2.e(query, "expireDate");
            final int epgOffsetIndex = a_2.e(query, "epgOffset");
            final int groupChannelNumberingIndex = a_2.e(query, "group_channel_numbering");
            final int lastLoginIndex = a_2.e(query, "lastLogin");
            final int userAgentIndex = a_2.e(query, "userAgent");
            final int resolveBeforeDomainIndex = a_2.e(query, "resolveBeforeDomain");
            final int codeLoginDataIndex = a_2.e(query, "codeLoginData");
            final int codeModeTokenIndex = a_2.e(query, "codeModeToken");
            final int isDefaultLoginProfileIndex = a_2.e(query, "isDefaultLoginProfile");
            final int isMainProfileIndex = a_2.e(query, "isMainProfile");
            final int isSubProfileIndex = a_2.e(query, "isSubProfile");
            final int parentProfileIdIndex = a_2.e(query, "parentProfileId");
            final int subProfileIdIndex = a_2.e(query, "subProfileId");
            final int subProfileNameIndex = a_2.e(query, "subProfileName");
            final int isDefaultSubLoginProfileIndex = a_2.e(query, "isDefaultSubLoginProfile");
            final int lastSubProfileLoginIndex = a_2.e(query, "lastSubProfileLogin");
            final int subProfileIcNameIndex = a_2.e(query, "subProfileIcName");
            final int deletedFromLocalIndex = a_2.e(query, "deletedFromLocal");
            final int isDeletedFromServerIndex = a_2.e(query, "isDeletedFromServer");
            final int loginTypeIndex = a_2.e(query, "loginType");
            final int playlistTypeIndex = a_2.e(query, "playlistType");
            final int loginCodeIndex = a_2.e(query, "loginCode");
            final int playlistIdIndex = a_2.e(query, "playlistId");
            final int profileColorIndex = a_2.e(query, "profileColor");
            final int userIdIndex = a_2.e(query, "userId");
            final int userPlaylistTypeIndex = a_2.e(query, "userPlaylistType");
            final int resellerCodeIndex = a_2.e(query, "resellerCode");
            final int playlistStatusIndex = a_2.e(query, "playlistStatus");
            final int multiProfileIndex = a_2.e(query, "multi_profile");
            final int isLocalIndex = a_2.e(query, "isLocal");
            ConnectionInfoModel connectionInfoModel;
            if (query.moveToFirst()) {
                // Arguments are positional and must follow the ConnectionInfoModel constructor
                // order. Text columns map NULL to null, while the long and int columns are read
                // without a null check. Flag columns count any nonzero value as true, so 2 reads
                // as true. type, loginType and playlistType go through the DAO's converters, which
                // can receive null.
                connectionInfoModel = new ConnectionInfoModel(query.getLong(uidIndex), query.isNull(playlistNameIndex) ? null : query.getString(playlistNameIndex), dao.converters.toConnectionType(query.isNull(typeIndex) ? null : query.getString(typeIndex)), query.isNull(domainUrlIndex) ? null : query.getString(domainUrlIndex), query.isNull(epgUrlIndex) ? null : query.getString(epgUrlIndex), query.isNull(vodUrlIndex) ? null : query.getString(vodUrlIndex), query.isNull(usernameIndex) ? null : query.getString(usernameIndex), query.isNull(passwordIndex) ? null : query.getString(passwordIndex), query.isNull(epgModeIndex) ? null : query.getString(epgModeIndex), query.getLong(createdDateIndex), query.getLong(lastLoginDateIndex), query.getLong(expireDateIndex), query.isNull(epgOffsetIndex) ? null : query.getString(epgOffsetIndex), query.isNull(groupChannelNumberingIndex) ? null : query.getString(groupChannelNumberingIndex), query.getInt(lastLoginIndex) != 0, query.isNull(userAgentIndex) ? null : query.getString(userAgentIndex), query.isNull(resolveBeforeDomainIndex) ? null : query.getString(resolveBeforeDomainIndex), query.isNull(codeLoginDataIndex) ? null : query.getString(codeLoginDataIndex), query.isNull(codeModeTokenIndex) ? null : query.getString(codeModeTokenIndex), query.getInt(isDefaultLoginProfileIndex) != 0, query.getInt(isMainProfileIndex) != 0, query.getInt(isSubProfileIndex) != 0, query.getLong(parentProfileIdIndex), query.isNull(subProfileIdIndex) ? null : query.getString(subProfileIdIndex), query.isNull(subProfileNameIndex) ? null : query.getString(subProfileNameIndex), query.getInt(isDefaultSubLoginProfileIndex) != 0, query.getInt(lastSubProfileLoginIndex) != 0, query.isNull(subProfileIcNameIndex) ? null : query.getString(subProfileIcNameIndex), query.isNull(deletedFromLocalIndex) ? null : query.getString(deletedFromLocalIndex), query.getInt(isDeletedFromServerIndex) != 0, dao.converters.toLoginType(query.isNull(loginTypeIndex) ? null : query.getString(loginTypeIndex)), dao.converters.toPlaylistType(query.isNull(playlistTypeIndex) ? null : query.getString(playlistTypeIndex)), query.isNull(loginCodeIndex) ? null : query.getString(loginCodeIndex), query.isNull(playlistIdIndex) ? null : query.getString(playlistIdIndex), query.isNull(profileColorIndex) ? null : query.getString(profileColorIndex), query.isNull(userIdIndex) ? null : query.getString(userIdIndex), query.isNull(userPlaylistTypeIndex) ? null : query.getString(userPlaylistTypeIndex), query.isNull(resellerCodeIndex) ? null : query.getString(resellerCodeIndex), query.getInt(playlistStatusIndex), query.getInt(multiProfileIndex) != 0, query.getInt(isLocalIndex) != 0);
            } else {
                connectionInfoModel = null;
            }
            return connectionInfoModel;
        } finally {
            // The cursor is closed first. release then hands the RoomSQLiteQuery back to Room's
            // shared pool, so this instance must not run its query again.
            query.close();
            this.query.release();
        }
    }

    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery query;
}
