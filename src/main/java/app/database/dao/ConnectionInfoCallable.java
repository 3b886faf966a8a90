/*
 * Reads at most one connection profile row from the query it is given and turns it into a
 * ConnectionInfoModel, or returns null when the query yields no rows. The owning
 * ConnectionInfoDaoImpl supplies the database the query runs on. It also supplies the converters
 * field, which is dereferenced before each of the three text-to-enum conversions done through
 * ConnectionTypeConverter. Column positions are looked up by name first, then values are read from
 * the first row, then the cursor is closed and the query released. Because the query is released
 * at the end, each instance serves a single call.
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

import app.db.schema.ConnectionTypeConverter;

public final class ConnectionInfoCallable implements Callable<ConnectionInfoModel> {
    /**
     * The DAO implementation whose database field the query runs against and whose converters
     * field must be non-null whenever a row is mapped.
     */
    public final ConnectionInfoDaoImpl statement;
    /**
     * The prepared query to run; call() releases it in its finally block, so it must not be run
     * again once call() returns or throws.
     */
    public final RoomSQLiteQuery database;
    /**
     * Takes over the query as handed in: release is left to call(), not to the caller.
     */
    public ConnectionInfoCallable(ConnectionInfoDaoImpl connectionInfoDao, RoomSQLiteQuery query) {
        this.statement = connectionInfoDao;
        this.database = query;
    }

    /**
     * Runs the query on the calling thread and maps its first row. Returns null for an empty
     * result and throws IllegalArgumentException if an expected column is absent; either way the
     * cursor is closed and the query released first.
     */
    @Override
    public final ConnectionInfoModel call() {
        ConnectionInfoModel _model;
        // The query runs against the DAO's database with no cancellation signal, so once started
        // it cannot be cancelled from outside.
        Cursor _cursor = DBUtil.query(this.statement.database, this.database, false, null);

        try {
            // All 41 column positions are resolved by name before any row is read, so column order
            // in the query does not matter. Every name must still match exactly, including the
            // snake_case group_channel_numbering and multi_profile, and a missing one throws
            // before any value is mapped.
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
            // Stays null unless a first row exists, which is how an empty result reaches the
            // caller as null rather than as an exception.
            ConnectionInfoModel _result = null;
            // Only the first row is mapped and any further rows are ignored, so a query matching
            // two profiles yields just the one the cursor puts first.
            if (_cursor.moveToFirst()) {
                long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                String _tmpPlaylistName;
                // Each nullable text column is tested with isNull before getString so that SQL
                // NULL becomes Java null; the same pattern repeats for every String field below.
                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                }

                String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }

                PSConnectionType _tmpConverters;
                // The getClass() call throws NullPointerException if converters is null, even
                // though the conversion itself is a static method on ConnectionTypeConverter. The
                // stored type text, or null when the column is NULL, is then turned into a
                // PSConnectionType.
                this.statement.converters.getClass();
                _tmpConverters = ConnectionTypeConverter.toConnectionType(_tmpType);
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

                // The three date columns are read as raw long values with no conversion, so each
                // keeps whatever number is stored.
                long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                long _tmpLastLoginDate;
                _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
                long _tmpExpireDate;
                _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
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

                // Integer columns become booleans by testing against zero, so 0 reads as false and
                // any other value, such as 1 or 2, as true; the same rule applies to every boolean
                // field below.
                boolean _tmpLastLogin;
                _tmpLastLogin = _cursor.getInt(_cursorIndexOfLastLogin) != 0;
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

                boolean _tmpIsDefaultLoginProfile;
                _tmpIsDefaultLoginProfile = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0;
                boolean _tmpIsMainProfile;
                _tmpIsMainProfile = _cursor.getInt(_cursorIndexOfIsMainProfile) != 0;
                boolean _tmpIsSubProfile;
                _tmpIsSubProfile = _cursor.getInt(_cursorIndexOfIsSubProfile) != 0;
                long _tmpParentProfileId;
                // parentProfileId is read as a number while subProfileId below is read as text;
                // these types must stay in step with the model's constructor parameters.
                _tmpParentProfileId = _cursor.getLong(_cursorIndexOfParentProfileId);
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

                boolean _tmpIsDefaultSubLoginProfile;
                _tmpIsDefaultSubLoginProfile = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0;
                boolean _tmpLastSubProfileLogin;
                _tmpLastSubProfileLogin = _cursor.getInt(_cursorIndexOfLastSubProfileLogin) != 0;
                String _tmpSubProfileIcName;
                if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
                    _tmpSubProfileIcName = null;
                } else {
                    _tmpSubProfileIcName = _cursor.getString(_cursorIndexOfSubProfileIcName);
                }

                // deletedFromLocal is kept as text, unlike isDeletedFromServer just after it,
                // which is read as a zero test boolean.
                String _tmpDeletedFromLocal;
                if (_cursor.isNull(_cursorIndexOfDeletedFromLocal)) {
                    _tmpDeletedFromLocal = null;
                } else {
                    _tmpDeletedFromLocal = _cursor.getString(_cursorIndexOfDeletedFromLocal);
                }

                boolean _tmpIsDeletedFromServer;
                _tmpIsDeletedFromServer = _cursor.getInt(_cursorIndexOfIsDeletedFromServer) != 0;
                String _tmpLoginType;
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _tmpLoginType = null;
                } else {
                    _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
                }

                PSLoginType _tmpConverters_1;
                // Same null check on converters, then the loginType text becomes a PSLoginType.
                this.statement.converters.getClass();
                _tmpConverters_1 = ConnectionTypeConverter.toLoginType(_tmpLoginType);
                String _tmpPlaylistType;
                if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
                    _tmpPlaylistType = null;
                } else {
                    _tmpPlaylistType = _cursor.getString(_cursorIndexOfPlaylistType);
                }

                PSPlaylistType _tmpConverters_2;
                // Same again for playlistType, giving a PSPlaylistType.
                this.statement.converters.getClass();
                _tmpConverters_2 = ConnectionTypeConverter.toPlaylistType(_tmpPlaylistType);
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

                int _tmpPlaylistStatus;
                // playlistStatus is passed through as a plain int with no mapping.
                _tmpPlaylistStatus = _cursor.getInt(_cursorIndexOfPlaylistStatus);
                boolean _tmpMultiProfile;
                _tmpMultiProfile = _cursor.getInt(_cursorIndexOfMultiProfile) != 0;
                boolean _tmpIsLocal;
                _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
                // The model's constructor is positional with 41 arguments, so this order must
                // match its parameter list exactly. The converted enums sit at positions three,
                // thirty-one and thirty-two. Swapping two neighbours of the same type, for example
                // two String URLs, would compile yet store values in the wrong fields.
                _result = new ConnectionInfoModel(_tmpUid, _tmpPlaylistName, _tmpConverters, _tmpDomainUrl, _tmpEpgUrl, _tmpVodUrl, _tmpUsername, _tmpPassword, _tmpEpgMode, _tmpCreatedDate, _tmpLastLoginDate, _tmpExpireDate, _tmpEpgOffset, _tmpGroupChannelNumbering, _tmpLastLogin, _tmpUserAgent, _tmpResolveBeforeDomain, _tmpCodeLoginData, _tmpCodeModeToken, _tmpIsDefaultLoginProfile, _tmpIsMainProfile, _tmpIsSubProfile, _tmpParentProfileId, _tmpSubProfileId, _tmpSubProfileName, _tmpIsDefaultSubLoginProfile, _tmpLastSubProfileLogin, _tmpSubProfileIcName, _tmpDeletedFromLocal, _tmpIsDeletedFromServer, _tmpConverters_1, _tmpConverters_2, _tmpLoginCode, _tmpPlaylistId, _tmpProfileColor, _tmpUserId, _tmpUserPlaylistType, _tmpResellerCode, _tmpPlaylistStatus, _tmpMultiProfile, _tmpIsLocal);
            }

            // The value is taken out before the finally block runs, so the cursor and query are
            // already released when it is returned.
            _model = _result;
        } finally {
            // Closing here runs whether mapping succeeds or throws, so a failed lookup does not
            // leave the cursor open.
            _cursor.close();
            // Releasing returns the query to Room's shared pool; after this line the query object
            // must not be bound or run again.
            this.database.release();
        }

        return _model;
    }
}
