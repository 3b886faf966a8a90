package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/***
 * Model class for saving subtitle information in the database.
 *
 * Rows point to the [ConnectionInfoModel] table and are deleted together with their connection.
 */
@Entity(
    tableName = "SubtitleModel",
    foreignKeys = [
        ForeignKey(
            entity = ConnectionInfoModel::class,
            childColumns = ["connectionId"],
            parentColumns = ["uid"],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
/**
 * A uid of 0 lets Room assign a new id on insert. The default connectionId of 0 must match an
 * existing connection uid for the foreign key to pass, while a null connectionId is never checked.
 */
data class SubtitleModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L,
    @ColumnInfo("connectionId")
    var connectionId: Long? = 0L,
    @ColumnInfo("localProfileId")
    var localProfileId: Long = 0L,
    @ColumnInfo("profileId")
    var profileId: String? = null,
    @ColumnInfo("contentId")
    var contentId: String? = null,
    @ColumnInfo("imdbId")
    val imdbId: String?,
    @ColumnInfo("subtitleId")
    val subtitleId: String?, // Subtitle ID
    @ColumnInfo("languageName")
    val languageName: String?,
    @ColumnInfo("subFileName")
    val subFileName: String?,
    @ColumnInfo("downloadedPath")
    val downloadedPath: String?,
)
