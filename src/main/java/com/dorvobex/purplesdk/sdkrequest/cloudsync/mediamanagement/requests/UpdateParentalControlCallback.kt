/*
 * Routes the result of a cloud parental control update to
 * PMMParentalControlRequest.updateParentalControlLocal. Success and error both apply the
 * configuration's payload locally and ignore the response body.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import callback.SdkResponseCallback

class UpdateParentalControlCallback constructor(
    private val request : PMMParentalControlRequest,
    private val config : MediaCloudConfiguration
) : SdkResponseCallback {
    override fun onSdkResponse(response: Any?) {
        PMMParentalControlRequest.updateParentalControlLocal(request,config)
    }

    override fun onSdkError(t: Throwable) {
        PMMParentalControlRequest.updateParentalControlLocal(request,config)
    }

    override fun onSdkToken(token: String) {
    }

}
