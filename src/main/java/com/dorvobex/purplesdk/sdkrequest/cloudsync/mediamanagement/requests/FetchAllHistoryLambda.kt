/*
 * Builds the history URL for the given profile and launches a fetch task in the repository's scope
 * without waiting. FetchAllHistoryCallback, bound to the request, receives the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import remote.FetchHistoryTask
import kotlinx.coroutines.launch

/**
 * Loads the whole watch history of a profile from the cloud.
 */
class FetchAllHistoryLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String
) : Function1<String, Unit> {
    override fun invoke(profileId: String) {
        val repository = request.psMediaManagementCloudApiRepository
        val url = ApiEndpoints.profileHistoryUrl(baseUrl, profileId)
        val callback = FetchAllHistoryCallback(request)
        repository.scope.launch(block = FetchHistoryTask(repository, url, callback))
    }

}
