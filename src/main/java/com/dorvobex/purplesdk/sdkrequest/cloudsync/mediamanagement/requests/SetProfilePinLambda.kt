/*
 * Changes a profile's parental PIN, building the ParentalPinUpdateCallback once so that both
 * routes share it. With cloud sync on and a profileId configured, it goes to
 * ChangeProfilePinLambda together with the base URL. Otherwise the callback is invoked directly
 * with an empty string, skipping the cloud call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import app.config2.MediaCloudConfiguration

class `SetProfilePinLambda`(
    private val receiver: PMediaMCloudLoginRequest,
    private val listener: MediaCloudConfiguration,
) : (String, Long, String) -> Unit {
    override fun invoke(
        baseUrl: String,
        connectionId: Long,
        newPin: String,
    ) {
        val function = ParentalPinUpdateCallback(
            receiver,
            newPin,
            listener,
            connectionId,
        )
        if (PurpleSDK.isCloudSyncOn()) {
            listener.profileId?.let { profileId ->
                ChangeProfilePinLambda(
                    newPin,
                    receiver,
                    baseUrl,
                    function,
                ).invoke(profileId)
            } ?: function.invoke("")
        } else {
            function.invoke("")
        }
    }
}
