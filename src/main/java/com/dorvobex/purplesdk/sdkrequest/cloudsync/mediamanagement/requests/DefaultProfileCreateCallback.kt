/*
 * Handles the reply to a default-profile creation. Either path ends in insertLocalUserProfile and
 * its success notification: a returned UserProfileModel is inserted, and on any error a minimal
 * profile holding the config's playlistId is inserted instead.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

internal class DefaultProfileCreateCallback(
    private var request: PMediaMCloudLoginRequest,
    private var config: MediaCloudConfiguration
) : SdkResponseCallback {
    override fun onSdkError(t: Throwable) {
        PMediaMCloudLoginRequest.createDefaultProfileFillLocalUserProfileInfo(config, request)
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkResponse(response: Any?) {
        // store it to device
        request.insertLocalUserProfile(response as UserProfileModel)
    }
}
