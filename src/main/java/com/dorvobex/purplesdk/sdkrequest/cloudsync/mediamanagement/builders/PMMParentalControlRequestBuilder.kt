/*
 * Declares a chainable builder taking a PSCloudError listener and a success listener that receives
 * an Int paired with an untyped, nullable payload.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PMMParentalControlRequestBuilder {
    fun onErrorResponse(listener: ((PSCloudError) -> Unit)): PMMParentalControlRequestBuilder

    fun onSuccessResponse(listener: ((Int, Any?) -> Unit)): PMMParentalControlRequestBuilder
}
