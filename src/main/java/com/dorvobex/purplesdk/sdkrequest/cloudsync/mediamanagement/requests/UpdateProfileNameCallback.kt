/*
 * Renames a profile, through the cloud when cloud sync is on and locally otherwise. With sync on
 * and a cloud profile id in profileData, RenameProfileRequest is invoked with that id and given
 * RenameLocalProfileLambda as its callback. With sync off, the lambda runs at once with an empty
 * string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

class UpdateProfileNameCallback(
    private val request: PMediaMCloudLoginRequest,
    private val profileData: MediaCloudConfiguration
) : (String, Long, String) -> Unit {
    override fun invoke(baseUrl: String, profileId: Long, profileName: String) {
        val localProfileLambda = RenameLocalProfileLambda(request, profileName, profileData, profileId)
            val success = if (PurpleSDK.isCloudSyncOn()) {
                // Cloud sync is on, get the profileId and call the action
                profileData.profileId?.let {
                    RenameProfileRequest(
                        title = profileName,
                        request,
                        baseUrl,
                        callback = localProfileLambda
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
