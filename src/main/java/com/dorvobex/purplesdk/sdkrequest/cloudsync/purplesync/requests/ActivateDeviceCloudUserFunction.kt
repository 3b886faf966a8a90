/*
 * Activates a device plan by posting the device id and plan id to the activation endpoint derived
 * from the base URL. ActivateDeviceCloudUserCallback receives the reply for this device request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

internal class ActivateDeviceCloudUserFunction(val deviceRequest: PUDeviceRequest) : Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, hDeviceId: String, hPlanId: String) {
        val parameters: MutableMap<String, String?> = mutableMapOf("device_id" to hDeviceId, "plan_id" to hPlanId)
        val repository = deviceRequest.psCloudApiRepository
        repository.post(ApiEndpoints.deviceActiveUrl(baseUrl), parameters, ActivateDeviceCloudUserCallback(deviceRequest))
    }
}
