/*
 * Reads every row a prepared Room query returns and turns each one into a ConnectionInfoModel,
 * collected in a list in cursor order. call finds all column indexes by name once, then walks the
 * cursor row by row. For each row it reads every column into a local with explicit null handling,
 * maps the three enum-typed columns through the DAO's converters, and passes all values to the
 * model constructor. The cursor is closed and the query released in a finally block, so each
 * instance runs its query once. No rows gives an empty list, never null.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable: the result comes back as an Object holding an ArrayList of ConnectionInfoModel.
 */
public final class ConnectionInfoListFetcher implements Callable {
    /**
     * Stores the DAO, for its database and converters, and the query to run; nothing executes
     * until call.
     */
    public ConnectionInfoListFetcher(final ConnectionInfoDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.query = statement;
    }

    @Override
    public final Object call() {
        // Opens the cursor on the DAO's database without copying the result and with no
        // cancellation signal.
        final Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are found once before the loop rather than per row. A column absent from the
            // result makes getColumnIndexOrThrow throw here, before the list is created.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            final int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistName");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int domainUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "domainUrl");
            final int epgUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "epgUrl");
            final int vodUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "vodUrl");
            final int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
            final int passwordIndex = CursorUtil.getColumnIndexOrThrow(query, "password");
            final int epgModeIndex = CursorUtil.getColumnIndexOrThrow(query, "epgMode");
            final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(query, "createdDate");
            final int lastLoginDateIndex = CursorUtil.getColumnIndexOrThrow(query, "lastLoginDate");
            final int expireDateIndex = CursorUtil.getColumnIndexOrThrow(query, "expireDate");
            final int epgOffsetIndex = CursorUtil.getColumnIndexOrThrow(query, "epgOffset");
            // This column is named with underscores, unlike its camel-case neighbours, and the
            // lookup string must match the stored name exactly; multi_profile below is the same.
            final int groupChannelNumberingIndex = CursorUtil.getColumnIndexOrThrow(query, "group_channel_numbering");
            final int lastLoginIndex = CursorUtil.getColumnIndexOrThrow(query, "lastLogin");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            final int resolveBeforeDomainIndex = CursorUtil.getColumnIndexOrThrow(query, "resolveBeforeDomain");
            final int codeLoginDataIndex = CursorUtil.getColumnIndexOrThrow(query, "codeLoginData");
            final int codeModeTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "codeModeToken");
            final int isDefaultLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isDefaultLoginProfile");
            final int isMainProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainProfile");
            final int isSubProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isSubProfile");
            final int parentProfileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentProfileId");
            final int subProfileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "subProfileId");
            final int subProfileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "subProfileName");
            final int isDefaultSubLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "isDefaultSubLoginProfile");
            final int lastSubProfileLoginIndex = CursorUtil.getColumnIndexOrThrow(query, "lastSubProfileLogin");
            final int subProfileIcNameIndex = CursorUtil.getColumnIndexOrThrow(query, "subProfileIcName");
            final int deletedFromLocalIndex = CursorUtil.getColumnIndexOrThrow(query, "deletedFromLocal");
            final int isDeletedFromServerIndex = CursorUtil.getColumnIndexOrThrow(query, "isDeletedFromServer");
            final int loginTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "loginType");
            final int playlistTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistType");
            final int loginCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "loginCode");
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            final int profileColorIndex = CursorUtil.getColumnIndexOrThrow(query, "profileColor");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
            final int userPlaylistTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "userPlaylistType");
            final int resellerCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "resellerCode");
            final int playlistStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistStatus");
            final int multiProfileIndex = CursorUtil.getColumnIndexOrThrow(query, "multi_profile");
            final int isLocalIndex = CursorUtil.getColumnIndexOrThrow(query, "isLocal");
            // Sizes the list to the cursor's row count up front; for example, 3 rows give capacity
            // 3, so adding them never regrows the backing array.
            final ArrayList list = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext both advances and tests. With
            // zero rows the body never runs and the empty list is returned.
            while (query.moveToNext()) {
                // uid is read as a long with no null check, as are the three dates and
                // parentProfileId further down.
                final long uid = query.getLong(uidIndex);
                // Each nullable text column is tested with isNull first, so a NULL cell is stored
                // explicitly as Java null; the same pattern repeats for every string column below.
                String playlistName;
                if (query.isNull(playlistNameIndex)) {
                    playlistName = null;
                }
                else {
                    playlistName = query.getString(playlistNameIndex);
                }
                // The raw type text is kept in its own local so it can be passed, null included,
                // to the converter in the next step.
                String typeValue;
                if (query.isNull(typeIndex)) {
                    typeValue = null;
                }
                else {
                    typeValue = query.getString(typeIndex);
                }
                // Maps the stored type string to a PSConnectionType through the DAO's converters;
                // that converter decides what a null or unknown string becomes.
                final PSConnectionType type = dao.converters.toConnectionType(typeValue);
                String domainUrl;
                if (query.isNull(domainUrlIndex)) {
                    domainUrl = null;
                }
                else {
                    domainUrl = query.getString(domainUrlIndex);
                }
                String epgUrl;
                if (query.isNull(epgUrlIndex)) {
                    epgUrl = null;
                }
                else {
                    epgUrl = query.getString(epgUrlIndex);
                }
                String vodUrl;
                if (query.isNull(vodUrlIndex)) {
                    vodUrl = null;
                }
                else {
                    vodUrl = query.getString(vodUrlIndex);
                }
                String username;
                if (query.isNull(usernameIndex)) {
                    username = null;
                }
                else {
                    username = query.getString(usernameIndex);
                }
                String password;
                if (query.isNull(passwordIndex)) {
                    password = null;
                }
                else {
                    password = query.getString(passwordIndex);
                }
                String epgMode;
                if (query.isNull(epgModeIndex)) {
                    epgMode = null;
                }
                else {
                    epgMode = query.getString(epgModeIndex);
                }
                // The dates are plain long columns read directly; nothing here interprets their
                // unit.
                final long createdDate = query.getLong(createdDateIndex);
                final long lastLoginDate = query.getLong(lastLoginDateIndex);
                final long expireDate = query.getLong(expireDateIndex);
                String epgOffset;
                if (query.isNull(epgOffsetIndex)) {
                    epgOffset = null;
                }
                else {
                    epgOffset = query.getString(epgOffsetIndex);
                }
                String groupChannelNumbering;
                if (query.isNull(groupChannelNumberingIndex)) {
                    groupChannelNumbering = null;
                }
                else {
                    groupChannelNumbering = query.getString(groupChannelNumberingIndex);
                }
                // Integer flags become booleans by comparing with zero: a stored 1 gives true, 0
                // gives false, and any other non-zero value such as 2 also gives true.
                final boolean lastLogin = query.getInt(lastLoginIndex) != 0;
                String userAgent;
                if (query.isNull(userAgentIndex)) {
                    userAgent = null;
                }
                else {
                    userAgent = query.getString(userAgentIndex);
                }
                String resolveBeforeDomain;
                if (query.isNull(resolveBeforeDomainIndex)) {
                    resolveBeforeDomain = null;
                }
                else {
                    resolveBeforeDomain = query.getString(resolveBeforeDomainIndex);
                }
                // Code-login data and its token are read independently, so either may be null
                // while the other holds text.
                String codeLoginData;
                if (query.isNull(codeLoginDataIndex)) {
                    codeLoginData = null;
                }
                else {
                    codeLoginData = query.getString(codeLoginDataIndex);
                }
                String codeModeToken;
                if (query.isNull(codeModeTokenIndex)) {
                    codeModeToken = null;
                }
                else {
                    codeModeToken = query.getString(codeModeTokenIndex);
                }
                // The three profile-role flags follow the same non-zero rule, each read on its own
                // with no check that they agree.
                final boolean isDefaultLoginProfile = query.getInt(isDefaultLoginProfileIndex) != 0;
                final boolean isMainProfile = query.getInt(isMainProfileIndex) != 0;
                final boolean isSubProfile = query.getInt(isSubProfileIndex) != 0;
                // parentProfileId is a long read directly, while subProfileId just below is
                // nullable text.
                final long parentProfileId = query.getLong(parentProfileIdIndex);
                String subProfileId;
                if (query.isNull(subProfileIdIndex)) {
                    subProfileId = null;
                }
                else {
                    subProfileId = query.getString(subProfileIdIndex);
                }
                String subProfileName;
                if (query.isNull(subProfileNameIndex)) {
                    subProfileName = null;
                }
                else {
                    subProfileName = query.getString(subProfileNameIndex);
                }
                // The sub-profile default and last-login flags also follow the non-zero rule,
                // independently of isSubProfile.
                final boolean isDefaultSubLoginProfile = query.getInt(isDefaultSubLoginProfileIndex) != 0;
                final boolean lastSubProfileLogin = query.getInt(lastSubProfileLoginIndex) != 0;
                String subProfileIcName;
                if (query.isNull(subProfileIcNameIndex)) {
                    subProfileIcName = null;
                }
                else {
                    subProfileIcName = query.getString(subProfileIcNameIndex);
                }
                String deletedFromLocal;
                if (query.isNull(deletedFromLocalIndex)) {
                    deletedFromLocal = null;
                }
                else {
                    deletedFromLocal = query.getString(deletedFromLocalIndex);
                }
                // isDeletedFromServer is a flag, whereas deletedFromLocal above is kept as
                // nullable text.
                final boolean isDeletedFromServer = query.getInt(isDeletedFromServerIndex) != 0;
                String loginTypeValue;
                if (query.isNull(loginTypeIndex)) {
                    loginTypeValue = null;
                }
                else {
                    loginTypeValue = query.getString(loginTypeIndex);
                }
                // loginType and playlistType text go through the converters the same way as type,
                // each from its own possibly null string.
                final PSLoginType loginType = dao.converters.toLoginType(loginTypeValue);
                String playlistTypeValue;
                if (query.isNull(playlistTypeIndex)) {
                    playlistTypeValue = null;
                }
                else {
                    playlistTypeValue = query.getString(playlistTypeIndex);
                }
                final PSPlaylistType playlistType = dao.converters.toPlaylistType(playlistTypeValue);
                String loginCode;
                if (query.isNull(loginCodeIndex)) {
                    loginCode = null;
                }
                else {
                    loginCode = query.getString(loginCodeIndex);
                }
                String playlistId;
                if (query.isNull(playlistIdIndex)) {
                    playlistId = null;
                }
                else {
                    playlistId = query.getString(playlistIdIndex);
                }
                String profileColor;
                if (query.isNull(profileColorIndex)) {
                    profileColor = null;
                }
                else {
                    profileColor = query.getString(profileColorIndex);
                }
                String userId;
                if (query.isNull(userIdIndex)) {
                    userId = null;
                }
                else {
                    userId = query.getString(userIdIndex);
                }
                // userPlaylistType stays as plain text and is not converted, unlike playlistType
                // above.
                String userPlaylistType;
                if (query.isNull(userPlaylistTypeIndex)) {
                    userPlaylistType = null;
                }
                else {
                    userPlaylistType = query.getString(userPlaylistTypeIndex);
                }
                String resellerCode;
                if (query.isNull(resellerCodeIndex)) {
                    resellerCode = null;
                }
                else {
                    resellerCode = query.getString(resellerCodeIndex);
                }
                // playlistStatus stays an int and is passed to the model unchanged, not reduced to
                // a boolean.
                final int playlistStatus = query.getInt(playlistStatusIndex);
                final boolean multiProfile = query.getInt(multiProfileIndex) != 0;
                // isLocal is read as an int here and becomes a boolean only at the constructor
                // call, by the same non-zero test.
                final int isLocal = query.getInt(isLocalIndex);
                // All 41 values are passed positionally, so their order must follow the
                // ConnectionInfoModel constructor. Swapping two adjacent strings such as epgUrl
                // and vodUrl would still compile, but each value would land in the other's field.
                list.add(new ConnectionInfoModel(uid,
                        playlistName,
                        type,
                        domainUrl,
                        epgUrl,
                        vodUrl,
                        username,
                        password,
                        epgMode,
                        createdDate,
                        lastLoginDate,
                        expireDate,
                        epgOffset,
                        groupChannelNumbering,
                        lastLogin,
                        userAgent,
                        resolveBeforeDomain,
                        codeLoginData,
                        codeModeToken,
                        isDefaultLoginProfile,
                        isMainProfile,
                        isSubProfile,
                        parentProfileId,
                        subProfileId,
                        subProfileName,
                        isDefaultSubLoginProfile,
                        lastSubProfileLogin,
                        subProfileIcName,
                        deletedFromLocal,
                        isDeletedFromServer,
                        loginType,
                        playlistType,
                        loginCode,
                        playlistId,
                        profileColor,
                        userId,
                        userPlaylistType,
                        resellerCode,
                        playlistStatus,
                        multiProfile,
                        isLocal != 0));
            }
            // Returns the filled list; it is never null, only empty when no rows matched.
            return list;
        }
        finally {
            // The cursor is closed and the query released even if reading a row throws; in that
            // case the partly built list is lost along with the exception.
            query.close();
            this.query.release();
        }
    }

    /**
     * Prepared query with its bound arguments. It is released at the end of call and cannot be
     * used afterwards.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database the query runs on and the converters for the three enum columns.
     */
    public final ConnectionInfoDaoImpl dao;
}
