package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * When a connection's streams of one type were last loaded and how many there were.
 */
@Entity(tableName = "RefreshDataModel")
data class RefreshDataModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo("connectionId") var connectionId: Long = 0,
    @ColumnInfo("streamType") var streamType: PSStreamType = PSStreamType.DEFAULT,
    @ColumnInfo("createdAt") var created_at: Long = 0,
    @ColumnInfo("updatedAt") var updated_at: Long = 0,
    @ColumnInfo("count") var count: Int? = null,
)
