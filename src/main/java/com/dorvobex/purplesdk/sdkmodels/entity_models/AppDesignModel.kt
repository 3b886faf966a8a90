package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A design asset (its type, media type, source urls and downloaded bytes) kept for the app's look.
 */
@Entity(tableName = "AppDesignModel")
class AppDesignModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo("type") var type: String? = null,
    @ColumnInfo("media_type") var media_type: String? = null,
    @ColumnInfo("urls") var urls: String? = null,
    @ColumnInfo("byteArray", typeAffinity = ColumnInfo.BLOB) var byteArray: ByteArray? = null,
)
