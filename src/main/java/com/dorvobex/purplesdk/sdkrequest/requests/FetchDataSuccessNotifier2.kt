package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Reports status 3 to the fetch request's success listener.
 */

internal class FetchDataSuccessNotifier2(private val fetchRequest: PSFetchDataRequest) : () -> Unit {
    /**
     * This takes no input, so it always reports 3 and never an error.
     */
    override fun invoke() {
        fetchRequest.hSuccessListener?.invoke(
            3
        )
    }
}
