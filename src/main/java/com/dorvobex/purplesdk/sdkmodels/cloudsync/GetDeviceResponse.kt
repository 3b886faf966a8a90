/*
 * Wraps a status, a message and a list of DeviceInfo records; each part defaults to null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetDeviceResponse(val status: String? = null, val message: String? = null, val data: List<DeviceInfo>? = null)
