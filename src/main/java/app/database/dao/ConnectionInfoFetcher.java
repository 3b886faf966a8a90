package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.F0_2;
import app.db.schema.ConnectionTypeConverter;

/**
 * Maps every row of the bound query to a ConnectionInfoModel, keeping cursor order.
 */
public final class ConnectionInfoFetcher implements Callable {

    public final ConnectionInfoDaoImpl dao;
    public final F0_2 statement;

    public ConnectionInfoFetcher(final ConnectionInfoDaoImpl dao, final F0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Closed together with the statement in the finally block, whatever happens while rows are
        // read.
        final Cursor cursor = o3.b_2.f(this.dao.__db, this.statement, false, null);
        try {
            final int uid = o3.a_2.e(cursor, "uid");
            final int playlistName = o3.a_2.e(cursor, "playlistName");
            final int type = o3.a_2.e(cursor, "type");
            final int domainUrl = o3.a_2.e(cursor, "domainUrl");
            final int epgUrl = o3.a_2.e(cursor, "epgUrl");
            final int vodUrl = o3.a_2.e(cursor, "vodUrl");
            final int username = o3.a_2.e(cursor, "username");
            final int password = o3.a_2.e(cursor, "password");
            final int epgMode = o3.a_2.e(cursor, "epgMode");
            final int createdDate = o3.a_2.e(cursor, "createdDate");
            final int lastLoginDate = o3.a_2.e(cursor, "lastLoginDate");
            final int expireDate = o3.a_2.e(cursor, "expireDate");
            final int epgOffset = o3.a_2.e(cursor, "epgOffset");
            final int group_channel_numbering = o3.a_2.e(cursor, "group_channel_numbering");
            final int lastLogin = o3.a_2.e(cursor, "lastLogin");
            final int userAgent = o3.a_2.e(cursor, "userAgent");
            final int resolveBeforeDomain = o3.a_2.e(cursor, "resolveBeforeDomain");
            final int codeLoginData = o3.a_2.e(cursor, "codeLoginData");
            final int codeModeToken = o3.a_2.e(cursor, "codeModeToken");
            final int isDefaultLoginProfile = o3.a_2.e(cursor, "isDefaultLoginProfile");
            final int isMainProfile = o3.a_2.e(cursor, "isMainProfile");
            final int isSubProfile = o3.a_2.e(cursor, "isSubProfile");
            final int parentProfileId = o3.a_2.e(cursor, "parentProfileId");
            final int subProfileId = o3.a_2.e(cursor, "subProfileId");
            final int subProfileName = o3.a_2.e(cursor, "subProfileName");
            final int isDefaultSubLoginProfile = o3.a_2.e(cursor, "isDefaultSubLoginProfile");
            final int lastSubProfileLogin = o3.a_2.e(cursor, "lastSubProfileLogin");
            final int subProfileIcName = o3.a_2.e(cursor, "subProfileIcName");
            final int deletedFromLocal = o3.a_2.e(cursor, "deletedFromLocal");
            final int isDeletedFromServer = o3.a_2.e(cursor, "isDeletedFromServer");
            final int loginType = o3.a_2.e(cursor, "loginType");
            final int playlistType = o3.a_2.e(cursor, "playlistType");
            final int loginCode = o3.a_2.e(cursor, "loginCode");
            final int playlistId = o3.a_2.e(cursor, "playlistId");
            final int profileColor = o3.a_2.e(cursor, "profileColor");
            final int userId = o3.a_2.e(cursor, "userId");
            final int userPlaylistType = o3.a_2.e(cursor, "userPlaylistType");
            final int resellerCode = o3.a_2.e(cursor, "resellerCode");
            final int playlistStatus = o3.a_2.e(cursor, "playlistStatus");
            // The column is named in snake case, multi_profile, unlike the Java variable, so the
            // lookup must keep the column's own name.
            final int multiProfile = o3.a_2.e(cursor, "multi_profile");
            final int isLocal = o3.a_2.e(cursor, "isLocal");

            // The list is sized from the row count up front. Zero rows gives an empty list, never
            // null.
            final List<ConnectionInfoModel> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (cursor.moveToNext()) {
                final ConnectionInfoModel item;
                final long uid2 = cursor.getLong(uid);
                final String playlistName2 = cursor.isNull(playlistName) ? null : cursor.getString(playlistName);
                // The raw string, possibly null, is passed to ConnectionTypeConverter. loginType
                // and playlistType go through the same class below.
                final String _tmp = cursor.isNull(type) ? null : cursor.getString(type);
                // Arguments are positional and must follow the constructor's order exactly.
                // Integer flags become booleans by testing against zero, so any nonzero value,
                // such as 2 or -1, reads as true. Long and int columns have no null check, while
                // nullable text columns map NULL to null.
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
            // Returned even when no row matched.
            return result;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
