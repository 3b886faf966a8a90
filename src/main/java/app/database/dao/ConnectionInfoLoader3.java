package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.db.schema.ConnectionTypeConverter;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Turns every row of the query into a ConnectionInfoModel, in cursor order. The result is an empty
 * list, not null, when no row matches.
 */
public final class ConnectionInfoLoader3 implements Callable {
   public final RoomSQLiteQuery query;
   public final ConnectionInfoDaoImpl dao;

   public ConnectionInfoLoader3(ConnectionInfoDaoImpl connectionInfoDaoImpl, RoomSQLiteQuery query) {
      this.dao = connectionInfoDaoImpl;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = o3.b_2.f(this.dao.database, this.query, false, null);

      ArrayList list;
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
         // This column and multi_profile use snake_case names while the rest are camelCase. Each
         // string must match the stored column name exactly.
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
         // Capacity comes from the row count, so adding the rows never regrows the list.
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            long uid = cursor.getLong(uidColumn);
            String playlistName = cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn);
            // type, loginType and playlistType are stored as text and turned into enums by
            // ConnectionTypeConverter. The raw string is passed on as read, null included.
            String typeValue = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
            PSConnectionType connectionType = ConnectionTypeConverter.toConnectionType(typeValue);
            String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
            String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
            String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
            String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
            String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
            String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
            // The three dates are read as longs with no null check, unlike the string columns
            // around them.
            long createdDate = cursor.getLong(createdDateColumn);
            long lastLoginDate = cursor.getLong(lastLoginDateColumn);
            long expireDate = cursor.getLong(expireDateColumn);
            String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
            String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
            // Any non-zero integer is read as true, here and in the other flag columns.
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
            // deletedFromLocal is read as a string, not a flag, while isDeletedFromServer beside
            // it is a flag.
            String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
            boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
            String loginTypeValue = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
            PSLoginType loginType = ConnectionTypeConverter.toLoginType(loginTypeValue);
            String playlistTypeValue = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
            PSPlaylistType playlistType = ConnectionTypeConverter.toPlaylistType(playlistTypeValue);
            String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
            String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
            String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
            String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
            String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
            String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
            // playlistStatus stays a plain int and is never turned into a flag.
            int playlistStatus = cursor.getInt(playlistStatusColumn);
            boolean multiProfile = cursor.getInt(multiProfileColumn) != 0;
            // isLocal is read as an int and becomes a boolean only in the constructor call below.
            int isLocal = cursor.getInt(isLocalColumn);

            // Argument order follows the ConnectionInfoModel constructor, which matches the read
            // order above. A new column has to go in at the same place in both lists.
            list.add(new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal != 0));
         }
      } finally {
         // The cursor is closed and the query released even if a read or a converter throws, so
         // nothing stays open on failure.
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
