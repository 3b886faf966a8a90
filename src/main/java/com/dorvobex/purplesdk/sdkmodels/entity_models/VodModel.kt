/*
 * Defines the Room table of video-on-demand entries, each row tied to one connection record. The
 * secondary constructor builds a mostly blank row from a connection id, a string value and a
 * per-group count, for callers that need a placeholder entry rather than parsed data.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The foreign key links connectionId to ConnectionInfoModel.uid, and CASCADE means deleting a
 * connection row also deletes all VodModel rows that point to it.
 */
@Entity(
    tableName = "VodModel",
    foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = ["uid"],
        childColumns = ["connectionId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * With autoGenerate, a uid of 0 tells Room to assign a fresh key on insert, so rows built with
 * defaults become new rows instead of overwriting existing ones. Text columns default to null,
 * while counts, indexes and isAdult default to 0 or false.
 */
data class VodModel (
    @PrimaryKey(autoGenerate = true)
    var uid : Long = 0,
    @ColumnInfo(name = "connectionId")
    var connectionId : Long = 0,
    @ColumnInfo(name = "num")
    var num: Long = 0,
    @ColumnInfo(name = "channelCountPerGroup")
    var channelCountPerGroup: Int = 0,
    @ColumnInfo(name = "defaultCategoryIndex")
    var defaultCategoryIndex: Int = 0,
    @ColumnInfo(name = "categoryId")
    var categoryId: String? = null,
    @ColumnInfo(name = "categoryName")
    var categoryName: String? = null,
    @ColumnInfo(name = "streamType")
    var streamType: String? = null,
    @ColumnInfo(name = "streamId")
    var streamId: String? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "streamIcon")
    var streamIcon: String? = null,
    @ColumnInfo(name = "year")
    var year: String? = null,
    @ColumnInfo(name = "rating")
    var rating: String? = null,
    @ColumnInfo(name = "rating5based")
    var rating5based: String? = null,
    @ColumnInfo(name = "added")
    var added: String? = null,
    @ColumnInfo(name = "customSid")
    var customSid: String? = null,
    @ColumnInfo(name = "containerExtension")
    var containerExtension: String? = null,
    @ColumnInfo(name = "directSource")
    var directSource: String? = null,
    @ColumnInfo(name = "userAgent")
    var userAgent: String? = null,
    @ColumnInfo(name = "isAdult")
    var isAdult: Boolean = false,
    @ColumnInfo(name = "tmdbId")
    var tmdbId: String? = null,
    @ColumnInfo(name = "tmdbLogo")
    var tmdbLogo: String? = null,
    @ColumnInfo(name = "tmdbBackdrop")
    var tmdbBackdrop: String? = null,
    @ColumnInfo(name = "genre")
    var genre: String? = null,
    @ColumnInfo(name = "releaseDate")
    var releaseDate: String? = null
) : BaseModel() {

    // The streamId argument is written into categoryId, categoryName and streamType, and the
    // streamId column gets PSStreamType.VOD.nm. The other text fields become empty strings rather
    // than null, except releaseDate, which stays null. Passing connectionId 5, "x" and 10 gives a
    // row with categoryId "x" and channelCountPerGroup 10.
    constructor(connectionId: Long, streamId: String?, channelCountPerGroup: Int) : this(
        uid = 0,
        connectionId=connectionId,
        num = 0,
        channelCountPerGroup=channelCountPerGroup,
        defaultCategoryIndex = 0,
        categoryId = streamId,
        categoryName = streamId,
        streamType = streamId,
        streamId = PSStreamType.VOD.nm,
        name="",
        streamIcon = "",
        year = "",
        rating = "",
        rating5based = "",
        added = "",
        customSid = "",
        containerExtension = "",
        directSource = "",
        userAgent = "",
        isAdult = false,
        tmdbId = "",
        tmdbLogo = "",
        tmdbBackdrop = "",
        genre = "",
        releaseDate = null
    )


}
