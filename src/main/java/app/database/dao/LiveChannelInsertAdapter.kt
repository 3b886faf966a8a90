/*
 * Turns one LiveChannelModelForSc into a row insert: createQuery gives a twenty-seven-column
 * INSERT and bind fills the placeholders in column order, with Room's EntityInsertionAdapter
 * binding each entity before it executes the statement. Nullable strings bind SQL NULL, ints and
 * the boolean bind as integers, and the status enum binds its constant name.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc

class LiveChannelInsertAdapter(private val __db: MediaDaoImpl, database: PSDatabase) : EntityInsertionAdapter<LiveChannelModelForSc>(database) {
    override fun createQuery(): String {
        // nullif(?, 0) stores a uid of 0 as NULL, and a nonzero uid such as 7 is inserted as
        // given; OR ABORT makes a constraint conflict raise an error rather than replace a row.
        return "INSERT OR ABORT INTO `LiveChannelModelForSc` (`uid`,`channelUid`,`connectionId`,`profileId`,`localProfileId`,`categoryId`,`channelCountPerGroup`,`categoryName`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`userAgent`,`added`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`defaultCategoryIndex`,`channelArchive`,`programmeTitle`,`programmeDesc`,`startTime`,`endTime`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Each index must match the position of its column in createQuery, so inserting a column means
     * shifting every later index.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        entity: LiveChannelModelForSc
    ) {
        // uid is already a long here, so it needs no conversion; channelUid at index 2 is a
        // separate column with no nullif, so a 0 there is stored as 0.
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.channelUid)
        statement.bindLong(3, entity.connectionId)
        if (entity.profileId == null) statement.bindNull(4) else statement.bindString(
            4, entity.profileId!!
        )
        statement.bindLong(5, entity.localProfileId)
        if (entity.categoryId == null) statement.bindNull(6) else statement.bindString(
            6, entity.categoryId!!
        )
        // Int fields such as channelCountPerGroup and num widen to long for bindLong.
        statement.bindLong(7, entity.channelCountPerGroup.toLong())
        if (entity.categoryName == null) statement.bindNull(8) else statement.bindString(
            8, entity.categoryName!!
        )
        statement.bindLong(9, entity.num.toLong())
        if (entity.name == null) statement.bindNull(10) else statement.bindString(
            10, entity.name!!
        )
        // streamType here is a nullable string, not an enum, so it binds NULL when absent.
        if (entity.streamType == null) statement.bindNull(11) else statement.bindString(
            11, entity.streamType!!
        )
        if (entity.streamId == null) statement.bindNull(12) else statement.bindString(
            12,
            entity.streamId!!
        )
        if (entity.streamIcon == null) statement.bindNull(13) else statement.bindString(
            13,
            entity.streamIcon!!
        )
        if (entity.epgChannelId == null) statement.bindNull(14) else statement.bindString(
            14,
            entity.epgChannelId!!
        )
        if (entity.userAgent == null) statement.bindNull(15) else statement.bindString(
            15, entity.userAgent!!
        )
        if (entity.added == null) statement.bindNull(16) else statement.bindString(
            16, entity.added!!
        )
        if (entity.customSid == null) statement.bindNull(17) else statement.bindString(
            17, entity.customSid!!
        )
        if (entity.tvArchive == null) statement.bindNull(18) else statement.bindString(
            18, entity.tvArchive!!
        )
        if (entity.directSource == null) statement.bindNull(19) else statement.bindString(
            19, entity.directSource!!
        )
        if (entity.tvArchiveDuration == null) statement.bindNull(20) else statement.bindString(
            20,
            entity.tvArchiveDuration!!
        )
        statement.bindLong(21, entity.defaultCategoryIndex.toLong())
        // channelArchive is stored as 1 for true and 0 for false.
        statement.bindLong(22, if (entity.channelArchive) 1L else 0L)
        if (entity.programmeTitle == null) statement.bindNull(23) else statement.bindString(
            23, entity.programmeTitle!!
        )
        if (entity.programmeDesc == null) statement.bindNull(24) else statement.bindString(
            24, entity.programmeDesc!!
        )
        // The start and end times bind as raw longs with no conversion.
        statement.bindLong(25, entity.startTime)
        statement.bindLong(26, entity.endTime)
        // status is non-null and is stored by its enum constant name.
        statement.bindString(27, entity.status.name)
    }
}
