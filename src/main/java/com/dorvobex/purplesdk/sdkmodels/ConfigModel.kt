package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * The app's remote configuration: login mode and feature switches, cloud endpoints, branding
 * images and texts, analytics keys. Field names follow the config JSON.
 */
data class ConfigModel(
    var app_mode: String = "",
    var server_selection: Boolean = false,
    var multi_profile: Boolean = false,
    var main_config_url: String = "",
    var login: String = "",
    var cloud: String = "",
    var cloud_rec: String = "",
    var onlineLogin: String = "",
    var onlineRegister: String = "",
    var verifyDevice: String = "",
    var playlist: String = "",
    var analyt_key: String = "",
    var analyt_server: String = "",
    var appcenter: String = "",
    var app_logo: String = "",
    var app_img: Boolean = false,
    var background_mannual_change: Boolean = false,
    var splash_image: String = "",
    var back_image: String = "",
    var background_orverlay_color_code: String = "",
    var theme_default_layout: String = "",
    var theme_color_1: String = "",
    var theme_color_2: String = "",
    var theme_color_3: String = "",
    var show_intro_video: Boolean = false,
    var mackey_step: String = "",
    var legal_msg: String = "",
    var web_privacy_policy: String = "",
    var loginCode: String? = null,
    // The app update check (LoginActivity) and the QR code and device activation login screens.
    var is_version_check_on: Boolean = false,
    var version_code: Int = 0,
    var version_name: String = "",
    var version_url: String = "",
    var version_url_apk: String = "",
    var version_force_update: Boolean = false,
    var version_message: String = "",
    var qr_step: String = "",
    var activation_step: String = "",
    var is_vpn_on: Boolean = false,
    var qrUrl: String = "",
    var qrCode: String = "",
    var qrData: String = "",
    /** The endpoint a login code is appended to (LOGIN_WITH_CODE). */
    var app_api_endpoint: String = "",
    /** The MAC-key playlist endpoint. */
    var mackey: String = "",
    /** The app mode's code endpoint a Universal code login goes on to. */
    var app_mode_universal: String = "",
    /** A code login's answer: the code has expired. */
    @SerializedName("is_expired") var isExpired: Boolean = false,
    /** The panels a DNS (reseller) login may use, from the second config stage's "dns". */
    @SerializedName("dns") var dnsArray: ArrayList<DnsModel> = arrayListOf(),
    /**
     * An HTTP header the live players send with every stream request instead of a User-Agent, when
     * both its name and value are set (empty: none).
     */
    var onlineHeaderKey: String = "",
    var onlineHeaderValue: String = "",
    /** The banner the EPG screen may show every few channel changes, on TV and on phones. */
    var app_tv_banner: String = "",
    var app_tv_banner_mobile: String = "",
    /** The announcements of the second config stage (AnnouncementActivity). */
    var announcements: ArrayList<AppAnnounceModel> = arrayListOf()
)
