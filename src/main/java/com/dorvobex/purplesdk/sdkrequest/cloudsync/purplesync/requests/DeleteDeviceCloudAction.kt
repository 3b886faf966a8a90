package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

/**
 * Action for deleting a cloud device during device-related operations.
 */
internal class DeleteDeviceCloudAction(
    private val deviceRequest: PUDeviceRequest
) : (String, String) -> Unit {

    /**
     * Deletes a cloud device.
     * @param baseUrl The base URL of the cloud API.
     * @param hDeviceId The unique identifier of the device to be deleted.
     */
    override fun invoke(baseUrl: String, hDeviceId: String) {
        val repository = deviceRequest.psCloudApiRepository
        // The device id is placed in the URL as given. The delete runs asynchronously, with the
        // result delivered to deleteDeviceCloudUserCallback.
        repository.get(ApiEndpoints.deleteDeviceUrl(baseUrl, hDeviceId), DeleteDeviceCloudUserCallback(deviceRequest))
    }
}
