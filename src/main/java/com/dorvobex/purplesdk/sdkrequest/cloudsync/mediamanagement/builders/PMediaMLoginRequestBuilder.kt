/*
 * Declares a chainable builder with the same listener pair: PSCloudError on failure, an Int plus a
 * nullable Any on success.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PMediaMLoginRequestBuilder {
    fun onErrorResponse(listener: ((PSCloudError) -> Unit)): PMediaMLoginRequestBuilder

    fun onSuccessResponse(listener: ((Int, Any?) -> Unit)): PMediaMLoginRequestBuilder
}
