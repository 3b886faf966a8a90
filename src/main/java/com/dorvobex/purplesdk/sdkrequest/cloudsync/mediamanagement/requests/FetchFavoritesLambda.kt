/*
 * Fetches all favourites from the cloud only when cloud sync is on and a purchase is reported,
 * passing the current profileId to a fetch callback. Otherwise, or when there is no profileId, the
 * list is updated with an empty list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

class `FetchFavoritesLambda`(
    private val receiver: PMediaMCloudPlaylistRequest,
) : (String) -> Unit {
    override fun invoke(baseUrl: String) {
        if (PurpleSDK.isCloudSyncOn() && PurpleSDK.isPurchased()) {
            receiver.psData.userProfile?.profileId?.let(
                `ErrorCallback$FetchAllFavouritesFunction`(
                    receiver,
                    baseUrl,
                ),
            ) ?: PMediaMCloudPlaylistRequest.`fetchAllFavFromCloudMedia$updateList`(receiver, emptyList())
        } else {
            PMediaMCloudPlaylistRequest.`fetchAllFavFromCloudMedia$updateList`(receiver, emptyList())
        }
    }
}
