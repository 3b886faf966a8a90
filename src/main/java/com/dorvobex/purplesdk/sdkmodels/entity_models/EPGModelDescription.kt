/*
 * Stores one programme-guide entry (channel id, date, start and end times, title, description) as
 * a Room row tied to a connection. It can also be passed between Android components as a
 * Parcelable. Room persists the eight constructor properties, while `selected` is kept out of the
 * table and travels only in the parcel. The Parcel constructor and writeToParcel must keep one
 * field order, with `selected` written last as a single byte. CREATOR is what the framework calls
 * to rebuild instances from a parcel.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlin.jvm.JvmField

/**
 * Deleting a ConnectionInfoModel row also deletes every entry whose connectionId equals that row's
 * uid.
 */
@Entity(
    tableName = "EPGModelDescription",
    foreignKeys = [
      ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = ["uid"],
        childColumns = ["connectionId"],
        onDelete =  ForeignKey.CASCADE,
      ),
    ]
  )
data class EPGModelDescription(
  @PrimaryKey(autoGenerate = true)
  var uid: Long = 0L,
  @ColumnInfo(name = "connectionId")
  var connectionId: Long = 0,
  @ColumnInfo(name = "epgChannelId")
  var epgChannelId: String? = null,
  @ColumnInfo(name = "programmeDate")
  var programmeDate: String? = null,
  @ColumnInfo(name = "startTime")
  var startTime: Long = 0,
  @ColumnInfo(name = "endTime")
  var endTime: Long = 0,
  @ColumnInfo(name = "programmeTitle")
  var programmeTitle: String? = null,
  @ColumnInfo(name = "programmeDesc")
  var programmeDesc: String? = null
) : Parcelable {
  @Ignore
  var selected: Boolean = false


  /**
   * If this read order drifts from writeToParcel, values land in the wrong properties.
   */
  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.readLong(),
    parcel.readString(),
    parcel.readString(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readString(),
    parcel.readString()
  ) {
    // Any non-zero byte counts as true, and writeToParcel writes only 1 or 0.
    selected = parcel.readByte() != 0.toByte()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Same order as the Parcel constructor reads the values back
    parcel.writeLong(uid)
    parcel.writeLong(connectionId)
    parcel.writeString(epgChannelId)
    parcel.writeString(programmeDate)
    parcel.writeLong(startTime)
    parcel.writeLong(endTime)
    parcel.writeString(programmeTitle)
    parcel.writeString(programmeDesc)
    parcel.writeByte(if (selected) 1 else 0)
  }

  override fun describeContents(): Int {
    // Zero means the parcel holds no file descriptors.
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EPGModelDescription> = object : Parcelable.Creator<EPGModelDescription> {
      override fun createFromParcel(parcel: Parcel): EPGModelDescription {
        return EPGModelDescription(parcel)
      }

      override fun newArray(size: Int): Array<EPGModelDescription?> {
        return arrayOfNulls(size)
      }
    }
  }
}
