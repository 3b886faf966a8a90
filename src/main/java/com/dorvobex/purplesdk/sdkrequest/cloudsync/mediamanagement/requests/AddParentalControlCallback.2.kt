package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import callback.SdkResponseCallback

class AddParentalControlCallback constructor(
    private val request: PMMParentalControlRequest,
    private val config: MediaCloudConfiguration
) : SdkResponseCallback {
    /**
     * A response that is not a ParentalControlModel triggers neither listener.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? ParentalControlModel)?.apply {
            PMMParentalControlRequest.insertParentalControlLocal(request,config,this)
        }
    }

    /**
     * Errors are routed through the null path so that the error listener fires.
     */
    override fun onSdkError(t: Throwable) {
        PMMParentalControlRequest.insertParentalControlLocal(request,config,null)
    }

    fun onSdkToken(token: String) {
    }
}
