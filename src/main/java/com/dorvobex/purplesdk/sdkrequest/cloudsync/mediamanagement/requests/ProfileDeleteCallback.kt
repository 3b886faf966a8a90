/*
 * Removes the profile from the local table once the server delete returns, whether it succeeded or
 * failed. The success listener then receives the parsed server message, or an empty one after an
 * error.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import parsing.ResponseUtils

internal class ProfileDeleteCallback(
    private var request: PMediaMCloudLoginRequest,
    private val profileId: String,
    private val uId: Long,
) : SdkResponseCallback {
    override fun onSdkError(t: Throwable) {
        request.deleteLocalUserProfile(profileId, uId, "")
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkResponse(response: Any?) {
        val message: String = try {
            (response as? String)?.let { message ->
                ResponseUtils.parseResponse(message)
                    .orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            // A parse exception's localized message is passed on as the message.
            e.localizedMessage.orEmpty()
        }
        request.deleteLocalUserProfile(profileId, uId, message)
    }
}
