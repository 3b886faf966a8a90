package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Notifies the success listener of PSFetchDataRequest
 */
class HSuccessNotifier(private val request: PSFetchDataRequest) : () -> Unit {
    override fun invoke() {
        // Does nothing when no success listener is set, and always reports code 3.
        request.hSuccessListener?.invoke(3)
    }
}
