/*
 * Sends one favourite to the cloud. The profile id passed to invoke is joined with the content
 * fields fixed at construction into one parameter map. A task launched in the repository's scope
 * posts that map to the favourites URL, and AddFavouriteCloudCallback gets the configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration
import remote.AddFavouriteTask
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.launch

/**
 * Posts a favourite for the given profile to the cloud media management API.
 */
class AddFavouriteCloudLambda(
    private val contentType: PSContentType,
    private val contentId: String,
    private val contentUrl: String,
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String,
    private val configuration: MediaCloudConfiguration
) : Function1<String, Unit> {
    override fun invoke(profileId: String) {
        // The keys are the API's field names. contentType is sent as its type value, not as the
        // object itself.
        val params = mapOf(
            "profile_id" to profileId,
            "content_type" to contentType.type,
            "content_id" to contentId,
            "content_url" to contentUrl
        )
        val repository = request.psMediaManagementCloudApiRepository
        val url = ApiEndpoints.favoritesUrl(baseUrl)
        val callback = AddFavouriteCloudCallback(request, configuration)
        repository.scope.launch(block = AddFavouriteTask(repository, url, params, callback))
    }

}
