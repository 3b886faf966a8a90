/*
 * Changes a profile's image, through the cloud when cloud sync is on and locally otherwise. With
 * sync on and a cloud profile id in profileData, ChangeProfileImageAction sends new_profile_image
 * and is handed ChangeProfileImageLambda. With sync off, the lambda runs at once with an empty
 * string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

class UpdateProfileImageCallback(
    private val request: PMediaMCloudLoginRequest,
    private val profileData: MediaCloudConfiguration
) : (String, Long, String) -> Unit {
    override fun invoke(baseUrl: String, profileId: Long, newImage: String) {
        val localProfileLambda =
            ChangeProfileImageLambda(request, newImage, profileData, profileId)
        val success = if (PurpleSDK.isCloudSyncOn()) {
            val fMap = mapOf("new_profile_image" to newImage)
            // The profileId parameter reaches only the local lambda; the cloud call uses
            // profileData.profileId.
            profileData.profileId?.let {
                ChangeProfileImageAction(
                    request,
                    baseUrl,
                    fMap,
                    localProfileLambda
                ).invoke(
                    it
                )
            }
        } else {
            localProfileLambda.invoke("")
        }
        // No cloud profile id: apply the change locally only
        if (success == null) {
            localProfileLambda.invoke("")
        }
    }
}
