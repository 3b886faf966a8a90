/*
 * Carries a title and a set of server addresses, each read by Gson from a snake_case JSON key into
 * an m-prefixed property.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * All nine properties default to empty strings, so Kotlin also gives the class a no-argument
 * constructor.
 */
data class PremiumModel(
    @SerializedName(value = "auth_dns")
    var mAuthDns: String = "",
    @SerializedName(value = "catchup_dns")
    var mCatchupDns: String = "",
    @SerializedName(value = "dns_title")
    var mDnsTitle: String = "",
    @SerializedName(value = "epg_dns")
    var mEpgDns: String = "",
    @SerializedName(value = "live_dns")
    var mLiveDns: String = "",
    @SerializedName(value = "main_dns")
    var mMainDns: String = "",
    @SerializedName(value = "movie_dns")
    var mMovieDns: String = "",
    @SerializedName(value = "series_dns")
    var mSeriesDns: String = "",
    @SerializedName(value = "url")
    var mUrl: String = ""
)
