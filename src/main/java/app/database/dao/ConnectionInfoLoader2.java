/*
 * Runs one prepared Room query against the owning DAO's database and maps the first result row
 * into a ConnectionInfoModel. It yields null when the query returns no rows. Each column index is
 * looked up by name before any row is read, so a result that lacks an expected column fails at
 * once rather than partway through mapping. The cursor is closed and the query released in
 * finally, on success and on exception alike, so an instance serves a single call.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.db.schema.ConnectionTypeConverter;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class ConnectionInfoLoader2 implements Callable<ConnectionInfoModel> {
    /**
     * DAO whose database field supplies the connection the query runs on; no other member of it is
     * used here.
     */
    public final ConnectionInfoDaoImpl owner;
    /**
     * Prepared query whose arguments the caller has already bound; call() releases it, so it must
     * not be reused afterwards.
     */
    public final RoomSQLiteQuery statement;

    public ConnectionInfoLoader2(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery statement) {
        this.owner = connectionInfoDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final ConnectionInfoModel call() {
        ConnectionInfoModel connectionInfoModel;
        // With maySort false and a null cancellation signal, rows come back in the query's own
        // order and the read cannot be cancelled from outside.
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // These names must match the result columns exactly, including the underscored
            // group_channel_numbering and multi_profile; a missing one throws before the cursor is
            // moved.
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
            // Only the first row is mapped and any further rows are ignored; with zero rows the
            // method returns null instead of throwing.
            if (cursor.moveToFirst()) {
                // Arguments are positional, so their order must track the ConnectionInfoModel
                // constructor exactly; swapping two String columns would still compile but would
                // silently put values in the wrong fields. Nullable text columns are checked with
                // isNull first, so SQL NULL becomes Java null. uid, the three dates,
                // parentProfileId and playlistStatus are read as primitives. Flags stored as
                // integers become booleans through != 0, so 1 gives true and 0 gives false. The
                // type, loginType and playlistType text goes through ConnectionTypeConverter,
                // which receives null when the column is NULL.
                ConnectionInfoModel loadedModel = new ConnectionInfoModel(cursor.getLong(uidColumn), cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn), ConnectionTypeConverter.toConnectionType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn)), cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn), cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn), cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn), cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn), cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn), cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn), cursor.getLong(createdDateColumn), cursor.getLong(lastLoginDateColumn), cursor.getLong(expireDateColumn), cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn), cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn), cursor.getInt(lastLoginColumn) != 0, cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn), cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn), cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn), cursor.getInt(isDefaultLoginProfileColumn) != 0, cursor.getInt(isMainProfileColumn) != 0, cursor.getInt(isSubProfileColumn) != 0, cursor.getLong(parentProfileIdColumn), cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn), cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn), cursor.getInt(isDefaultSubLoginProfileColumn) != 0, cursor.getInt(lastSubProfileLoginColumn) != 0, cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn), cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn), cursor.getInt(isDeletedFromServerColumn) != 0, ConnectionTypeConverter.toLoginType(cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn)), ConnectionTypeConverter.toPlaylistType(cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn)), cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn), cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn), cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn), cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn), cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn), cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn), cursor.getInt(playlistStatusColumn), cursor.getInt(multiProfileColumn) != 0, cursor.getInt(isLocalColumn) != 0);
                connectionInfoModel = loadedModel;
            } else {
                connectionInfoModel = null;
            }
            return connectionInfoModel;
        } finally {
            // This runs even when getColumnIndexOrThrow or the constructor throws, so a failed
            // mapping still closes the cursor and hands the query back to Room's pool.
            cursor.close();
            this.statement.release();
        }
    }
}
