/*
 * Stores the result of a create-profile request locally. The server's UserProfileModel is inserted
 * on success. On error, a profile rebuilt from the request config (name, pins, image and playlist)
 * is inserted instead.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

internal class ProfileCreateCallback(
    private var request: PMediaMCloudLoginRequest,
    private var config: MediaCloudConfiguration
) : SdkResponseCallback {
    override fun onSdkError(t: Throwable) {
        PMediaMCloudLoginRequest.createProfileFillLocalUserProfileInfo(config, request)
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkResponse(response: Any?) {
        // store it to device
        request.insertLocalUserProfile(response as UserProfileModel)
    }
}
