/*
 * Carries one media item's six nullable strings between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable

class PlayerModel(
    var media_name: String? = null,
    var media_url: String? = null,
    var user_agent: String? = null,
    var what: String? = null,
    var stream_type: String? = null,
    var media_info: String? = null
) : ParcelableModel() {
    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(media_name)
        parcel.writeString(media_url)
        parcel.writeString(user_agent)
        parcel.writeString(what)
        parcel.writeString(stream_type)
        parcel.writeString(media_info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerModel> = object : Parcelable.Creator<PlayerModel> {
            override fun createFromParcel(parcel: Parcel): PlayerModel {
                return PlayerModel(parcel)
            }

            override fun newArray(size: Int): Array<PlayerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
