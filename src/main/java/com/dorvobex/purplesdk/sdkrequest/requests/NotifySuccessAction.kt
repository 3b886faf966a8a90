package com.dorvobex.purplesdk.sdkrequest.requests

import callbacks.ValueProvider

/**
 * Notifies the SDK success listener with status 3.
 */
class NotifySuccessAction(private val request: PSFetchDataRequest) : ValueProvider<Unit> {
    override fun invoke() {
        // Does nothing when no success listener is registered.
        request.hSuccessListener?.invoke(3)
    }
}
