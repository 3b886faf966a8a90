/*
 * Chooses remote or local handling for a parental control update. With cloud sync on and a current
 * profile id, AddParentalControlCallback handles it; otherwise the control is only inserted
 * locally.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import app.config2.MediaCloudConfiguration

class UpdateParentalControlLambda2(
    val request: PMMParentalControlRequest,
    val callback: MediaCloudConfiguration
) : (String, UpdateParentalControl) -> Unit {

    override fun invoke(baseUrl: String, updateParentalControlModel: UpdateParentalControl) {
        if (PurpleSDK.isCloudSyncOn()) {
            val profileId = request.psData.userProfileModel?.profileId
            val addCallback = AddParentalControlCallback(updateParentalControlModel, request, baseUrl, callback)
            val result = if (profileId != null) addCallback.invoke(profileId) else null
            // Also falls back to the local insert when the callback returns null, so a missing
            // profile id and a null result are handled the same way.
            if (result == null) {
                PMMParentalControlRequest.insertParentalControlLocal(request, callback, null)
            }
        } else {
            PMMParentalControlRequest.insertParentalControlLocal(request, callback, null)
        }
    }
}
