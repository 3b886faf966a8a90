/*
 * Registers a device by passing the AddDeviceModel to the repository's addDevice call at the URL
 * derived from the base URL. The result reaches an AddDeviceCloudUserCallback bound to this
 * request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import kotlinx.coroutines.launch

internal class AddDeviceCloudUserFunction(val deviceRequest: PUDeviceRequest) : Function2<String, AddDeviceModel, Unit> {
    override fun invoke(baseUrl: String, addDeviceModel: AddDeviceModel) {
        val repository = deviceRequest.psCloudApiRepository
        repository.addDevice(ApiEndpoints.addDeviceUrl(baseUrl), addDeviceModel, AddDeviceCloudUserCallback(deviceRequest))
    }
}
