/*
 * Defines the Room table row that stores one user profile, with its identifiers, PINs and two
 * embedded sets of media counts.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * A uid of 0 counts as unset, so Room assigns a new key on insert. The two MediaMCounts copies get
 * column prefixes favorite_ and history_, which stops their identical field names from clashing in
 * one table. Being Serializable lets a whole profile be passed as one object.
 */
@Entity(tableName = "UserProfileModel")
data class UserProfileModel(
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
    @ColumnInfo(name = "_id") var _id: String = "",
    @ColumnInfo(name = "connectionId") var connectionId: Long = -1,
    @ColumnInfo(name = "activateProfile") var activateProfile: Int = 0,
    @ColumnInfo(name = "lastUsed") var lastUsed: String? = null,
    @ColumnInfo(name = "parentalPin") var parentalPin: String? = null,
    @ColumnInfo(name = "pin") var pin: String? = null,
    @ColumnInfo(name = "playlistId") var playlistId: String? = null,
    @ColumnInfo(name = "profileId") var profileId: String? = null,
    @ColumnInfo(name = "profileImage") var profileImage: String? = null,
    @ColumnInfo(name = "profileName") var profileName: String? = null,
    @ColumnInfo(name = "userId") var userId: String? = null,
    @Embedded(prefix = "favorite_") var favorite_: MediaMCounts = MediaMCounts(),
    @Embedded(prefix = "history_") var history_: MediaMCounts = MediaMCounts(),
    @ColumnInfo(name = "deviceId") var deviceId: String? = null,
) : Serializable
