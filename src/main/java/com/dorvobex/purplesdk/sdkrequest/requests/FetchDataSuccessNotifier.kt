/*
 * Reports a finished fetch by calling the request's success listener with SUCCESS_FETCH, if one is
 * set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSSuccessCode

/**
 * Notifies success when fetching data.
 */
class FetchDataSuccessNotifier(private val request: PSFetchDataRequest) : () -> Unit {
    override fun invoke() {
        request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_FETCH)
    }
}
