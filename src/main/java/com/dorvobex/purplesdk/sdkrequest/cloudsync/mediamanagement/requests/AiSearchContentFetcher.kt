/*
 * Starts an AI search for a query against a given base URL. The request is bound at construction,
 * while the base URL and query arrive with each call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

internal class AiSearchContentFetcher(
    private val request: PMediaMCloudPlaylistRequest
) : (String, String) -> Unit {
    override fun invoke(baseUrl: String, query: String) {
        val repository = request.pSMediaManagementCloudApiRepository
        val url = ApiEndpoints.aiSearchUrl(baseUrl, query)
        val callback = AiSearchContentCallback(request)
        // The fetch is launched in the repository's scope, so invoke returns before
        // AiSearchContentCallback receives any result.
        repository.scope.launch {
            repository.observeFetchDetails(url, callback)
        }
    }
}
