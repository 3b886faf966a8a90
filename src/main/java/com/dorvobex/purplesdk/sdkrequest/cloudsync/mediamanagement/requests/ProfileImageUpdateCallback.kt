/*
 * Reduces the profile-image reply to a message and passes it to handleLocalUpdate, which
 * PMediaMCloudLoginRequest uses to store the image and report success. A server error passes an
 * empty message, so the local change happens either way.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import parsing.ResponseUtils

internal class ProfileImageUpdateCallback(
    private val handleLocalUpdate: (String) -> Unit,
) : SdkResponseCallback {
    override fun onSdkToken(token: String) {}
    override fun onSdkResponse(response: Any?) {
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
