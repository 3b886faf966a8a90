package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * The callback which implements
 * data fetching completion.
 */

internal class FetchDataCompletionNotifier(private val fetchRequest: PSFetchDataRequest) : () -> Unit {
    /**
     * This always reports 3, the same as FetchDataSuccessNotifier2.
     */
    override fun invoke() {
        fetchRequest.hSuccessListener?.invoke(
            3
        )
    }
}
