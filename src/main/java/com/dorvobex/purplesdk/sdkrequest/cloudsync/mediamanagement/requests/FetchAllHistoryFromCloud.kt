/*
 * Starts loading all history for the current profile from the cloud. If sync is off or the SDK is
 * not purchased, it reports an empty list instead.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

class FetchAllHistoryFromCloud(
    private val request: PMediaMCloudPlaylistRequest
) : (String) -> Unit {
    override fun invoke(baseUrl: String) {
        if (!PurpleSDK.isCloudSyncOn() || !PurpleSDK.isPurchased()) {
            PMediaMCloudPlaylistRequest.fetchAllHistoryFromCloudMediaMUpdateList8(request, emptyList())
            return
        }
        // A missing profile or profile id leaves result null, which ends in the same empty-list
        // update.
        val result = request.psData.profile?.profileId?.let {
            FetchAllHistoryLambda(request, baseUrl).invoke(it)
        }
        if (result == null) {
            PMediaMCloudPlaylistRequest.fetchAllHistoryFromCloudMediaMUpdateList8(request, emptyList())
        }
    }
}
