/*
 * Turns an auth status code into a callback: only status 3 reports SUCCESS_AUTH, and every other
 * code goes to the error dispatcher with that code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSSuccessCode

class AuthResultHandler(private val request: PSAuthRequest) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        if (statusCode == 3) request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_AUTH)
        else request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, statusCode, it) }
    }
}
