/*
 * Runs a prepared Room query and turns every row of its result into a ConnectionInfoModel,
 * returning them as a list in cursor order. Column positions are looked up once by name, then each
 * row is read with null checks for text columns, integer-to-boolean tests for flag columns and
 * ConnectionTypeConverter for the three enum-like columns. The query object is released when call
 * finishes, so one instance serves a single run.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.db.schema.ConnectionTypeConverter;

public final class ConnectionInfoFetcher implements Callable {

    /**
     * DAO whose __db database the query runs against.
     */
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ConnectionInfoFetcher(final ConnectionInfoDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // false asks Room not to copy the cursor into memory and null passes no cancellation
        // signal, so rows are read straight from the live cursor while the finally block keeps it
        // open.
        final Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so the
            // query must select every column named here; looking up by name keeps the reading
            // independent of the column order in the SELECT.
            final int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int playlistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int domainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            final int epgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            final int vodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            final int username = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int password = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            final int epgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            final int createdDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int lastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            final int expireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            final int epgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            final int group_channel_numbering = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            final int lastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            final int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            final int resolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            final int codeLoginData = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            final int codeModeToken = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            final int isDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            final int isMainProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            final int isSubProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            final int parentProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            final int subProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            final int subProfileName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            final int isDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            final int lastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            final int subProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            final int deletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            final int isDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            final int loginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            final int playlistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            final int loginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            final int playlistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            final int profileColor = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int userPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            final int resellerCode = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            final int playlistStatus = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
            // The table column is named multi_profile but feeds the multiProfile argument of the
            // model.
            final int multiProfile = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
            final int isLocal = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");

            // Presizing to getCount avoids regrowth; an empty result yields an empty list, never
            // null.
            final List<ConnectionInfoModel> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext reaches row one and
            // the loop stops once it passes the last row.
            while (cursor.moveToNext()) {
                final ConnectionInfoModel item;
                final long uid2 = cursor.getLong(uid);
                final String playlistName2 = cursor.isNull(playlistName) ? null : cursor.getString(playlistName);
                // The raw type text, which may be null, is handed to toConnectionType to become
                // the model's connection type.
                final String _tmp = cursor.isNull(type) ? null : cursor.getString(type);
                // Arguments follow the model constructor's parameter order, not the lookup order
                // above, so adding a column means changing both the lookup list and this call in
                // matching places. Text columns become null when the stored value is NULL; flag
                // columns such as lastLogin become true for any nonzero integer, so a stored 2
                // reads as true and 0 as false. The three date columns and parentProfileId are
                // read as longs and playlistStatus as an int, all without a null check.
                item = new ConnectionInfoModel(uid2, playlistName2,
                        ConnectionTypeConverter.toConnectionType(_tmp),
                        cursor.isNull(domainUrl) ? null : cursor.getString(domainUrl),
                        cursor.isNull(epgUrl) ? null : cursor.getString(epgUrl),
                        cursor.isNull(vodUrl) ? null : cursor.getString(vodUrl),
                        cursor.isNull(username) ? null : cursor.getString(username),
                        cursor.isNull(password) ? null : cursor.getString(password),
                        cursor.isNull(epgMode) ? null : cursor.getString(epgMode),
                        cursor.getLong(createdDate), cursor.getLong(lastLoginDate), cursor.getLong(expireDate),
                        cursor.isNull(epgOffset) ? null : cursor.getString(epgOffset),
                        cursor.isNull(group_channel_numbering) ? null : cursor.getString(group_channel_numbering),
                        cursor.getInt(lastLogin) != 0, cursor.isNull(userAgent) ? null : cursor.getString(userAgent),
                        cursor.isNull(resolveBeforeDomain) ? null : cursor.getString(resolveBeforeDomain),
                        cursor.isNull(codeLoginData) ? null : cursor.getString(codeLoginData),
                        cursor.isNull(codeModeToken) ? null : cursor.getString(codeModeToken),
                        cursor.getInt(isDefaultLoginProfile) != 0, cursor.getInt(isMainProfile) != 0,
                        cursor.getInt(isSubProfile) != 0, cursor.getLong(parentProfileId),
                        cursor.isNull(subProfileId) ? null : cursor.getString(subProfileId),
                        cursor.isNull(subProfileName) ? null : cursor.getString(subProfileName),
                        cursor.getInt(isDefaultSubLoginProfile) != 0, cursor.getInt(lastSubProfileLogin) != 0,
                        cursor.isNull(subProfileIcName) ? null : cursor.getString(subProfileIcName),
                        cursor.isNull(deletedFromLocal) ? null : cursor.getString(deletedFromLocal),
                        cursor.getInt(isDeletedFromServer) != 0,
                        ConnectionTypeConverter.toLoginType(cursor.isNull(loginType) ? null : cursor.getString(loginType)),
                        ConnectionTypeConverter.toPlaylistType(cursor.isNull(playlistType) ? null : cursor.getString(playlistType)),
                        cursor.isNull(loginCode) ? null : cursor.getString(loginCode),
                        cursor.isNull(playlistId) ? null : cursor.getString(playlistId),
                        cursor.isNull(profileColor) ? null : cursor.getString(profileColor),
                        cursor.isNull(userId) ? null : cursor.getString(userId),
                        cursor.isNull(userPlaylistType) ? null : cursor.getString(userPlaylistType),
                        cursor.isNull(resellerCode) ? null : cursor.getString(resellerCode),
                        cursor.getInt(playlistStatus), cursor.getInt(multiProfile) != 0,
                        cursor.getInt(isLocal) != 0
                );
                result.add(item);
            }
            // The list holds one model per row, in the order the query returned them.
            return result;
        } finally {
            // Closing the cursor first frees its database resources whether the loop finished or
            // threw; release then returns the query object to Room's shared pool.
            cursor.close();
            this.statement.release();
        }
    }
}
