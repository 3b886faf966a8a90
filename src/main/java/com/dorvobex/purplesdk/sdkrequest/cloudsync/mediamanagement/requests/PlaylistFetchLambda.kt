/*
 * Invoking launches a DeleteFavouriteCoroutine on the request's dbScope with the content or series
 * id, the base URL and the configuration, and returns its Job so the caller can join or cancel it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaylistFetchLambda (private val request: PMediaMCloudPlaylistRequest, private val configuration: MediaCloudConfiguration): ((String, PSContentType, String, Boolean) -> Job)   {
    override fun invoke(baseUrl: String, contentType: PSContentType, contentIdOrSeriesId: String, flag: Boolean): Job {
        return request.dbScope.launch {
            DeleteFavouriteCoroutine(request, contentIdOrSeriesId, baseUrl, configuration).run()
        }
    }
}
