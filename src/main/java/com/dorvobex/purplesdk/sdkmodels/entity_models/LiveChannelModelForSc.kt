package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSReminderStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * On every write, connectionId must match an existing uid in the ConnectionInfoModel table.
 * Deleting that connection also deletes every row here that points to it. A connectionId left at
 * its default of 0 makes the insert fail unless a connection with uid 0 exists.
 */
@Entity(tableName = "LiveChannelModelForSc",
    foreignKeys = [
        ForeignKey(
            entity = ConnectionInfoModel::class,
            parentColumns = arrayOf("uid"),
            childColumns = arrayOf("connectionId"),
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
/**
 * Every property has a default, so an instance can be built with no arguments. streamType then
 * starts as the LIVE type's nm and status as DEFAULT.
 */
data class LiveChannelModelForSc(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L,

    @ColumnInfo(name = "channelUid")
    var channelUid: Long = 0L,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0L,

    @ColumnInfo(name = "profileId")
    var profileId: String? = null,

    @ColumnInfo(name = "localProfileId")
    var localProfileId: Long = 0L,

    @ColumnInfo(name = "categoryId")
    var categoryId: String? = null,

    @ColumnInfo(name = "channelCountPerGroup")
    var channelCountPerGroup: Int = 0,

    @ColumnInfo(name = "categoryName")
    var categoryName: String? = null,

    @ColumnInfo(name = "num")
    var num: Long = 0L,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "streamType")
    var streamType: String? = PSStreamType.LIVE.nm,

    @ColumnInfo(name = "streamId")
    var streamId: String? = null,

    @ColumnInfo(name = "streamIcon")
    var streamIcon: String? = null,

    @ColumnInfo(name = "epgChannelId")
    var epgChannelId: String? = null,

    @ColumnInfo(name = "userAgent")
    var userAgent: String? = null,

    @ColumnInfo(name = "added")
    var added: String? = null,

    @ColumnInfo(name = "customSid")
    var customSid: String? = null,

    @ColumnInfo(name = "tvArchive")
    var tvArchive: String? = null,

    @ColumnInfo(name = "directSource")
    var directSource: String? = null,

    @ColumnInfo(name = "tvArchiveDuration")
    var tvArchiveDuration: String? = null,

    @ColumnInfo(name = "defaultCategoryIndex")
    var defaultCategoryIndex: Int = 0,

    @ColumnInfo(name = "channelArchive")
    var channelArchive: Boolean = false,

    @ColumnInfo(name = "programmeTitle")
    var programmeTitle: String? = null,

    @ColumnInfo(name = "programmeDesc")
    var programmeDesc: String? = null,

    @ColumnInfo(name = "startTime")
    var startTime: Long = 0L,

    @ColumnInfo(name = "endTime")
    var endTime: Long = 0L,

    @ColumnInfo(name = "status")
    var status: PSReminderStatus = PSReminderStatus.DEFAULT,

) : BaseModel() {

    // Starts from uid's hash, then for each later field multiplies by 31 and adds that field's
    // hash, letting Int overflow wrap silently. Nullable strings use Kotlin's Any?.hashCode(), so
    // a null field adds 0. Example: uid 5 hashes to 5, and channelUid 2 then gives 31*5+2 = 157.
    // Because every field is mutable and feeds the hash, changing one while the object is a
    // HashMap key or HashSet member leaves it in its old bucket, so lookups miss it.
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + channelUid.hashCode()
        result = 31 * result + connectionId.hashCode()
        result = 31 * result + profileId.hashCode()
        result = 31 * result + localProfileId.hashCode()
        result = 31 * result + categoryId.hashCode()
        // Int fields add their raw value instead of a separate hash call.
        result = 31 * result + channelCountPerGroup
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + num.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + streamType.hashCode()
        result = 31 * result + streamId.hashCode()
        result = 31 * result + streamIcon.hashCode()
        result = 31 * result + epgChannelId.hashCode()
        result = 31 * result + userAgent.hashCode()
        result = 31 * result + added.hashCode()
        result = 31 * result + customSid.hashCode()
        result = 31 * result + tvArchive.hashCode()
        result = 31 * result + directSource.hashCode()
        result = 31 * result + tvArchiveDuration.hashCode()
        result = 31 * result + defaultCategoryIndex
        // channelArchive adds 1 for true and 0 for false.
        result = 31 * result + (if (channelArchive) 1 else 0)
        result = 31 * result + programmeTitle.hashCode()
        result = 31 * result + programmeDesc.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    // Returns true only when the other object is this same class and all 27 fields match. The
    // checks run in the order hashCode reads the fields, and the first mismatch ends the check.
    // Nullable strings compare null-safely, so two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveChannelModelForSc) return false

        // Because uid is compared, an unsaved instance with uid 0 is not equal to the same data
        // read back with its generated key.
        if (uid != other.uid) return false
        if (channelUid != other.channelUid) return false
        if (connectionId != other.connectionId) return false
        if (profileId != other.profileId) return false
        if (localProfileId != other.localProfileId) return false
        if (categoryId != other.categoryId) return false
        if (channelCountPerGroup != other.channelCountPerGroup) return false
        if (categoryName != other.categoryName) return false
        if (num != other.num) return false
        if (name != other.name) return false
        if (streamType != other.streamType) return false
        if (streamId != other.streamId) return false
        if (streamIcon != other.streamIcon) return false
        if (epgChannelId != other.epgChannelId) return false
        if (userAgent != other.userAgent) return false
        if (added != other.added) return false
        if (customSid != other.customSid) return false
        if (tvArchive != other.tvArchive) return false
        if (directSource != other.directSource) return false
        if (tvArchiveDuration != other.tvArchiveDuration) return false
        if (defaultCategoryIndex != other.defaultCategoryIndex) return false
        if (channelArchive != other.channelArchive) return false
        if (programmeTitle != other.programmeTitle) return false
        if (programmeDesc != other.programmeDesc) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        // status compares enum constants, so only the same constant matches.
        if (status != other.status) return false

        return true
    }
}
