/*
 * Runs one prepared Room query and turns the first row of its result into a ConnectionInfoModel,
 * or returns null when the query yields no row. call() opens a cursor on the DAO's database and
 * resolves every column position by name. It keeps SQL NULL as Java null for text columns and
 * turns integer flag columns into booleans with a non-zero test. The type, loginType and
 * playlistType columns go through the DAO's converters to become enum values, and the model is
 * built from 41 values in constructor order. The cursor is closed and the query released in a
 * finally block, so an instance is good for a single call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

/**
 * Implementing Callable lets any code that accepts a Callable run the read later; the result is
 * typed as Object, so callers cast it to ConnectionInfoModel and must allow for null.
 */
public final class ConnectionInfoLoader implements Callable<Object> {
  /**
   * Query with its arguments already bound; release() at the end of call() hands it back to Room's
   * shared query pool, so it must not be run again after that.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Supplies __db, the database the query runs on, and converters, which map the type, loginType
   * and playlistType text to enums.
   */
  public final ConnectionInfoDaoImpl dao;

  /**
   * Only stores both references; nothing touches the database until call().
   */
  public ConnectionInfoLoader(final ConnectionInfoDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    // DBUtil.query with false returns the live cursor rather than a copied one, and null attaches
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    // Everything after the query sits in this try, so the cursor and statement are freed even when
    // a column lookup or a converter throws.
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks any of these 41 names, so the SELECT
      // must return every column listed here, in any order.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domainUrl");
      final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epgUrl");
      final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vodUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epgMode");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epgOffset");
      // Names must match the stored column names exactly, including the underscore forms
      // group_channel_numbering here and multi_profile further down.
      final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveBeforeDomain");
      final int _cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLoginData");
      final int _cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "codeModeToken");
      final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultLoginProfile");
      final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainProfile");
      final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubProfile");
      final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProfileId");
      final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileId");
      final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileName");
      final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSubLoginProfile");
      final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSubProfileLogin");
      final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileIcName");
      final int _cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromLocal");
      final int _cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedFromServer");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
      final int _cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCode");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileColor");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlaylistType");
      final int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerCode");
      final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistStatus");
      final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_profile");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      // Declared final and assigned on both branches below, so the compiler checks that each path
      // sets it exactly once.
      final ConnectionInfoModel _result;
      // Only the first row is read: extra rows are ignored, and an empty result gives null rather
      // than an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpUid;
        // uid, the three date columns, parentProfileId and playlistStatus are read with getLong or
        // getInt and no isNull check, so a NULL stored there does not become a Java null.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpPlaylistName;
        // Text columns follow one pattern: isNull first, so SQL NULL stays Java null, and
        // getString only for non-null values.
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        // The type column is read as raw text first, so a NULL column reaches toConnectionType as
        // null and the converter decides what that becomes.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        final PSConnectionType _tmpType;
        // Conversion goes through the DAO's converters object, the same one used for loginType and
        // playlistType below.
        _tmpType = dao.converters.toConnectionType(_tmp);
        final String _tmpDomainUrl;
        if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
          _tmpDomainUrl = null;
        } else {
          _tmpDomainUrl = _cursor.getString(_cursorIndexOfDomainUrl);
        }
        final String _tmpEpgUrl;
        if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
          _tmpEpgUrl = null;
        } else {
          _tmpEpgUrl = _cursor.getString(_cursorIndexOfEpgUrl);
        }
        final String _tmpVodUrl;
        if (_cursor.isNull(_cursorIndexOfVodUrl)) {
          _tmpVodUrl = null;
        } else {
          _tmpVodUrl = _cursor.getString(_cursorIndexOfVodUrl);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpEpgMode;
        if (_cursor.isNull(_cursorIndexOfEpgMode)) {
          _tmpEpgMode = null;
        } else {
          _tmpEpgMode = _cursor.getString(_cursorIndexOfEpgMode);
        }
        // The three date columns are plain longs handed to the model unchanged, with no unit
        // conversion here.
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpLastLoginDate;
        _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
        final long _tmpExpireDate;
        _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
        final String _tmpEpgOffset;
        if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
          _tmpEpgOffset = null;
        } else {
          _tmpEpgOffset = _cursor.getString(_cursorIndexOfEpgOffset);
        }
        final String _tmpGroupChannelNumbering;
        if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          _tmpGroupChannelNumbering = null;
        } else {
          _tmpGroupChannelNumbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
        }
        // Flags are stored as integers and read as value != 0: 0 gives false, while 1, 2 or -1 all
        // give true; because getInt is called without isNull, NULL does not get a separate state.
        final boolean _tmpLastLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
        _tmpLastLogin = _tmp_1 != 0;
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpResolveBeforeDomain;
        if (_cursor.isNull(_cursorIndexOfResolveBeforeDomain)) {
          _tmpResolveBeforeDomain = null;
        } else {
          _tmpResolveBeforeDomain = _cursor.getString(_cursorIndexOfResolveBeforeDomain);
        }
        final String _tmpCodeLoginData;
        if (_cursor.isNull(_cursorIndexOfCodeLoginData)) {
          _tmpCodeLoginData = null;
        } else {
          _tmpCodeLoginData = _cursor.getString(_cursorIndexOfCodeLoginData);
        }
        final String _tmpCodeModeToken;
        if (_cursor.isNull(_cursorIndexOfCodeModeToken)) {
          _tmpCodeModeToken = null;
        } else {
          _tmpCodeModeToken = _cursor.getString(_cursorIndexOfCodeModeToken);
        }
        final boolean _tmpIsDefaultLoginProfile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        _tmpIsDefaultLoginProfile = _tmp_2 != 0;
        final boolean _tmpIsMainProfile;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _tmpIsMainProfile = _tmp_3 != 0;
        final boolean _tmpIsSubProfile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _tmpIsSubProfile = _tmp_4 != 0;
        // parentProfileId is a primitive long read without a null check, unlike subProfileId
        // below, which is text and may come back null.
        final long _tmpParentProfileId;
        _tmpParentProfileId = _cursor.getLong(_cursorIndexOfParentProfileId);
        final String _tmpSubProfileId;
        if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
          _tmpSubProfileId = null;
        } else {
          _tmpSubProfileId = _cursor.getString(_cursorIndexOfSubProfileId);
        }
        final String _tmpSubProfileName;
        if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
          _tmpSubProfileName = null;
        } else {
          _tmpSubProfileName = _cursor.getString(_cursorIndexOfSubProfileName);
        }
        final boolean _tmpIsDefaultSubLoginProfile;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIsDefaultSubLoginProfile = _tmp_5 != 0;
        final boolean _tmpLastSubProfileLogin;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        _tmpLastSubProfileLogin = _tmp_6 != 0;
        final String _tmpSubProfileIcName;
        if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          _tmpSubProfileIcName = null;
        } else {
          _tmpSubProfileIcName = _cursor.getString(_cursorIndexOfSubProfileIcName);
        }
        // deletedFromLocal is kept as nullable text, not a flag, while isDeletedFromServer just
        // below goes through the != 0 test.
        final String _tmpDeletedFromLocal;
        if (_cursor.isNull(_cursorIndexOfDeletedFromLocal)) {
          _tmpDeletedFromLocal = null;
        } else {
          _tmpDeletedFromLocal = _cursor.getString(_cursorIndexOfDeletedFromLocal);
        }
        final boolean _tmpIsDeletedFromServer;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeletedFromServer);
        _tmpIsDeletedFromServer = _tmp_7 != 0;
        // loginType and playlistType repeat the type pattern: nullable raw text first, then a
        // converter call yielding PSLoginType or PSPlaylistType.
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfLoginType);
        }
        final PSLoginType _tmpLoginType;
        _tmpLoginType = dao.converters.toLoginType(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPlaylistType);
        }
        final PSPlaylistType _tmpPlaylistType;
        _tmpPlaylistType = dao.converters.toPlaylistType(_tmp_9);
        final String _tmpLoginCode;
        if (_cursor.isNull(_cursorIndexOfLoginCode)) {
          _tmpLoginCode = null;
        } else {
          _tmpLoginCode = _cursor.getString(_cursorIndexOfLoginCode);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpProfileColor;
        if (_cursor.isNull(_cursorIndexOfProfileColor)) {
          _tmpProfileColor = null;
        } else {
          _tmpProfileColor = _cursor.getString(_cursorIndexOfProfileColor);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserPlaylistType;
        if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
          _tmpUserPlaylistType = null;
        } else {
          _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
        }
        final String _tmpResellerCode;
        if (_cursor.isNull(_cursorIndexOfResellerCode)) {
          _tmpResellerCode = null;
        } else {
          _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
        }
        // playlistStatus stays the raw int rather than a boolean, so values other than 0 and 1
        // reach the model unchanged.
        final int _tmpPlaylistStatus;
        _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
        final boolean _tmpMultiProfile;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMultiProfile);
        _tmpMultiProfile = _tmp_10 != 0;
        final boolean _tmpIsLocal;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_11 != 0;
        // Arguments are positional and follow the same order as the column lookups above, 41 in
        // all; adding a column means adding its lookup, its read and its argument at matching
        // places.
        _result = new ConnectionInfoModel(_tmpUid,_tmpPlaylistName,_tmpType,_tmpDomainUrl,_tmpEpgUrl,_tmpVodUrl,_tmpUsername,_tmpPassword,_tmpEpgMode,_tmpCreatedDate,_tmpLastLoginDate,_tmpExpireDate,_tmpEpgOffset,_tmpGroupChannelNumbering,_tmpLastLogin,_tmpUserAgent,_tmpResolveBeforeDomain,_tmpCodeLoginData,_tmpCodeModeToken,_tmpIsDefaultLoginProfile,_tmpIsMainProfile,_tmpIsSubProfile,_tmpParentProfileId,_tmpSubProfileId,_tmpSubProfileName,_tmpIsDefaultSubLoginProfile,_tmpLastSubProfileLogin,_tmpSubProfileIcName,_tmpDeletedFromLocal,_tmpIsDeletedFromServer,_tmpLoginType,_tmpPlaylistType,_tmpLoginCode,_tmpPlaylistId,_tmpProfileColor,_tmpUserId,_tmpUserPlaylistType,_tmpResellerCode,_tmpPlaylistStatus,_tmpMultiProfile,_tmpIsLocal);
      } else {
        // No row gives null, so callers must handle a missing connection instead of expecting an
        // empty model.
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run on every exit, normal or exceptional; once released, the query can be
      // handed out again by Room, which is why an instance must not be called twice.
      _cursor.close();
      _statement.release();
    }
  }
}
