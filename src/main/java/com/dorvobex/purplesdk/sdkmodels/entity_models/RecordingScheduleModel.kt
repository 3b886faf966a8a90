package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A programme recording booked for startTime to endTime (epoch milliseconds).
 */
@Entity(tableName = "RecordingScheduleModel")
data class RecordingScheduleModel(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    @ColumnInfo("connectionId") var connectionId: Long = 0,
    @ColumnInfo("showName") var showName: String? = null,
    @ColumnInfo("channelName") var channelName: String? = null,
    @ColumnInfo("startTime") var startTime: Long = 0,
    @ColumnInfo("endTime") var endTime: Long = 0,
    @ColumnInfo("status") var status: String? = null,
    @ColumnInfo("url") var url: String? = null,
    @ColumnInfo("pkgName") var pkgname: String? = null,
    @ColumnInfo("recordPath") var recordpath: String? = null,
    @ColumnInfo("serviceNumber") var servicenumber: String? = null,
)
