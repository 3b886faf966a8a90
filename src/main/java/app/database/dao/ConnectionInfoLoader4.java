/*
 * Runs a prepared Room query and turns the first result row into a ConnectionInfoModel, or null
 * when the query returns no rows. call looks up every expected column index by name and reads each
 * text column with a null check. It turns 0/non-zero integer columns into booleans and passes the
 * three type columns through the DAO's converters. The cursor is closed and the query released in
 * a finally block, so both happen whether mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Pairs one DAO with one prepared query; each call consumes the query, since it is released at the
 * end.
 */
public final class ConnectionInfoLoader4 implements Callable<ConnectionInfoModel> {
  /**
   * Supplies both the database to query and the converters used for the type, loginType and
   * playlistType columns.
   */
  public final ConnectionInfoDaoImpl dao;

  /**
   * Prepared query whose arguments are bound before this callable gets it; it is released after
   * one call, so an instance must not be called twice.
   */
  public final RoomSQLiteQuery statement;

  public ConnectionInfoLoader4(final ConnectionInfoDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Returns the mapped first row or null. Rows beyond the first are ignored, so a query that can
   * match several connections yields whichever row SQLite returns first.
   */
  @Override
  public final ConnectionInfoModel call() {
    // Executes the query against the DAO's database; the cursor must be closed in the finally
    // block below whatever happens during mapping.
    Cursor cursor = DBUtil.query( dao.database,  statement, false, null);
    try {
      // These locals are declared up front but assigned only inside the row branch; none of them
      // is read when the cursor is empty.
      String playlistName;
      PSConnectionType type;
      String domainUrl;
      String epgUrl;
      String vodUrl;
      String username;
      String password;
      String epgMode;
      long createdDate;
      long lastLoginDate;
      long expireDate;
      String epgOffset;
      String groupChannelNumbering;
      boolean lastLogin;
      String userAgent;
      String resolveBeforeDomain;
      String codeLoginData;
      String codeModeToken;
      boolean isDefaultLoginProfile;
      boolean isMainProfile;
      boolean isSubProfile;
      long parentProfileId;
      String subProfileId;
      String subProfileName;
      boolean isDefaultSubLoginProfile;
      boolean lastSubProfileLogin;
      String subProfileIcName;
      String deletedFromLocal;
      boolean isDeletedFromServer;
      PSLoginType loginType;
      PSPlaylistType playlistType;
      String loginCode;
      String playlistId;
      String profileColor;
      String userId;
      String userPlaylistType;
      String resellerCode;
      int playlistStatus;
      boolean multiProfile;
      boolean isLocal;
      // Each lookup throws if the named column is absent from the result, so the query must select
      // every column mapped here; a narrower column list fails at this point before any row is
      // read.
      int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
      int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
      int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
      int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
      int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
      int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
      int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
      int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
      int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
      // Column names are the stored names, not the Java ones: this one and multi_profile use snake
      // case, so renaming a field means changing the lookup string too.
      int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
      int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
      int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      int _cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
      int _cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
      int _cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
      int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
      int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
      int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
      int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
      int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
      int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
      int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
      int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
      int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
      int _cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
      int _cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
      int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
      int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
      int _cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
      int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
      int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
      int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
      int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
      int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
      int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");
      // _result is final and set on exactly one branch, so the compiler checks that both the row
      // and no-row paths assign it.
      final ConnectionInfoModel _result;
      // moveToFirst is false only for an empty result, which is the sole path to a null return.
      if (cursor.moveToFirst()) {
        // uid is read as a primitive long with no null check, unlike the text columns.
        final long _tmpUid = cursor.getLong(_cursorIndexOfUid);
        // Text columns all follow one pattern: SQL NULL becomes Java null, anything else is read
        // as a string.
        if (cursor.isNull(_cursorIndexOfPlaylistName)) {
          playlistName = null;
        } else {
          playlistName = cursor.getString(_cursorIndexOfPlaylistName);
        }
        // type is read as raw text first because only the converter turns the stored text into a
        // PSConnectionType; a NULL column reaches the converter as null.
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfType);
        }
        // What a null or unrecognised stored name becomes is decided inside the converter, not
        // here.
        type = dao.converters.toConnectionType(_tmp);
        if (cursor.isNull(_cursorIndexOfDomainUrl)) {
          domainUrl = null;
        } else {
          domainUrl = cursor.getString(_cursorIndexOfDomainUrl);
        }
        if (cursor.isNull(_cursorIndexOfEpgUrl)) {
          epgUrl = null;
        } else {
          epgUrl = cursor.getString(_cursorIndexOfEpgUrl);
        }
        if (cursor.isNull(_cursorIndexOfVodUrl)) {
          vodUrl = null;
        } else {
          vodUrl = cursor.getString(_cursorIndexOfVodUrl);
        }
        if (cursor.isNull(_cursorIndexOfUsername)) {
          username = null;
        } else {
          username = cursor.getString(_cursorIndexOfUsername);
        }
        if (cursor.isNull(_cursorIndexOfPassword)) {
          password = null;
        } else {
          password = cursor.getString(_cursorIndexOfPassword);
        }
        if (cursor.isNull(_cursorIndexOfEpgMode)) {
          epgMode = null;
        } else {
          epgMode = cursor.getString(_cursorIndexOfEpgMode);
        }
        // The three date columns are read as plain longs with no null check.
        createdDate = cursor.getLong(_cursorIndexOfCreatedDate);
        lastLoginDate = cursor.getLong(_cursorIndexOfLastLoginDate);
        expireDate = cursor.getLong(_cursorIndexOfExpireDate);
        if (cursor.isNull(_cursorIndexOfEpgOffset)) {
          epgOffset = null;
        } else {
          epgOffset = cursor.getString(_cursorIndexOfEpgOffset);
        }
        if (cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          groupChannelNumbering = null;
        } else {
          groupChannelNumbering = cursor.getString(_cursorIndexOfGroupChannelNumbering);
        }
        // Booleans are stored as integers: 0 maps to false and any other value to true, so 1 and 2
        // both give true.
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfLastLogin);
        lastLogin = _tmp_1 != 0;
        if (cursor.isNull(_cursorIndexOfUserAgent)) {
          userAgent = null;
        } else {
          userAgent = cursor.getString(_cursorIndexOfUserAgent);
        }
        if (cursor.isNull(_cursorIndexOfResolveBeforeDomain)) {
          resolveBeforeDomain = null;
        } else {
          resolveBeforeDomain = cursor.getString(_cursorIndexOfResolveBeforeDomain);
        }
        if (cursor.isNull(_cursorIndexOfCodeLoginData)) {
          codeLoginData = null;
        } else {
          codeLoginData = cursor.getString(_cursorIndexOfCodeLoginData);
        }
        if (cursor.isNull(_cursorIndexOfCodeModeToken)) {
          codeModeToken = null;
        } else {
          codeModeToken = cursor.getString(_cursorIndexOfCodeModeToken);
        }
        // isDefaultLoginProfile, isMainProfile and isSubProfile each use the same 0/non-zero rule.
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        isDefaultLoginProfile = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfIsMainProfile);
        isMainProfile = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(_cursorIndexOfIsSubProfile);
        isSubProfile = _tmp_4 != 0;
        // parentProfileId, like the dates, is a primitive long read without a null check.
        parentProfileId = cursor.getLong(_cursorIndexOfParentProfileId);
        if (cursor.isNull(_cursorIndexOfSubProfileId)) {
          subProfileId = null;
        } else {
          subProfileId = cursor.getString(_cursorIndexOfSubProfileId);
        }
        if (cursor.isNull(_cursorIndexOfSubProfileName)) {
          subProfileName = null;
        } else {
          subProfileName = cursor.getString(_cursorIndexOfSubProfileName);
        }
        final int _tmp_5;
        _tmp_5 = cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        isDefaultSubLoginProfile = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        lastSubProfileLogin = _tmp_6 != 0;
        if (cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          subProfileIcName = null;
        } else {
          subProfileIcName = cursor.getString(_cursorIndexOfSubProfileIcName);
        }
        if (cursor.isNull(_cursorIndexOfDeletedFromLocal)) {
          deletedFromLocal = null;
        } else {
          deletedFromLocal = cursor.getString(_cursorIndexOfDeletedFromLocal);
        }
        // isDeletedFromServer is a flag, while deletedFromLocal just above it is nullable text.
        final int _tmp_7;
        _tmp_7 = cursor.getInt(_cursorIndexOfIsDeletedFromServer);
        isDeletedFromServer = _tmp_7 != 0;
        final String _tmp_8;
        if (cursor.isNull(_cursorIndexOfLoginType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = cursor.getString(_cursorIndexOfLoginType);
        }
        // loginType and playlistType take the same text-then-converter route as type above.
        loginType = dao.converters.toLoginType(_tmp_8);
        final String _tmp_9;
        if (cursor.isNull(_cursorIndexOfPlaylistType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = cursor.getString(_cursorIndexOfPlaylistType);
        }
        playlistType = dao.converters.toPlaylistType(_tmp_9);
        if (cursor.isNull(_cursorIndexOfLoginCode)) {
          loginCode = null;
        } else {
          loginCode = cursor.getString(_cursorIndexOfLoginCode);
        }
        if (cursor.isNull(_cursorIndexOfPlaylistId)) {
          playlistId = null;
        } else {
          playlistId = cursor.getString(_cursorIndexOfPlaylistId);
        }
        if (cursor.isNull(_cursorIndexOfProfileColor)) {
          profileColor = null;
        } else {
          profileColor = cursor.getString(_cursorIndexOfProfileColor);
        }
        if (cursor.isNull(_cursorIndexOfUserId)) {
          userId = null;
        } else {
          userId = cursor.getString(_cursorIndexOfUserId);
        }
        if (cursor.isNull(_cursorIndexOfUserPlaylistType)) {
          userPlaylistType = null;
        } else {
          userPlaylistType = cursor.getString(_cursorIndexOfUserPlaylistType);
        }
        if (cursor.isNull(_cursorIndexOfResellerCode)) {
          resellerCode = null;
        } else {
          resellerCode = cursor.getString(_cursorIndexOfResellerCode);
        }
        // playlistStatus stays a plain int; unlike the flag columns it is not turned into a
        // boolean.
        playlistStatus = cursor.getInt(_cursorIndexOfPlaylistStatus);
        final int _tmp_10;
        _tmp_10 = cursor.getInt(_cursorIndexOfMultiProfile);
        multiProfile = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = cursor.getInt(_cursorIndexOfIsLocal);
        isLocal = _tmp_11 != 0;
        // Arguments are positional, so their order must match the ConnectionInfoModel constructor
        // exactly; two adjacent Strings or booleans swapped here would still compile but store
        // values in the wrong fields.
        _result = new ConnectionInfoModel(_tmpUid,playlistName,type,domainUrl,epgUrl,vodUrl,username,password,epgMode,createdDate,lastLoginDate,expireDate,epgOffset,groupChannelNumbering,lastLogin,userAgent,resolveBeforeDomain,codeLoginData,codeModeToken,isDefaultLoginProfile,isMainProfile,isSubProfile,parentProfileId,subProfileId,subProfileName,isDefaultSubLoginProfile,lastSubProfileLogin,subProfileIcName,deletedFromLocal,isDeletedFromServer,loginType,playlistType,loginCode,playlistId,profileColor,userId,userPlaylistType,resellerCode,playlistStatus,multiProfile,isLocal);
      } else {
        // No row found: the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a column lookup or converter threw, so the cursor never leaks.
      cursor.close();
      // Returns the query to Room's shared pool; after this the statement field must not be
      // executed again.
      statement.release();
    }
  }
}
