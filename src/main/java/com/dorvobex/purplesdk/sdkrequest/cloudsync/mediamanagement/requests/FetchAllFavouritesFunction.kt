/*
 * Fetches every favourite for a profile. The base URL is fixed at construction, the profile id
 * arrives with each call, and the results go to FetchAllFavCallback for this request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

internal class FetchAllFavouritesFunction(
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = request.pSMediaManagementCloudApiRepository
        val url = ApiEndpoints.profileFavoritesUrl(baseUrl, profileId)
        val mapper = FetchAllFavCallback(request)
        // The fetch is launched in the repository's scope, so invoke returns before any favourites
        // arrive.
        repository.scope.launch {
            repository.observeAllFavourites(url, mapper)
        }
    }
}
