package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * One plan of the cloud plan list; every field defaults to null, as in DeviceInfo.
 */
data class PlanInfo(
    val id: Int? = null,
    val name: String? = null,
    val meta_data: PlanMetaData? = null
)
