/*
 * Declares the success and error listeners for a device cloud request. Each one returns the
 * builder, so registrations can be chained in one expression.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PCloudDeviceRequestBuilder {

    //listen response
    fun onSuccessResponse(listener: (status: Int, data: Any?) -> Unit): PCloudDeviceRequestBuilder

    //listen response
    fun onErrorResponse(listener: (errorModel: PSCloudError) -> Unit): PCloudDeviceRequestBuilder

}
