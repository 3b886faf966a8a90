package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import parsing.ResponseUtils

/**
 * The cloud result never blocks the local parental PIN write; failure passes an empty message.
 */
internal class ParentalPinUpdateCallback(
    private val handleLocalUpdate: (String) -> Unit,
) : SdkResponseCallback {
    override fun onSdkToken(token: String) {}
    override fun onSdkResponse(response: Any?) {
        // A parse exception's message is delivered as the success message.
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
