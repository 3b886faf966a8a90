/*
 * Writes every field of a ConnectionInfoModel back over the stored row with the same uid:
 * createQuery gives an UPDATE that sets forty-one columns and filters on uid, and bind fills all
 * forty-two placeholders from one entity. Room's EntityDeletionOrUpdateAdapter runs this statement
 * for each entity passed to it. Nullable strings bind SQL NULL, enums bind their constant names,
 * booleans bind 1 or 0, and longs and ints bind as integers. Each field's null state is written as
 * it is rather than kept from the stored row.
 */
package app.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

class ConnectionInfoUpdateAdapter(
    private val __db: ConnectionInfoDaoImpl,
    database: PSDatabase
) : EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(database) {
    /**
     * The WHERE uid is the 42nd placeholder; OR ABORT makes a constraint conflict fail the update
     * with an error, and an entity whose uid matches no row updates nothing.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`playlistName` = ?,`type` = ?,`domainUrl` = ?,`epgUrl` = ?,`vodUrl` = ?,`username` = ?,`password` = ?,`epgMode` = ?,`createdDate` = ?,`lastLoginDate` = ?,`expireDate` = ?,`epgOffset` = ?,`group_channel_numbering` = ?,`lastLogin` = ?,`userAgent` = ?,`resolveBeforeDomain` = ?,`codeLoginData` = ?,`codeModeToken` = ?,`isDefaultLoginProfile` = ?,`isMainProfile` = ?,`isSubProfile` = ?,`parentProfileId` = ?,`subProfileId` = ?,`subProfileName` = ?,`isDefaultSubLoginProfile` = ?,`lastSubProfileLogin` = ?,`subProfileIcName` = ?,`deletedFromLocal` = ?,`isDeletedFromServer` = ?,`loginType` = ?,`playlistType` = ?,`loginCode` = ?,`playlistId` = ?,`profileColor` = ?,`userId` = ?,`userPlaylistType` = ?,`resellerCode` = ?,`playlistStatus` = ?,`multi_profile` = ?,`isLocal` = ? WHERE `uid` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ConnectionInfoModel) {
        // The uid goes into both the SET list here and the WHERE clause at index 42, so the
        // matched row keeps its own uid.
        statement.bindLong(1, entity.uid.toLong())
        if (entity.playlistName == null) statement.bindNull(2) else statement.bindString(2,
            entity.playlistName!!
        )
        // The enum is stored by its constant name as text.
        statement.bindString(3, entity.type.name)
        if (entity.domainUrl == null) statement.bindNull(4) else statement.bindString(4,
            entity.domainUrl!!
        )
        if (entity.epgUrl == null) statement.bindNull(5) else statement.bindString(5, entity.epgUrl!!)
        if (entity.vodUrl == null) statement.bindNull(6) else statement.bindString(6, entity.vodUrl!!)
        if (entity.username == null) statement.bindNull(7) else statement.bindString(7,
            entity.username!!
        )
        if (entity.password == null) statement.bindNull(8) else statement.bindString(8,
            entity.password!!
        )
        if (entity.epgMode == null) statement.bindNull(9) else statement.bindString(9, entity.epgMode!!)
        // The three date fields bind as raw long values with no conversion.
        statement.bindLong(10, entity.createdDate)
        statement.bindLong(11, entity.lastLoginDate)
        statement.bindLong(12, entity.expireDate)
        if (entity.epgOffset == null) statement.bindNull(13) else statement.bindString(13,
            entity.epgOffset!!
        )
        // This property maps to the group_channel_numbering column, whose name differs from the
        // property's.
        if (entity.groupChannelNumbering == null) statement.bindNull(14) else statement.bindString(14,
            entity.groupChannelNumbering!!
        )
        statement.bindLong(15, if (entity.lastLogin) 1L else 0L)
        if (entity.userAgent == null) statement.bindNull(16) else statement.bindString(16,
            entity.userAgent!!
        )
        if (entity.resolveBeforeDomain == null) statement.bindNull(17) else statement.bindString(17,
            entity.resolveBeforeDomain!!
        )
        if (entity.codeLoginData == null) statement.bindNull(18) else statement.bindString(18,
            entity.codeLoginData!!
        )
        if (entity.codeModeToken == null) statement.bindNull(19) else statement.bindString(19,
            entity.codeModeToken!!
        )
        statement.bindLong(20, if (entity.isDefaultLoginProfile) 1L else 0L)
        statement.bindLong(21, if (entity.isMainProfile) 1L else 0L)
        statement.bindLong(22, if (entity.isSubProfile) 1L else 0L)
        // parentProfileId is a non-null long and is always bound, never NULL.
        statement.bindLong(23, entity.parentProfileId)
        if (entity.subProfileId == null) statement.bindNull(24) else statement.bindString(24,
            entity.subProfileId!!
        )
        if (entity.subProfileName == null) statement.bindNull(25) else statement.bindString(25,
            entity.subProfileName!!
        )
        statement.bindLong(26, if (entity.isDefaultSubLoginProfile) 1L else 0L)
        statement.bindLong(27, if (entity.lastSubProfileLogin) 1L else 0L)
        if (entity.subProfileIcName == null) statement.bindNull(28) else statement.bindString(28,
            entity.subProfileIcName!!
        )
        if (entity.deletedFromLocal == null) statement.bindNull(29) else statement.bindString(29,
            entity.deletedFromLocal!!
        )
        statement.bindLong(30, if (entity.isDeletedFromServer) 1L else 0L)
        // Both the login type and the playlist type are stored by their enum constant names.
        statement.bindString(31, entity.loginType.name)
        statement.bindString(32, entity.playlistType.name)
        if (entity.loginCode == null) statement.bindNull(33) else statement.bindString(33,
            entity.loginCode!!
        )
        if (entity.playlistId == null) statement.bindNull(34) else statement.bindString(34,
            entity.playlistId!!
        )
        if (entity.profileColor == null) statement.bindNull(35) else statement.bindString(35,
            entity.profileColor!!
        )
        if (entity.userId == null) statement.bindNull(36) else statement.bindString(36,
            entity.userId!!
        )
        if (entity.userPlaylistType == null) statement.bindNull(37) else statement.bindString(37,
            entity.userPlaylistType!!
        )
        if (entity.resellerCode == null) statement.bindNull(38) else statement.bindString(38,
            entity.resellerCode!!
        )
        // playlistStatus is widened to long; multiProfile below maps to the multi_profile column.
        statement.bindLong(39, entity.playlistStatus.toLong())
        statement.bindLong(40, if (entity.multiProfile) 1L else 0L)
        statement.bindLong(41, if (entity.isLocal) 1L else 0L)
        // Filters on the entity's uid; because index 1 binds the same value, the update cannot
        // move a row to a different key.
        statement.bindLong(42, entity.uid.toLong())
    }
}
