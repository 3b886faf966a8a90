/*
 * Status 3 reports success status 5 to the success listener, and any other status is forwarded
 * unchanged as the error code, if an error listener exists.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class SwitchPlaylistResultHandler(private val switchRequest: PSSwitchPlaylistRequest) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 3) {
            switchRequest.hSuccessListener?.invoke(
                5
            )
        } else {
            switchRequest.hErrorListener?.let {
                SdkErrorDispatcher.notifyError(null, status, it)
            }
        }
    }
}
