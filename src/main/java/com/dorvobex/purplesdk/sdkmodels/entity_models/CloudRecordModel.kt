/*
 * Stores one cloud recording as a Room table row, together with local download state such as file
 * size, progress, path and status. The duration, creation time and recurring days are kept only on
 * the object, because Room ignores them. The primary constructor takes every field, and the two
 * shorter ones fill in a subset and leave the rest at their defaults.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.dorvobex.purplesdk.sdkmodels.BaseModel

import java.util.ArrayList

@Entity(tableName = "CloudRecordModel")
data class CloudRecordModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long? = 0,

    @ColumnInfo(name = "localProfileId")
    var localProfileId: Long = 0,

    @ColumnInfo(name = "profileId")
    var profileId: String? = null,

    @ColumnInfo(name = "id")
    var id: String? = null,

    @ColumnInfo(name = "uniqueId")
    var uniqueId: String? = null,

    @ColumnInfo(name = "userId")
    var userId: String? = null,

    @ColumnInfo(name = "startTime")
    var startTime: String? = null,

    @ColumnInfo(name = "endTime")
    var endTime: String? = null,

    @ColumnInfo(name = "outputUrl")
    var outputUrl: String? = null,

    @ColumnInfo(name = "streamUrl")
    var streamURL: String? = null,

    @ColumnInfo(name = "status")
    var status: String? = null,

    @ColumnInfo(name = "programName")
    var programName: String? = null,

    @ColumnInfo(name = "channelName")
    var channelName: String? = null,

    @ColumnInfo(name = "channelId")
    var channelId: String? = null,

    @ColumnInfo(name = "fileSize")
    var fileSize: Long = 0,

    @ColumnInfo(name = "fileExists")
    var isFileExists: Boolean = false,

    @ColumnInfo(name = "downloadStatus")
    var downloadStatus: String? = null,

    @ColumnInfo(name = "progress")
    var progress: Int = 0,

    @ColumnInfo(name = "downloadPath")
    var path: String? = null,

    @ColumnInfo(name = "downloadUrl")
    var downloadUrl: String? = null,

    @ColumnInfo(name = "__v")
    var version: Float = 0F,

    @Ignore
    val duration: String? = null,
    @Ignore
    val createdAt: String? = null,
    @Ignore
    val days: ArrayList<String>? = null
) : BaseModel() {

    // Fills only the playback and download fields. uid is 0, so Room generates the key on insert,
    // and id stays null. progress, connectionId and localProfileId start at 0, and isFileExists
    // starts false.
    constructor(
        programName: String?,
        channelName: String?,
        uniqueId: String?,
        streamURL: String?,
        fileSize: Long,
        startTime: String?,
        endTime: String?,
        downloadUrl: String?,
    ) : this(
        uid = 0,
        programName = programName,
        channelName = channelName,
        startTime = startTime,
        endTime = endTime,
        fileSize = fileSize,
        streamURL = streamURL,
        uniqueId = uniqueId,
        downloadUrl = downloadUrl
    )


    // recurringDays becomes days. Together with duration and createdAt, it is lost if this object
    // is stored. fileSize stays 0 and downloadUrl stays null.
    constructor(
        id: String,
        programName: String?,
        channelName: String?,
        uniqueId: String?,
        streamURL: String?,
        startTime: String?,
        endTime: String?,
        duration: String?,
        createdAt: String?,
        recurringDays: ArrayList<String>?
    ) : this(
        programName = programName,
        channelName = channelName,
        startTime = startTime,
        endTime = endTime,
        streamURL = streamURL,
        uniqueId = uniqueId,
        id = id,
        duration = duration,
        createdAt = createdAt,
        days = recurringDays
    )
}
