/*
 * Adds a favourite to the cloud when cloud sync is on and the current user profile has a
 * profileId, passing that id to a callback that carries the content and base URL. In every other
 * case it only updates local state through updateLocal.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSContentType
import app.config2.MediaCloudConfiguration

class `AddFavToCloudLambda`(
    private val receiver: PMediaMCloudPlaylistRequest,
    private val listener: MediaCloudConfiguration,
) : (String, PSContentType, String, String) -> Unit {
    override fun invoke(
        baseUrl: String,
        contentType: PSContentType,
        contentId: String,
        contentUrl: String,
    ) {
        if (PurpleSDK.isCloudSyncOn()) {
            // A null profile or profileId skips the callback, so the elvis falls through to the
            // local update.
            receiver.psData.userProfile?.profileId?.let(
                `FocusChangeCallback$AddFavouriteCloudLambda`(
                    contentType,
                    contentId,
                    contentUrl,
                    receiver,
                    baseUrl,
                    listener,
                ),
            ) ?: PMediaMCloudPlaylistRequest.`addFavToCloudMediaM$updateLocal`(listener, receiver)
        } else {
            PMediaMCloudPlaylistRequest.`addFavToCloudMediaM$updateLocal`(listener, receiver)
        }
    }
}
