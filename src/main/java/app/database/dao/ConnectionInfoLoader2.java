package app.database.dao;

import android.database.Cursor;

import app.db.schema.ConnectionTypeConverter;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

/**
 * Maps the first row of the query to a ConnectionInfoModel. It returns null when the query yields
 * no rows and ignores any further rows.
 */
public final class ConnectionInfoLoader2 implements Callable<ConnectionInfoModel> {
    public final ConnectionInfoDaoImpl owner;
    public final androidx.room.F0_2 statement;

    public ConnectionInfoLoader2(ConnectionInfoDaoImpl connectionInfoDaoImpl, androidx.room.F0_2 statement) {
        this.owner = connectionInfoDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final ConnectionInfoModel call() {
        ConnectionInfoModel connectionInfoModel;
        Cursor cursor = o3.b_2.f(this.owner.database, this.statement, false, null);
        try {
            int uidColumn = o3.a_2.e(cursor, "uid");
            int playlistNameColumn = o3.a_2.e(cursor, "playlistName");
            int typeColumn = o3.a_2.e(cursor, "type");
            int domainUrlColumn = o3.a_2.e(cursor, "domainUrl");
            int epgUrlColumn = o3.a_2.e(cursor, "epgUrl");
            int vodUrlColumn = o3.a_2.e(cursor, "vodUrl");
            int usernameColumn = o3.a_2.e(cursor, "username");
            int passwordColumn = o3.a_2.e(cursor, "password");
            int epgModeColumn = o3.a_2.e(cursor, "epgMode");
            int createdDateColumn = o3.a_2.e(cursor, "createdDate");
            int lastLoginDateColumn = o3.a_2.e(cursor, "lastLoginDate");
            int expireDateColumn = o3.a_2.e(cursor, "expireDate");
            int epgOffsetColumn = o3.a_2.e(cursor, "epgOffset");
            // Two lookups use snake_case names: group_channel_numbering here and multi_profile
            // below. Unlike the camelCase names around them, they must match the stored column
            // names exactly.
            int groupChannelNumberingColumn = o3.a_2.e(cursor, "group_channel_numbering");
            int lastLoginColumn = o3.a_2.e(cursor, "lastLogin");
            int userAgentColumn = o3.a_2.e(cursor, "userAgent");
            int resolveBeforeDomainColumn = o3.a_2.e(cursor, "resolveBeforeDomain");
            int codeLoginDataColumn = o3.a_2.e(cursor, "codeLoginData");
            int codeModeTokenColumn = o3.a_2.e(cursor, "codeModeToken");
            int isDefaultLoginProfileColumn = o3.a_2.e(cursor, "isDefaultLoginProfile");
            int isMainProfileColumn = o3.a_2.e(cursor, "isMainProfile");
            int isSubProfileColumn = o3.a_2.e(cursor, "isSubProfile");
            int parentProfileIdColumn = o3.a_2.e(cursor, "parentProfileId");
            int subProfileIdColumn = o3.a_2.e(cursor, "subProfileId");
            int subProfileNameColumn = o3.a_2.e(cursor, "subProfileName");
            int isDefaultSubLoginProfileColumn = o3.a_2.e(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginColumn = o3.a_2.e(cursor, "lastSubProfileLogin");
            int subProfileIcNameColumn = o3.a_2.e(cursor, "subProfileIcName");
            int deletedFromLocalColumn = o3.a_2.e(cursor, "deletedFromLocal");
            int isDeletedFromServerColumn = o3.a_2.e(cursor, "isDeletedFromServer");
            int loginTypeColumn = o3.a_2.e(cursor, "loginType");
            int playlistTypeColumn = o3.a_2.e(cursor, "playlistType");
            int loginCodeColumn = o3.a_2.e(cursor, "loginCode");
            int playlistIdColumn = o3.a_2.e(cursor, "playlistId");
            int profileColorColumn = o3.a_2.e(cursor, "profileColor");
            int userIdColumn = o3.a_2.e(cursor, "userId");
            int userPlaylistTypeColumn = o3.a_2.e(cursor, "userPlaylistType");
            int resellerCodeColumn = o3.a_2.e(cursor, "resellerCode");
            int playlistStatusColumn = o3.a_2.e(cursor, "playlistStatus");
            int multiProfileColumn = o3.a_2.e(cursor, "multi_profile");
            int isLocalColumn = o3.a_2.e(cursor, "isLocal");
            if (cursor.moveToFirst()) {
                // type, loginType and playlistType pass through ConnectionTypeConverter, which
                // receives null when the column is NULL. The three dates, parentProfileId and
                // playlistStatus are read without null checks. deletedFromLocal is read as text,
                // while the other flags are ints where any nonzero value means true. Argument
                // order must stay aligned with the constructor's parameters. Most neighbouring
                // arguments share a type, so a swap would still compile.
                ConnectionInfoModel loadedModel = new ConnectionInfoModel(cursor.getLong(uidColumn), cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn), ConnectionTypeConverter.toConnectionType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn)), cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn), cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn), cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn), cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn), cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn), cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn), cursor.getLong(createdDateColumn), cursor.getLong(lastLoginDateColumn), cursor.getLong(expireDateColumn), cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn), cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn), cursor.getInt(lastLoginColumn) != 0, cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn), cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn), cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn), cursor.getInt(isDefaultLoginProfileColumn) != 0, cursor.getInt(isMainProfileColumn) != 0, cursor.getInt(isSubProfileColumn) != 0, cursor.getLong(parentProfileIdColumn), cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn), cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn), cursor.getInt(isDefaultSubLoginProfileColumn) != 0, cursor.getInt(lastSubProfileLoginColumn) != 0, cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn), cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn), cursor.getInt(isDeletedFromServerColumn) != 0, ConnectionTypeConverter.toLoginType(cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn)), ConnectionTypeConverter.toPlaylistType(cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn)), cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn), cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn), cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn), cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn), cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn), cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn), cursor.getInt(playlistStatusColumn), cursor.getInt(multiProfileColumn) != 0, cursor.getInt(isLocalColumn) != 0);
                connectionInfoModel = loadedModel;
            } else {
                connectionInfoModel = null;
            }
            return connectionInfoModel;
        } finally {
            // Both calls run in finally, so the statement is released even if a converter or the
            // constructor throws.
            cursor.close();
            this.statement.release();
        }
    }
}
