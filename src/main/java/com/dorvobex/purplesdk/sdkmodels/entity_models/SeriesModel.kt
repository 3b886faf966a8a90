/*
 * Defines the Room table row for one series, linked to its parent connection row through
 * connectionId. Deleting that connection also deletes its series rows. The secondary constructor
 * builds a row that uses a single identifier string as its category and name and fills every other
 * text field with an empty string.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The foreign key ties connectionId to the uid column of ConnectionInfoModel, and CASCADE means
 * deleting a connection row deletes every series row that points to it.
 */
@Entity(
    tableName = "SeriesModel",
    foreignKeys = [ ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = ["uid"],
        childColumns = ["connectionId"],
        onDelete = ForeignKey.CASCADE
    ) ]
)
/**
 * A uid left at 0L lets Room's autoGenerate assign a new key on insert. All text columns are
 * nullable, so the primary constructor leaves missing details as null.
 */
data class SeriesModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0L,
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
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "seriesId")
    var seriesId: String? = null,
    @ColumnInfo(name = "streamType")
    var streamType: String? = null,
    @ColumnInfo(name = "plot")
    var plot: String? = null,
    @ColumnInfo(name = "cast")
    var cast: String? = null,
    @ColumnInfo(name = "director")
    var director: String? = null,
    @ColumnInfo(name = "genre")
    var genre: String? = null,
    @ColumnInfo(name = "releaseDate")
    var releaseDate: String? = null,
    @ColumnInfo(name = "lastModified")
    var lastModified: String? = null,
    @ColumnInfo(name = "year")
    var year: String? = null,
    @ColumnInfo(name = "rating")
    var rating: String? = null,
    @ColumnInfo(name = "rating5based")
    var rating5based: String? = null,
    @ColumnInfo(name = "backdrop")
    var backdrop: String? = null,
    @ColumnInfo(name = "youtubeTrailer")
    var youtubeTrailer: String? = null,
    @ColumnInfo(name = "episodeRunTime")
    var episodeRunTime: String? = null,
    @ColumnInfo(name = "cover")
    var cover: String? = null,
    @ColumnInfo(name = "userAgent")
    var userAgent: String? = null,
    @ColumnInfo(name = "tmdbId")
    var tmdbId: String? = null,
    @ColumnInfo(name = "tmdbLogo")
    var tmdbLogo: String? = null,
    @ColumnInfo(name = "tmdbBackdrop")
    var tmdbBackdrop: String? = null
) : BaseModel() {

    // The streamId value goes into categoryId, categoryName and name, and streamType is set to
    // PSStreamType.SERIES.nm. For example, arguments (5, "Drama", 20) give connectionId 5,
    // category and name "Drama", seriesId "", and uid, num and defaultCategoryIndex left at 0.
    constructor(connectionId: Long, streamId: String?, channelCountPerGroup: Int) : this(
        connectionId = connectionId,
        channelCountPerGroup = channelCountPerGroup,
        seriesId = "",
        categoryId = streamId,
        categoryName = streamId,
        name = streamId,
        streamType = PSStreamType.SERIES.nm,
        plot = "",
        cast ="",
        director ="",
        genre ="",
        releaseDate ="",
        lastModified = "",
        year = "",
        rating = "",
        rating5based = "",
        backdrop = "",
        youtubeTrailer = "",
        episodeRunTime = "",
        cover = "",
        userAgent = "",
        tmdbId = "",
        tmdbLogo = "",
        tmdbBackdrop = ""
    )
}
