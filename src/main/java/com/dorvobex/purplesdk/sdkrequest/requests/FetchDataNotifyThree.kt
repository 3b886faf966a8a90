/*
 * Reports success code 3 to the fetch request's success listener, and does nothing when no
 * listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class FetchDataNotifyThree(private val psFetchDataRequest: PSFetchDataRequest) : () -> Unit {

    override fun invoke() {
        val mySuccessListener = psFetchDataRequest.hSuccessListener
        if (mySuccessListener != null) {
            mySuccessListener(3)
        }
    }

}
