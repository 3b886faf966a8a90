/*
 * Funnels direct calls, SDK responses and SDK errors into one String handler; the secondary
 * constructor binds that handler to the request's local parental-pin update, using the
 * configuration's profile id or an empty string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import callback.SdkResponseCallback
import parsing.ResponseUtils

internal class ParentalPinUpdateCallback(
    private val handleLocalUpdate: (String) -> Unit,
) : SdkResponseCallback, (String) -> Unit {
    constructor(request: PMediaMCloudLoginRequest, id: String, configuration: MediaCloudConfiguration, id1: Long) : this({ message ->
        request.changeProfileParentalPinLocalUserProfile(id,configuration.profileId.orEmpty(),id1,message)
    })

    override fun invoke(message: String) {
        handleLocalUpdate(message)
    }
    override fun onSdkToken(token: String) {}
    override fun onSdkResponse(response: Any?) {
        // A non-String response or a null parse result yields an empty message, while a parse
        // exception passes its localized message instead.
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
        // Errors send an empty message, the same as a non-String response.
        handleLocalUpdate("")
    }
}
