/*
 * Routes a parental control update either to the cloud or to local storage. The update goes to the
 * cloud through UpdateParentalControlLambda only when cloud sync is on and the active profile
 * carries a profileId. In all other cases it goes to request.updateLocal with the same callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import app.config2.MediaCloudConfiguration

internal class ParentalControlUpdateHandler(
    private val request: PMMParentalControlRequest,
    private val callback: MediaCloudConfiguration
) : (String, UpdateParentalControl, String) -> Unit {
    override fun invoke(baseUrl: String, updateParentalControlModel: UpdateParentalControl, controlId: String) {
        if (PurpleSDK.isCloudSyncOn()) {
            val profileId = request.psData.userProfileModel?.profileId
            // The lambda is built before the profile check, so it is constructed even when the
            // local branch runs.
            val updateParentalControlLambda = UpdateParentalControlLambda(controlId, updateParentalControlModel, request, baseUrl, callback)
            if (profileId != null) {
                updateParentalControlLambda(profileId)
            } else {
                request.updateLocal(callback)
            }
        } else {
            request.updateLocal(callback)
        }
    }
}
