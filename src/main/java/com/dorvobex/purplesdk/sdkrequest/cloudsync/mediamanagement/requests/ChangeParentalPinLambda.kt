package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration
import remote.ChangeParentalPinTask
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.launch

/**
 * Changes the parental pin of a profile in the cloud, or only locally when
 * cloud sync is off or the profile has no cloud id.
 */
class ChangeParentalPinLambda(
    private val request: PMediaMCloudLoginRequest,
    private val configuration: MediaCloudConfiguration
) : Function3<String, Long, String, Unit> {
    override fun invoke(baseUrl: String, localId: Long, newParentalPin: String) {
        val pinCallback = ParentalPinCallback(request, newParentalPin, configuration, localId)
        // The cloud call needs both cloud sync and a cloud profile id; otherwise only the local
        // change runs.
        if (PurpleSDK.isCloudSyncOn() && configuration.profileId != null) {
            val params = mapOf("new_parental_pin" to newParentalPin)
            val repository = request.psMediaManagementCloudApiRepository
            // The condition above checked that profileId is not null.
            val url = ApiEndpoints.changeParentalPinUrl(baseUrl, configuration.profileId!!)
            // The cloud path wraps the same pinCallback, so the local update runs after the server
            // answers.
            val callback = ChangeParentalPinCallback(pinCallback)
            repository.scope.launch(block = ChangeParentalPinTask(repository, url, params, callback))
        } else {
            // Local path: the pin callback runs at once with an empty message.
            pinCallback("")
        }
    }

}
