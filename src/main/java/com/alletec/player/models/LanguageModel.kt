/*
 * Pairs a language name with its code, both optional, and can be passed as a Parcel. The name is
 * written first and then the code, and both are read back in that order.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(var languageName : String? = null, var languageCode : String? = null) :ParcelableModel() {

    /**
     * Read order must stay name then code to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageName)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
