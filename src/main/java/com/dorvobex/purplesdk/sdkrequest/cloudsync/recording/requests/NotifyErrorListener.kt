/*
 * Hands a cloud error to the request's error listener, and does nothing if none is set.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal fun notifyErrorListener(request: PSRecordingRequest, psCloudError: PSCloudError) {
    request.hErrorListener?.invoke(psCloudError)
}
