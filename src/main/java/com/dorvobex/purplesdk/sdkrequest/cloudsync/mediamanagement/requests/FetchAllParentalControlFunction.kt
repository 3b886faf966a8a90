/*
 * Fetches all parental control entries for a profile. The base URL is fixed at construction, the
 * profile id is supplied on each call, and the response is handed to
 * FetchAllParentalControlCallback for this request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

internal class FetchAllParentalControlFunction(
    private val request: PMMParentalControlRequest,
    private val baseUrl: String
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = request.pSMediaManagementCloudApiRepository
        val url = ApiEndpoints.parentalControlsUrl(baseUrl, profileId)
        val callback = FetchAllParentalControlCallback(request)
        // The fetch is launched in the repository's scope and not awaited, so callers get no
        // result from invoke itself.
        repository.scope.launch {
            repository.observeAllParentalControls(url, callback)
        }
    }
}
