/*
 * Reduces the pin-change reply to a message string and passes it to handleLocalUpdate on both
 * paths. As a result, the local pin is changed and success is reported whether the server call
 * succeeded or failed.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import parsing.ResponseUtils

internal class PinUpdateCallback(
    private val handleLocalUpdate: (String) -> Unit,
) : SdkResponseCallback {
    override fun onSdkToken(token: String) {}
    override fun onSdkResponse(response: Any?) {
        // A non-String response or a null parse result gives an empty message, and a parse
        // exception gives its localized message.
        val message: String = try {
            (response as? String)?.let { message ->
                ResponseUtils.parseResponse(message)
                    .orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            e.localizedMessage.orEmpty()
        }
        handleLocalUpdate(message)
    }
    override fun onSdkError(t: Throwable) {
        handleLocalUpdate("")
    }
}
