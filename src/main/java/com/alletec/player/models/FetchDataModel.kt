/*
 * Carries a set of boolean flags plus an M3U URL and a media type, and is sent between components
 * as a Parcel. The secondary constructor and writeToParcel read and write the ten fields in one
 * fixed order. The short-named properties are aliases over the is-prefixed fields, so either name
 * changes the same value.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable

/**
 * equals, hashCode, copy and toString cover only these ten constructor properties; the alias
 * properties below add no state of their own.
 */
data class FetchDataModel(
    var fromMain: Boolean = false,
    var isFromSetting: Boolean = false,
    var isFromDashboard: Boolean = false,
    var isFromPlayList: Boolean = false,
    var isRefreshAll: Boolean = false,
    var isJumpToDashboard: Boolean = false,
    var isM3u: Boolean = false,
    var isM3uUrl: String? = null,
    var mediaType: String? = null,
    var isRefreshEpg: Boolean = false,
) : ParcelableModel() {

    /**
     * Each Boolean is read back as one byte, and any non-zero byte is true. The order must match
     * writeToParcel exactly, or every value after the first mismatch lands in the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Each flag is written as a single byte, 1 or 0. Adding or reordering a field means changing
     * this method and the Parcel constructor together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (fromMain) 1 else 0)
        parcel.writeByte(if (isFromSetting) 1 else 0)
        parcel.writeByte(if (isFromDashboard) 1 else 0)
        parcel.writeByte(if (isFromPlayList) 1 else 0)
        parcel.writeByte(if (isRefreshAll) 1 else 0)
        parcel.writeByte(if (isJumpToDashboard) 1 else 0)
        parcel.writeByte(if (isM3u) 1 else 0)
        // A null string is written to the Parcel and read back as null, so the nullable fields
        // survive the round trip.
        parcel.writeString(isM3uUrl)
        parcel.writeString(mediaType)
        parcel.writeByte(if (isRefreshEpg) 1 else 0)
    }

    // The screens set these flags under their short names; they are the same fields (their
    // setters take other JVM names, the fields' own setters already hold setFromDashboard...).
    @set:JvmName("setFromDashboardByShortName") var fromDashboard: Boolean get() = isFromDashboard; set(value) { isFromDashboard = value }
    @set:JvmName("setFromPlayListByShortName") var fromPlayList: Boolean get() = isFromPlayList; set(value) { isFromPlayList = value }
    @set:JvmName("setRefreshAllByShortName") var refreshAll: Boolean get() = isRefreshAll; set(value) { isRefreshAll = value }
    @set:JvmName("setJumpToDashboardByShortName") var jumpToDashboard: Boolean get() = isJumpToDashboard; set(value) { isJumpToDashboard = value }
    @set:JvmName("setM3uByShortName") var m3u: Boolean get() = isM3u; set(value) { isM3u = value }
    @set:JvmName("setM3uUrlByShortName") var m3uUrl: String? get() = isM3uUrl; set(value) { isM3uUrl = value }
    @set:JvmName("setRefreshEpgByShortName") var refreshEpg: Boolean get() = isRefreshEpg; set(value) { isRefreshEpg = value }

    /**
     * 0 says the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android can find the Parcelable factory through the
     * static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<FetchDataModel> {
        override fun createFromParcel(parcel: Parcel): FetchDataModel {
            return FetchDataModel(parcel)
        }

        override fun newArray(size: Int): Array<FetchDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
