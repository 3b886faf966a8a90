/*
 * Gson-mapped VPN server entry with location and login; JSON key "file" maps to url, and all
 * fields default to empty strings.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VPN(
    @Expose @SerializedName("country") val country: String = "",
    @Expose @SerializedName("city") val city: String = "",
    @Expose @SerializedName("file") val url: String = "",
    @Expose @SerializedName("username") val username: String= "",
    @Expose @SerializedName("password") val password: String = ""
)
