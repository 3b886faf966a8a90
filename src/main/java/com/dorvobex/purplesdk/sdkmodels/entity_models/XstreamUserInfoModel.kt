/*
 * Defines a Room table whose rows hold one set of account and server details, every value a
 * nullable string, each row linked to a ConnectionInfoModel row through connectionId.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The foreign key means a non-null connectionId must match a uid in ConnectionInfoModel's table,
 * and CASCADE removes these rows when that parent row is deleted.
 */
@Entity(
    tableName = "XstreamUserInfoModel",
    foreignKeys = [ForeignKey(entity = ConnectionInfoModel::class, childColumns = ["connectionId"], parentColumns = ["uid"], onDelete = ForeignKey.CASCADE)]
)

data class XstreamUserInfoModel(
    @PrimaryKey(autoGenerate = true)

    var uid: Int? = null,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long? = null,

    @ColumnInfo(name = "username")
    var username: String? = null,

    @ColumnInfo(name = "password")
    var password: String? = null,

    @ColumnInfo(name = "accountStatus")
    var accountStatus: String? = null,

    @ColumnInfo(name = "expiryDate")
    var expiryDate: String? = null,

    @ColumnInfo(name = "setIsTrial")
    var setIsTrial: String? = null,

    @ColumnInfo(name = "activeConnection")
    var activeConnection: String? = null,

    @ColumnInfo(name = "createdAt")
    var createdAt: String? = null,

    @ColumnInfo(name = "maxConnection")
    var maxConnection: String? = null,

    @ColumnInfo(name = "timezone")
    var timezone: String? = null,

    @ColumnInfo(name = "port")
    var port: String? = null,

    @ColumnInfo(name = "httpsPort")
    var httpsPort: String? = null,

    @ColumnInfo(name = "serverProtocol")
    var serverProtocol: String? = null,

    @ColumnInfo(name = "rtmpPort")
    var rtmpPort: String? = null,

    @ColumnInfo(name = "timestampNow")
    var timestampNow: String? = null,

    @ColumnInfo(name = "timeNow")
    var timeNow: String? = null,

    @ColumnInfo(name = "url")
    var url: String? = null
)
