/*
 * Gson wrapper that reads the JSON "files" array into a list of VPN entries.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VpnModel(
    @Expose @SerializedName("files") val vpnList: List<VPN>
)
