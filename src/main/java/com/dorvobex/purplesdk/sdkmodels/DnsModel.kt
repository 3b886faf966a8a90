package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/** One panel of the config's DNS list: its id, the title shown to the user and its address. */
data class DnsModel(
    @SerializedName("dns_id") var mDnsId: String = "",
    @SerializedName("dns_title") var mDnsTitle: String = "",
    @SerializedName("url") var mUrl: String = ""
)
