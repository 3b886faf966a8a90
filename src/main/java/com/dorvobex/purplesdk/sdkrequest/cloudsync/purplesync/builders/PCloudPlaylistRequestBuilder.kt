/*
 * Declares the success and error listeners for a playlist cloud request. Success data may be null,
 * and each registration returns the builder for chaining.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PCloudPlaylistRequestBuilder {

    //listen response
    fun onSuccessResponse(listener: (status: Int, data: Any?) -> Unit): PCloudPlaylistRequestBuilder

    //listen response
    fun onErrorResponse(listener: (errorModel: PSCloudError) -> Unit): PCloudPlaylistRequestBuilder

}
