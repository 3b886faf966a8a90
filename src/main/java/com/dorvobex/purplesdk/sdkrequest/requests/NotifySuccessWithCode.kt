/*
 * Reports success code 3 to the request's listener, when one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class NotifySuccessWithCode(private val request: PSFetchDataRequest) : () -> Unit {
    override fun invoke() {
        request.hSuccessListener?.invoke(3)
    }
}
