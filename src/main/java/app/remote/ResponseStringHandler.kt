/*
 * Adapts an SdkCallback2 into a String consumer that forwards to onSdkResponse.
 */
package app.remote

import callback.SdkCallback2
class ResponseStringHandler(
    private val callback: SdkCallback2
) : (String) -> Unit {
    override fun invoke(response: String) {
        callback.onSdkResponse(response)
    }
}
