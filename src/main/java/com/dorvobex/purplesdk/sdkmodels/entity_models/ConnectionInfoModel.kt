/*
 * Defines one Room table row holding a saved connection: server addresses, credentials, electronic
 * program guide settings, login dates, profile flags and playlist metadata. Every column is a
 * mutable property with a Kotlin default, so a row can be built empty and filled in field by field
 * before it is inserted or updated through Room. The class extends BaseModel, so it can be passed
 * wherever that type is expected.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/**
 * The uid starts at 0, which Room's autoGenerate reads as unset, so inserting a new object gets a
 * fresh id and leaving it at 0 never overwrites an existing row. Only createdDate and
 * lastLoginDate declare a SQL defaultValue of "0"; every other default, including multiProfile and
 * isLocal being true, applies only when the object is built in Kotlin, not at the table level. The
 * older string columns default to "" while loginCode, playlistId and similar later columns default
 * to null, so code reading them must treat blank and null as separate cases. As a data class,
 * equals and copy include every column, uid among them.
 */
@Entity(tableName = "ConnectionInfoModel")
data class ConnectionInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo("playlistName")
    var playlistName: String? = "",

    @ColumnInfo("type")
    var type: PSConnectionType = PSConnectionType.DEFAULT,

    @ColumnInfo("domainUrl")
    var domainUrl: String? = "",

    @ColumnInfo("epgUrl")
    var epgUrl: String? = "",

    @ColumnInfo("vodUrl")
    var vodUrl: String? = "",

    @ColumnInfo("username")
    var username: String? = "",

    @ColumnInfo("password")
    var password: String? = "",

    @ColumnInfo("epgMode")
    var epgMode: String? = "",

    @ColumnInfo("createdDate", defaultValue = "0")
    var createdDate: Long = 0,

    @ColumnInfo("lastLoginDate", defaultValue = "0")
    var lastLoginDate: Long = 0,

    @ColumnInfo("expireDate")
    var expireDate: Long = 0,

    @ColumnInfo("epgOffset")
    var epgOffset: String? = "",

    @ColumnInfo("group_channel_numbering")
    var groupChannelNumbering: String? = "",

    @ColumnInfo("lastLogin")
    var lastLogin: Boolean = false,

    @ColumnInfo("userAgent")
    var userAgent: String? = "",

    @ColumnInfo("resolveBeforeDomain")
    var resolveBeforeDomain: String? = "",

    @ColumnInfo("codeLoginData")
    var codeLoginData: String? = "",
    @ColumnInfo("codeModeToken")
    var codeModeToken: String? = "",

    /*Main Profile Keys*/
    @ColumnInfo("isDefaultLoginProfile")
    var isDefaultLoginProfile: Boolean = false,
    @ColumnInfo("isMainProfile")
    var isMainProfile: Boolean = false,
    @ColumnInfo("isSubProfile")
    var isSubProfile: Boolean = false,
    @ColumnInfo("parentProfileId")
    var parentProfileId: Long = 0,

    /*Sub Profile Keys*/
    @ColumnInfo("subProfileId")
    var subProfileId: String? = "",
    @ColumnInfo("subProfileName")
    var subProfileName: String? = "",
    @ColumnInfo("isDefaultSubLoginProfile")
    var isDefaultSubLoginProfile: Boolean = false,
    @ColumnInfo("lastSubProfileLogin")
    var lastSubProfileLogin: Boolean = false,
    @ColumnInfo("subProfileIcName")
    var subProfileIcName: String? = "",
    @ColumnInfo("deletedFromLocal")
    var deletedFromLocal: String? = "",
    @ColumnInfo("isDeletedFromServer")
    var isDeletedFromServer: Boolean = false,

    @ColumnInfo("loginType")
    var loginType: PSLoginType = PSLoginType.DEFAULT,
    @ColumnInfo("playlistType")
    var playlistType: PSPlaylistType = PSPlaylistType.DEFAULT,

    @ColumnInfo("loginCode")
    var loginCode: String? = null,

    @ColumnInfo("playlistId")
    var playlistId: String? = null,

    @ColumnInfo("profileColor")
    var profileColor: String? = null,

    @ColumnInfo("userId")
    var userId: String? = null,

    @ColumnInfo("userPlaylistType")
    var userPlaylistType: String = "0",

    @ColumnInfo("resellerCode")
    var resellerCode: String? = null,

    @ColumnInfo("playlistStatus")
    var playlistStatus: Int = 1,

    // to enable multi profile by default
    @ColumnInfo("multi_profile")
    var multiProfile: Boolean = true,

    @ColumnInfo("isLocal")
    var isLocal: Boolean = true,
) : BaseModel()
