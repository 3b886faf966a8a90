/*
 * Runs a prepared Room query and turns every row of its cursor into a ConnectionInfoModel,
 * returning them as a list in cursor order. Each column is found by name once, before the row
 * loop, and each row is then read by index. Text columns keep SQL NULL as Java null. Flag columns
 * become booleans, and three text columns go through ConnectionTypeConverter to become enum
 * values. The cursor is closed and the query released in a finally block, so both happen on
 * success and on failure.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.db.schema.ConnectionTypeConverter;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConnectionInfoLoader3 implements Callable {
   public final RoomSQLiteQuery query;
   public final ConnectionInfoDaoImpl dao;

   public ConnectionInfoLoader3(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery query) {
      this.dao = connectionInfoDaoImpl;
      this.query = query;
   }

   @Override
   public final Object call() {
      // Runs the query against the DAO's database with cancellation off (false) and no
      // cancellation signal (null). The query must be bound before call() and must not be reused
      // after it, because the finally block releases it.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         // Each lookup throws if the query's projection lacks that column name, so the SELECT must
         // return all 41 columns listed here. The order of columns in the SELECT does not matter,
         // because each one is found by name.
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
         // The list starts with room for exactly as many rows as the cursor reports. A query that
         // matches nothing returns an empty list, not null.
         list = new ArrayList(cursor.getCount());

         // moveToNext starts before the first row, so every row is visited once and the loop ends
         // after the last one.
         while(cursor.moveToNext()) {
            // uid and the other numeric columns are read with no isNull check, unlike the text
            // columns.
            long uid = cursor.getLong(uidColumn);
            // Text columns are checked with isNull first, so a SQL NULL stays a Java null rather
            // than being turned into a string.
            String playlistName = cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn);
            String typeValue = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
            // The stored type text, possibly null, is mapped to a PSConnectionType by
            // ConnectionTypeConverter.toConnectionType. The result for null or unknown text is
            // whatever that converter returns.
            PSConnectionType connectionType = ConnectionTypeConverter.toConnectionType(typeValue);
            String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
            String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
            String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
            String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
            String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
            String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
            // createdDate, lastLoginDate and expireDate are held as long values exactly as stored,
            // with no conversion here.
            long createdDate = cursor.getLong(createdDateColumn);
            long lastLoginDate = cursor.getLong(lastLoginDateColumn);
            long expireDate = cursor.getLong(expireDateColumn);
            String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
            String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
            // Flags are stored as integers and read as getInt != 0. Stored 1 gives true and stored
            // 0 gives false, and any other non-zero value also gives true.
            boolean lastLogin = cursor.getInt(lastLoginColumn) != 0;
            String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
            String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn);
            String codeLoginData = cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn);
            String codeModeToken = cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn);
            boolean isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileColumn) != 0;
            boolean isMainProfile = cursor.getInt(isMainProfileColumn) != 0;
            boolean isSubProfile = cursor.getInt(isSubProfileColumn) != 0;
            // parentProfileId is a long, while subProfileId just below is read as nullable text,
            // so the two ids are stored with different column types.
            long parentProfileId = cursor.getLong(parentProfileIdColumn);
            String subProfileId = cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn);
            String subProfileName = cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn);
            boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn) != 0;
            boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn) != 0;
            String subProfileIcName = cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn);
            String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
            boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
            String loginTypeValue = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
            // loginType and playlistType go through the same converter class as type does. A
            // change to how these enums are stored must be matched in ConnectionTypeConverter.
            PSLoginType loginType = ConnectionTypeConverter.toLoginType(loginTypeValue);
            String playlistTypeValue = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
            PSPlaylistType playlistType = ConnectionTypeConverter.toPlaylistType(playlistTypeValue);
            String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
            String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
            String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
            String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
            String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
            String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
            // playlistStatus stays a plain int and is not reduced to a flag, so every stored value
            // reaches the model.
            int playlistStatus = cursor.getInt(playlistStatusColumn);
            boolean multiProfile = cursor.getInt(multiProfileColumn) != 0;
            // isLocal is read as an int and only becomes a boolean (isLocal != 0) in the
            // constructor call below.
            int isLocal = cursor.getInt(isLocalColumn);

            // Arguments are passed by position. This order must match ConnectionInfoModel's
            // constructor exactly, since swapping two String or boolean arguments would still
            // compile but would fill the wrong fields.
            list.add(new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal != 0));
         }
      } finally {
         // Closing the cursor and releasing the query happen even when a column lookup throws, so
         // neither one is left open or held.
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
