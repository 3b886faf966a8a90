package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Result handler of PSParseDataRequest - success when items were parsed, error otherwise
 */
class ParseDataResultHandler(private val request: PSParseDataRequest) : (Int) -> Unit {

    override fun invoke(result: Int) {
        // Zero or negative counts are errors, reported with code 8 only if an error listener
        // exists.
        if (result > 0) {
            request.hSuccessListener?.invoke(1)
        } else {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 8, it) }
        }
    }
}
