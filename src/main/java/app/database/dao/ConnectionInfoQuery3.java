/*
 * Reads at most one connection row from the query it is given and turns it into a
 * ConnectionInfoModel, or returns null when the query has no rows. The caller builds and binds the
 * RoomSQLiteQuery and passes it to the constructor, together with the DAO whose database and
 * converters it uses. call then runs the query once and looks up all forty-one column indexes by
 * name. It copies each column into a local of the matching type, maps three text columns to SDK
 * enums through ConnectionTypeConverter, and passes every value to the model constructor in one
 * fixed order. The cursor and the statement are both freed in finally, so each instance serves a
 * single call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.db.schema.ConnectionTypeConverter;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the raw Callable, so call returns Object, and callers must cast the result to
 * ConnectionInfoModel and handle null.
 */
public final class ConnectionInfoQuery3 implements Callable {
  /**
   * Supplies the database the query runs on. It also holds the converters object that is
   * dereferenced before each enum conversion.
   */
  public final ConnectionInfoDaoImpl dao;

  /**
   * The statement arrives already bound. It is released at the end of call, so an instance cannot
   * be run a second time.
   */
  public final RoomSQLiteQuery statement;

  public ConnectionInfoQuery3(ConnectionInfoDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Runs the bound statement against the DAO's database with no cancellation signal, which is
    // the null last argument.
    Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

    try {

      // Each index is looked up once, by column name, before any row is read.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so the
      // SELECT must return every column named here, though their order in the result does not
      // matter.
      int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
      int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
      int cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
      int cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
      int cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
      int cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
      int cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
      int cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
      int cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
      int cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
      int cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
      // This lookup name uses underscores, unlike the camelCase names around it, as does
      // multi_profile below. Each string must match the table column exactly, or the lookup
      // throws.
      int cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
      int cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
      int cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      int cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
      int cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
      int cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
      int cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
      int cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
      int cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
      int cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
      int cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
      int cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
      int cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
      int cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
      int cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
      int cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
      int cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
      int cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
      int cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
      int cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
      int cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
      int cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
      int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
      int cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
      int cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
      int cursorIndexOfMultiProfile = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
      int cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");

      ConnectionInfoModel _result;
      // Only the first row is used and any further rows are ignored. An empty result goes straight
      // to the null branch.
      if (cursor.moveToFirst()) {

        long _tmpUid;
        // Read with getLong and no null check, as are the other long and int columns below.
        _tmpUid = cursor.getLong(cursorIndexOfUid);

        String _tmpPlaylistName;
        // Nullable text columns all follow this pattern: SQL NULL becomes a Java null, and
        // otherwise the string is read as stored.
        if (cursor.isNull(cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = cursor.getString(cursorIndexOfPlaylistName);
        }

        String _tmpType;
        if (cursor.isNull(cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getString(cursorIndexOfType);
        }
        PSConnectionType _tmpType_1;
        // Dereferences the converters field so that a null field throws NullPointerException here.
        // The conversion itself is a static call on ConnectionTypeConverter and does not use the
        // instance.
        this.dao.__converters.getClass();
        // The stored text, which may be null at this point, is handed to the converter to become a
        // PSConnectionType.
        _tmpType_1 = ConnectionTypeConverter.toConnectionType(_tmpType);

        String _tmpDomainUrl;
        if (cursor.isNull(cursorIndexOfDomainUrl)) {
          _tmpDomainUrl = null;
        } else {
          _tmpDomainUrl = cursor.getString(cursorIndexOfDomainUrl);
        }

        String _tmpEpgUrl;
        if (cursor.isNull(cursorIndexOfEpgUrl)) {
          _tmpEpgUrl = null;
        } else {
          _tmpEpgUrl = cursor.getString(cursorIndexOfEpgUrl);
        }

        String _tmpVodUrl;
        if (cursor.isNull(cursorIndexOfVodUrl)) {
          _tmpVodUrl = null;
        } else {
          _tmpVodUrl = cursor.getString(cursorIndexOfVodUrl);
        }

        String _tmpUsername;
        if (cursor.isNull(cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = cursor.getString(cursorIndexOfUsername);
        }

        String _tmpPassword;
        if (cursor.isNull(cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = cursor.getString(cursorIndexOfPassword);
        }

        String _tmpEpgMode;
        if (cursor.isNull(cursorIndexOfEpgMode)) {
          _tmpEpgMode = null;
        } else {
          _tmpEpgMode = cursor.getString(cursorIndexOfEpgMode);
        }

        long _tmpCreatedDate;
        // createdDate, lastLoginDate and expireDate are passed on as raw long values, with no unit
        // conversion or parsing here.
        _tmpCreatedDate = cursor.getLong(cursorIndexOfCreatedDate);

        long _tmpLastLoginDate;
        _tmpLastLoginDate = cursor.getLong(cursorIndexOfLastLoginDate);

        long _tmpExpireDate;
        _tmpExpireDate = cursor.getLong(cursorIndexOfExpireDate);

        String _tmpEpgOffset;
        if (cursor.isNull(cursorIndexOfEpgOffset)) {
          _tmpEpgOffset = null;
        } else {
          _tmpEpgOffset = cursor.getString(cursorIndexOfEpgOffset);
        }

        String _tmpGroup_channel_numbering;
        if (cursor.isNull(cursorIndexOfGroupChannelNumbering)) {
          _tmpGroup_channel_numbering = null;
        } else {
          _tmpGroup_channel_numbering = cursor.getString(cursorIndexOfGroupChannelNumbering);
        }

        boolean _tmpLastLogin;
        final int _tmp;
        // Booleans are stored as integers, so any nonzero value such as 1 or 2 yields true and
        // only 0 yields false. The same rule applies to every flag column below.
        _tmp = cursor.getInt(cursorIndexOfLastLogin);
        _tmpLastLogin = _tmp != 0;

        String _tmpUserAgent;
        if (cursor.isNull(cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = cursor.getString(cursorIndexOfUserAgent);
        }

        String _tmpResolveBeforeDomain;
        if (cursor.isNull(cursorIndexOfResolveBeforeDomain)) {
          _tmpResolveBeforeDomain = null;
        } else {
          _tmpResolveBeforeDomain = cursor.getString(cursorIndexOfResolveBeforeDomain);
        }

        String _tmpCodeLoginData;
        if (cursor.isNull(cursorIndexOfCodeLoginData)) {
          _tmpCodeLoginData = null;
        } else {
          _tmpCodeLoginData = cursor.getString(cursorIndexOfCodeLoginData);
        }

        String _tmpCodeModeToken;
        if (cursor.isNull(cursorIndexOfCodeModeToken)) {
          _tmpCodeModeToken = null;
        } else {
          _tmpCodeModeToken = cursor.getString(cursorIndexOfCodeModeToken);
        }

        boolean _tmpIsDefaultLoginProfile;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(cursorIndexOfIsDefaultLoginProfile);
        _tmpIsDefaultLoginProfile = _tmp_1 != 0;

        boolean _tmpIsMainProfile;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(cursorIndexOfIsMainProfile);
        _tmpIsMainProfile = _tmp_2 != 0;

        boolean _tmpIsSubProfile;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(cursorIndexOfIsSubProfile);
        _tmpIsSubProfile = _tmp_3 != 0;

        long _tmpParentProfileId;
        // parentProfileId is read as a plain long for every row, whatever the value of
        // isSubProfile.
        _tmpParentProfileId = cursor.getLong(cursorIndexOfParentProfileId);

        String _tmpSubProfileId;
        if (cursor.isNull(cursorIndexOfSubProfileId)) {
          _tmpSubProfileId = null;
        } else {
          _tmpSubProfileId = cursor.getString(cursorIndexOfSubProfileId);
        }

        String _tmpSubProfileName;
        if (cursor.isNull(cursorIndexOfSubProfileName)) {
          _tmpSubProfileName = null;
        } else {
          _tmpSubProfileName = cursor.getString(cursorIndexOfSubProfileName);
        }

        boolean _tmpIsDefaultSubLoginProfile;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIsDefaultSubLoginProfile = _tmp_4 != 0;

        boolean _tmpLastSubProfileLogin;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(cursorIndexOfLastSubProfileLogin);
        _tmpLastSubProfileLogin = _tmp_5 != 0;
        String _tmpSubProfileIcName;
        if (cursor.isNull(cursorIndexOfSubProfileIcName)) {
          _tmpSubProfileIcName = null;
        } else {
          _tmpSubProfileIcName = cursor.getString(cursorIndexOfSubProfileIcName);
        }
        // deletedFromLocal is held as nullable text, unlike isDeletedFromServer just below, which
        // is an integer flag turned into a boolean.
        String _tmpDeletedFromLocal;
        if (cursor.isNull(cursorIndexOfDeletedFromLocal)) {
          _tmpDeletedFromLocal = null;
        } else {
          _tmpDeletedFromLocal = cursor.getString(cursorIndexOfDeletedFromLocal);
        }
        boolean _tmpIsDeletedFromServer;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(cursorIndexOfIsDeletedFromServer);
        _tmpIsDeletedFromServer = _tmp_6 != 0;

        String _tmpLoginType;
        if (cursor.isNull(cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = cursor.getString(cursorIndexOfLoginType);
        }
        PSLoginType _tmpLoginType_1;
        // The converters field gets the same null check before loginType is mapped to PSLoginType.
        this.dao.__converters.getClass();
        _tmpLoginType_1 = ConnectionTypeConverter.toLoginType(_tmpLoginType);

        String _tmpPlaylistType;
        if (cursor.isNull(cursorIndexOfPlaylistType)) {
          _tmpPlaylistType = null;
        } else {
          _tmpPlaylistType = cursor.getString(cursorIndexOfPlaylistType);
        }
        PSPlaylistType _tmpPlaylistType_1;
        this.dao.__converters.getClass();
        // playlistType goes through the converter to become a PSPlaylistType. userPlaylistType,
        // read further down, stays plain text.
        _tmpPlaylistType_1 = ConnectionTypeConverter.toPlaylistType(_tmpPlaylistType);

        String _tmpLoginCode;
        if (cursor.isNull(cursorIndexOfLoginCode)) {
          _tmpLoginCode = null;
        } else {
          _tmpLoginCode = cursor.getString(cursorIndexOfLoginCode);
        }

        String _tmpPlaylistId;
        if (cursor.isNull(cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = cursor.getString(cursorIndexOfPlaylistId);
        }

        String _tmpProfileColor;
        if (cursor.isNull(cursorIndexOfProfileColor)) {
          _tmpProfileColor = null;
        } else {
          _tmpProfileColor = cursor.getString(cursorIndexOfProfileColor);
        }

        String _tmpUserId;
        if (cursor.isNull(cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = cursor.getString(cursorIndexOfUserId);
        }

        String _tmpUserPlaylistType;
        if (cursor.isNull(cursorIndexOfUserPlaylistType)) {
          _tmpUserPlaylistType = null;
        } else {
          _tmpUserPlaylistType = cursor.getString(cursorIndexOfUserPlaylistType);
        }

        String _tmpResellerCode;
        if (cursor.isNull(cursorIndexOfResellerCode)) {
          _tmpResellerCode = null;
        } else {
          _tmpResellerCode = cursor.getString(cursorIndexOfResellerCode);
        }

        int _tmpPlaylistStatus;
        // playlistStatus is passed on as an int with no mapping.
        _tmpPlaylistStatus = cursor.getInt(cursorIndexOfPlaylistStatus);

        boolean _tmpMultiProfile;
        final int _tmp_7;
        _tmp_7 = cursor.getInt(cursorIndexOfMultiProfile);
        _tmpMultiProfile = _tmp_7 != 0;

        boolean _tmpIsLocal;
        final int _tmp_8;
        _tmp_8 = cursor.getInt(cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_8 != 0;

        // The argument order must match the ConnectionInfoModel constructor exactly. Many
        // neighbouring parameters share a type, such as runs of Strings and booleans, so swapping
        // two of them would still compile but put values into the wrong fields.
        _result = new ConnectionInfoModel(_tmpUid, _tmpPlaylistName, _tmpType_1, _tmpDomainUrl, _tmpEpgUrl, _tmpVodUrl,
            _tmpUsername, _tmpPassword, _tmpEpgMode, _tmpCreatedDate, _tmpLastLoginDate, _tmpExpireDate, _tmpEpgOffset,
            _tmpGroup_channel_numbering, _tmpLastLogin, _tmpUserAgent, _tmpResolveBeforeDomain, _tmpCodeLoginData,
            _tmpCodeModeToken, _tmpIsDefaultLoginProfile, _tmpIsMainProfile, _tmpIsSubProfile, _tmpParentProfileId,
            _tmpSubProfileId, _tmpSubProfileName, _tmpIsDefaultSubLoginProfile, _tmpLastSubProfileLogin,
            _tmpSubProfileIcName, _tmpDeletedFromLocal, _tmpIsDeletedFromServer, _tmpLoginType_1, _tmpPlaylistType_1,
            _tmpLoginCode, _tmpPlaylistId, _tmpProfileColor, _tmpUserId, _tmpUserPlaylistType, _tmpResellerCode,
            _tmpPlaylistStatus, _tmpMultiProfile, _tmpIsLocal);
      } else {
        // With no row, the callable returns null rather than throwing, so callers must treat null
        // as "not found".
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed on both paths once the
      // try has been entered.
      cursor.close();
      // Releases the query back to Room after the cursor is closed. The statement must not be
      // executed again after this.
      this.statement.release();
    }
  }
}
