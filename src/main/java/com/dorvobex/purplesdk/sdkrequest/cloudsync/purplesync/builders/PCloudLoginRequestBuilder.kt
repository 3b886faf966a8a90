/*
 * Declares the listeners for a login request. Unlike the device and playlist builders, success
 * here gets a non-null String, and each registration returns the builder for chaining.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PCloudLoginRequestBuilder {

    //listen response
    fun onSuccessResponse(listener: (status: Int, data: String) -> Unit): PCloudLoginRequestBuilder

    //listen response
    fun onErrorResponse(listener: (errorModel: PSCloudError) -> Unit): PCloudLoginRequestBuilder

}
