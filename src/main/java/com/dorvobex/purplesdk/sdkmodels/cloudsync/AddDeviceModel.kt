/*
 * Groups device, MAC, platform and plan fields; only playlist_id and device_title lack defaults
 * and must be passed.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson leaves out null and empty values, such as empty strings or an empty playlist_id list,
 * when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddDeviceModel(
    var device_id: String? = null,
    var device_type: String = "",
    var screen_type: Int = 1,
    var playlist_id: List<String>,
    var ip_address: String = "",
    var mac_id: String? = "",
    var mac_key: Int? = 0,
    var mac_address: String? = "",
    var mac_type: Int? = 0,
    var platform: String? = "",
    var app_name: String? = "",
    var device_title: String,
    var note: String? = "",
    var is_code_auto_renew: Int? = 0,
    var plan_id: String? = "",
)
