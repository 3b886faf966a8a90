package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/**
 * The code-login answer kept on the connection: the user's credentials and one server per content
 * kind.
 */
data class ModelServerInfo(
    @SerializedName("user_info") val userInfo: UserInfo = UserInfo(),
    @SerializedName("server_info") val serverInfo: ServerInfo = ServerInfo()
)

data class UserInfo(
    val username: String? = null,
    val password: String? = null,
    val token: String? = null,
    // The account state and expiry (epoch seconds as text) the settings' playlist info shows.
    val status: String? = null,
    @SerializedName("exp_date") val expDate: String = ""
)

data class ServerInfo(
    val livetv: ServerDetail = ServerDetail(),
    val movie: ServerDetail = ServerDetail(),
    val show: ServerDetail = ServerDetail(),
    @SerializedName("247") val jsonMember247: ServerDetail = ServerDetail()
)

/**
 * Address, credentials and kind (XSTREAM, M3U) of one server.
 */
data class ServerDetail(
    val url: String? = null,
    val username: String? = null,
    val password: String? = null,
    val type: String? = null,
    val m3url: String? = null,
    val epgurl: String? = null
)
