/*
 * Deletes a cloud profile. When invoked with a profile id, it launches FetchAndCollectFlow on the
 * repository's scope against the delete-profile URL built from baseUrl and that id.
 * DeleteProfileMediaUserLambda receives the result along with the profile id and userId.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.remote.FetchAndCollectFlow
import kotlinx.coroutines.launch

class DeleteProfileMediaUserCallback(
    private val request: PMediaMCloudLoginRequest,
    private val baseUrl: String,
    private val userId: Long
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        request.pSMediaManagementCloudApiRepository.scope.launch {
            FetchAndCollectFlow(
                currencyRepository = request.pSMediaManagementCloudApiRepository,
                url = ApiEndpoints.deleteProfileUrl(baseUrl,profileId),
                callback = DeleteProfileMediaUserLambda(request,profileId,userId)
            ).invoke()
        }
    }
}
