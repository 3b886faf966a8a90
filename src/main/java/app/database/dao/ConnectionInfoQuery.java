/*
 * Runs a prepared Room query against the DAO's database and turns every result row into a
 * ConnectionInfoModel, returning them as an ArrayList in cursor order. The caller builds the
 * RoomSQLiteQuery and passes it in, and call() takes ownership of it: the cursor is closed and the
 * statement released in a finally block, whether mapping succeeds or throws. Column positions are
 * looked up once by name, then each row is read field by field. Text columns keep SQL NULL as
 * null, integer flags become booleans, and the three enum-like columns go through
 * ConnectionTypeConverter.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.schema.ConnectionTypeConverter;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so the ArrayList of models comes back typed as Object and callers must cast it.
 */
public final class ConnectionInfoQuery implements Callable {
   /**
    * Released at the end of call(), so the caller must not reuse it after handing it over.
    */
   public final RoomSQLiteQuery statement;
   /**
    * Only its __db field is used, as the database the query runs on.
    */
   public final ConnectionInfoDaoImpl dao;

   public ConnectionInfoQuery(ConnectionInfoDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // The false flag asks Room not to copy the cursor into memory, and null means no
      // cancellation signal, so the cursor reads straight from the database.
      Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
      ArrayList<ConnectionInfoModel> _result;
      try {
         // Each lookup throws IllegalArgumentException if the query did not select that column, so
         // a query missing any of these columns fails here before a row is read. Resolving indexes
         // outside the loop keeps name lookups to one per column rather than one per row.
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domainUrl");
         int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epgUrl");
         int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vodUrl");
         int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epgMode");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
         int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
         int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
         int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epgOffset");
         int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
         int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
         int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
         int _cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveBeforeDomain");
         int _cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLoginData");
         int _cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "codeModeToken");
         int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultLoginProfile");
         int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainProfile");
         int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubProfile");
         int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProfileId");
         int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileId");
         int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileName");
         int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSubLoginProfile");
         int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSubProfileLogin");
         int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileIcName");
         int _cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromLocal");
         int _cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedFromServer");
         int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
         int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
         int _cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCode");
         int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
         int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileColor");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlaylistType");
         int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerCode");
         int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistStatus");
         int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
         int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
         // Sized from the row count up front, so a query with no matches returns an empty list,
         // never null.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            String _tmpPlaylistName;
            // Nullable text columns are checked with isNull first, so a SQL NULL reaches the model
            // as null rather than whatever getString would give.
            if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
               _tmpPlaylistName = null;
            } else {
               _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            }

            // The raw type name stays null when the column is NULL, and the converter decides what
            // a null or unrecognised name becomes.
            String _tmp = null;
            if (!_cursor.isNull(_cursorIndexOfType)) {
               _tmp = _cursor.getString(_cursorIndexOfType);
            }

            PSConnectionType _tmpType = ConnectionTypeConverter.toConnectionType(_tmp);
            String _tmpDomainUrl;
            if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
               _tmpDomainUrl = null;
            } else {
               _tmpDomainUrl = _cursor.getString(_cursorIndexOfDomainUrl);
            }

            String _tmpEpgUrl;
            if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
               _tmpEpgUrl = null;
            } else {
               _tmpEpgUrl = _cursor.getString(_cursorIndexOfEpgUrl);
            }

            String _tmpVodUrl;
            if (_cursor.isNull(_cursorIndexOfVodUrl)) {
               _tmpVodUrl = null;
            } else {
               _tmpVodUrl = _cursor.getString(_cursorIndexOfVodUrl);
            }

            String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
               _tmpUsername = null;
            } else {
               _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }

            String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
               _tmpPassword = null;
            } else {
               _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }

            String _tmpEpgMode;
            if (_cursor.isNull(_cursorIndexOfEpgMode)) {
               _tmpEpgMode = null;
            } else {
               _tmpEpgMode = _cursor.getString(_cursorIndexOfEpgMode);
            }

            // Date columns are read as longs with no isNull check, so the schema is expected to
            // keep them non-null.
            long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            long _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
            long _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            String _tmpEpgOffset;
            if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
               _tmpEpgOffset = null;
            } else {
               _tmpEpgOffset = _cursor.getString(_cursorIndexOfEpgOffset);
            }

            String _tmpGroupChannelNumbering;
            if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
               _tmpGroupChannelNumbering = null;
            } else {
               _tmpGroupChannelNumbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
            }

            // Flags are stored as integers and any nonzero value counts as true, so 0 gives false
            // and 1 or 2 gives true.
            boolean _tmpLastLogin = _cursor.getInt(_cursorIndexOfLastLogin) != 0;
            String _tmpUserAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
               _tmpUserAgent = null;
            } else {
               _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }

            String _tmpResolveBeforeDomain;
            if (_cursor.isNull(_cursorIndexOfResolveBeforeDomain)) {
               _tmpResolveBeforeDomain = null;
            } else {
               _tmpResolveBeforeDomain = _cursor.getString(_cursorIndexOfResolveBeforeDomain);
            }

            String _tmpCodeLoginData;
            if (_cursor.isNull(_cursorIndexOfCodeLoginData)) {
               _tmpCodeLoginData = null;
            } else {
               _tmpCodeLoginData = _cursor.getString(_cursorIndexOfCodeLoginData);
            }

            String _tmpCodeModeToken;
            if (_cursor.isNull(_cursorIndexOfCodeModeToken)) {
               _tmpCodeModeToken = null;
            } else {
               _tmpCodeModeToken = _cursor.getString(_cursorIndexOfCodeModeToken);
            }

            boolean _tmpIsDefaultLoginProfile = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0;
            boolean _tmpIsMainProfile = _cursor.getInt(_cursorIndexOfIsMainProfile) != 0;
            boolean _tmpIsSubProfile = _cursor.getInt(_cursorIndexOfIsSubProfile) != 0;
            // Read as a long with no null check, like the date columns.
            long _tmpParentProfileId = _cursor.getLong(_cursorIndexOfParentProfileId);
            String _tmpSubProfileId;
            if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
               _tmpSubProfileId = null;
            } else {
               _tmpSubProfileId = _cursor.getString(_cursorIndexOfSubProfileId);
            }

            String _tmpSubProfileName;
            if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
               _tmpSubProfileName = null;
            } else {
               _tmpSubProfileName = _cursor.getString(_cursorIndexOfSubProfileName);
            }

            boolean _tmpIsDefaultSubLoginProfile = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0;
            boolean _tmpLastSubProfileLogin = _cursor.getInt(_cursorIndexOfLastSubProfileLogin) != 0;
            String _tmpSubProfileIcName;
            if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
               _tmpSubProfileIcName = null;
            } else {
               _tmpSubProfileIcName = _cursor.getString(_cursorIndexOfSubProfileIcName);
            }

            // Kept as text, unlike isDeletedFromServer just below, which is read as an integer
            // flag.
            String _tmpDeletedFromLocal;
            if (_cursor.isNull(_cursorIndexOfDeletedFromLocal)) {
               _tmpDeletedFromLocal = null;
            } else {
               _tmpDeletedFromLocal = _cursor.getString(_cursorIndexOfDeletedFromLocal);
            }

            boolean _tmpIsDeletedFromServer = _cursor.getInt(_cursorIndexOfIsDeletedFromServer) != 0;
            // Same pattern as the type column: the raw string, or null, goes to
            // ConnectionTypeConverter.toLoginType.
            String _tmp_2 = null;
            if (!_cursor.isNull(_cursorIndexOfLoginType)) {
               _tmp_2 = _cursor.getString(_cursorIndexOfLoginType);
            }

            PSLoginType _tmpLoginType = ConnectionTypeConverter.toLoginType(_tmp_2);
            // Playlist type is converted the same way, through
            // ConnectionTypeConverter.toPlaylistType.
            String _tmp_4 = null;
            if (!_cursor.isNull(_cursorIndexOfPlaylistType)) {
               _tmp_4 = _cursor.getString(_cursorIndexOfPlaylistType);
            }

            PSPlaylistType _tmpPlaylistType = ConnectionTypeConverter.toPlaylistType(_tmp_4);
            String _tmpLoginCode;
            if (_cursor.isNull(_cursorIndexOfLoginCode)) {
               _tmpLoginCode = null;
            } else {
               _tmpLoginCode = _cursor.getString(_cursorIndexOfLoginCode);
            }

            String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
               _tmpPlaylistId = null;
            } else {
               _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }

            String _tmpProfileColor;
            if (_cursor.isNull(_cursorIndexOfProfileColor)) {
               _tmpProfileColor = null;
            } else {
               _tmpProfileColor = _cursor.getString(_cursorIndexOfProfileColor);
            }

            String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }

            String _tmpUserPlaylistType;
            if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
               _tmpUserPlaylistType = null;
            } else {
               _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
            }

            String _tmpResellerCode;
            if (_cursor.isNull(_cursorIndexOfResellerCode)) {
               _tmpResellerCode = null;
            } else {
               _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
            }

            // A plain int status with no null check.
            int _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
            boolean _tmpMultiProfile = _cursor.getInt(_cursorIndexOfMultiProfile) != 0;
            boolean _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
            // The 41 arguments are positional and must match the ConnectionInfoModel constructor
            // order exactly. Many neighbours are Strings or booleans, so swapping two of them
            // would still compile but would silently put values into the wrong fields.
            _result.add(new ConnectionInfoModel(_tmpUid, _tmpPlaylistName, _tmpType, _tmpDomainUrl, _tmpEpgUrl, _tmpVodUrl, _tmpUsername, _tmpPassword, _tmpEpgMode, _tmpCreatedDate, _tmpLastLoginDate, _tmpExpireDate, _tmpEpgOffset, _tmpGroupChannelNumbering, _tmpLastLogin, _tmpUserAgent, _tmpResolveBeforeDomain, _tmpCodeLoginData, _tmpCodeModeToken, _tmpIsDefaultLoginProfile, _tmpIsMainProfile, _tmpIsSubProfile, _tmpParentProfileId, _tmpSubProfileId, _tmpSubProfileName, _tmpIsDefaultSubLoginProfile, _tmpLastSubProfileLogin, _tmpSubProfileIcName, _tmpDeletedFromLocal, _tmpIsDeletedFromServer, _tmpLoginType, _tmpPlaylistType, _tmpLoginCode, _tmpPlaylistId, _tmpProfileColor, _tmpUserId, _tmpUserPlaylistType, _tmpResellerCode, _tmpPlaylistStatus, _tmpMultiProfile, _tmpIsLocal));
         }
      } finally {
         // Runs even when a column lookup or conversion throws, so the cursor never leaks.
         _cursor.close();
         // Release hands the query back to Room's shared pool, so it must come after the cursor is
         // closed and only once.
         this.statement.release();
      }

      // Reached only when mapping finished; any exception above propagates instead.
      return _result;
   }
}
