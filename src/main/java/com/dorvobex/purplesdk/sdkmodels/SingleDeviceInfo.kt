/*
 * Holds one device record; every property is a nullable var, so a partial record can be built and
 * later changed.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * is_cloud_sync is typed Any?, so readers must check its runtime type.
 */
data class SingleDeviceInfo(
    var app_name: String?,
    var code: Long?,
    var code_status: Int?,
    var device_title: String?,
    var device_type: String?,
    var id: Int?,
    var ip_address: String?,
    var is_active: Int?,
    var is_cloud_sync: Any?,
    var is_code_auto_renew: Int?,
    var mac_address: String?,
    var mac_id: String?,
    var mac_key: Int?,
    var mac_type: Int?,
    var note: String?,
    var payment_status: Int?,
    var platform: String?,
    var playlist: List<String>?,
    var screen_type: Int?
)
