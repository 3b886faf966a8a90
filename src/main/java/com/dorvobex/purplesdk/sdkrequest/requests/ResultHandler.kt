package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSSuccessCode

internal class ResultHandler(private val request: PSAuthRequest) : (Any) -> Unit {
    /**
     * A resultCode that is not a Number throws ClassCastException.
     */
    override fun invoke(resultCode: Any) {
        // Code 3 means success; any other code is reported as an error
        when (val code = (resultCode as Number).toInt()) {
            // The success listener always gets 0, not the raw code.
            3 -> request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_AUTH)
            else -> request.hErrorListener?.let { l ->
                SdkErrorDispatcher.notifyError(null, code, l)
            }
        }
    }
}
