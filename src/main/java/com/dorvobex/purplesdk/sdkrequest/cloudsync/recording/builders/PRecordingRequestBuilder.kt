/*
 * Fluent contract for recording requests: each listener setter returns the builder, so success and
 * error handlers chain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PRecordingRequestBuilder {
    fun onSuccessResponse(listener: (Int, Any?) -> Unit): PRecordingRequestBuilder
    fun onErrorResponse(listener: (PSCloudError) -> Unit): PRecordingRequestBuilder
}
