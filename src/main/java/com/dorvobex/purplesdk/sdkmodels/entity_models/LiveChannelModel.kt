/*
 * Defines the Room table of live channels, one row per channel and tied to a stored connection.
 * Rows are removed together with their parent connection. A secondary constructor builds a
 * live-typed row from just a connection, a single text value and a channel count.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Through this foreign key, deleting a ConnectionInfoModel row cascades to its channels, and
 * inserting a row whose connectionId matches no existing uid fails the constraint.
 */
@Entity(
    tableName = "LiveChannelModel",
    foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = ["uid"],
        childColumns = ["connectionId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Leaving uid at 0 lets Room assign the key on insert, because autoGenerate is set.
 */
data class LiveChannelModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo("connectionId")
    var connectionId: Long = 0,
    @ColumnInfo("num")
    var num: Long = 0,
    @ColumnInfo("channelCountPerGroup")
    var channelCountPerGroup: Int = 0,
    @ColumnInfo("defaultCategoryIndex")
    var defaultCategoryIndex: Int = 0,
    @ColumnInfo("countryCode")
    var countryCode: String? = null,
    @ColumnInfo("categoryId")
    var categoryId: String? = null,
    @ColumnInfo("categoryName")
    var categoryName: String? = null,
    @ColumnInfo("name")
    var name: String? = null,
    @ColumnInfo("streamType")
    var streamType: String? = null,
    @ColumnInfo("streamId")
    var streamId: String? = null,
    @ColumnInfo("streamIcon")
    var streamIcon: String? = null,
    @ColumnInfo("epgChannelId")
    var epgChannelId: String? = null,
    @ColumnInfo("userAgent")
    var userAgent: String? = null,
    @ColumnInfo("added")
    var added: String? = null,
    @ColumnInfo("customSid")
    var customSid: String? = null,
    @ColumnInfo("directSource")
    var directSource: String? = null,
    @ColumnInfo("tvArchive")
    var tvArchive: String? = null,
    @ColumnInfo("tvArchiveId")
    var tvArchiveId: String? = null,
    @ColumnInfo("tvArchiveDuration")
    var tvArchiveDuration: String? = null,
    @ColumnInfo("isAdult")
    var isAdult: Boolean = false,
    @ColumnInfo("channelArchive")
    var channelArchive: Boolean = false,
    @ColumnInfo("linkM3u8")
    var linkM3u8: String? = null,
    @ColumnInfo("linkTS")
    var linkTS: String? = null
) : BaseModel() {
    // The stream_id argument is copied into categoryId, categoryName and name, while streamId
    // stays empty and every other text column becomes an empty string instead of null. For
    // example, (5, "Sports", 12) gives connectionId 5, name and categoryId "Sports",
    // channelCountPerGroup 12, and streamType equal to PSStreamType.LIVE.nm.
    constructor(connectionId: Long, stream_id: String?, channel_count_per_group: Int) : this(
        uid = 0,
        connectionId = connectionId,
        num = 0,
        channelCountPerGroup = channel_count_per_group,
        defaultCategoryIndex = 0,
        countryCode = "",
        categoryId = stream_id,
        categoryName = stream_id,
        name = stream_id,
        streamType = PSStreamType.LIVE.nm,
        streamId = "",
        streamIcon = "",
        epgChannelId = "",
        userAgent = "",
        added = "",
        customSid = "",
        directSource = "",
        tvArchive = "",
        tvArchiveId = "",
        tvArchiveDuration = "",
        isAdult = false,
        channelArchive = false,
        linkM3u8 = "",
        linkTS = ""
    )
}
