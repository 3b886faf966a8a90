/*
 * Continues a subtitle search once an IMDb id lookup has finished. It forwards the payload,
 * request, listeners and the possibly null id to the shared internal subtitle call.
 * SearchSubtitleOmdbCallback uses it as the listener for episode lookups.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSError

class SearchSubtitleForImdbId(
    private val payload: OpenSubtitlesUrl,
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: (String) -> Unit,
    private val psError: (PSError, String) -> Unit
) : (String?) -> Unit {
    override fun invoke(newImdbId: String?) {
        PMediaMCloudPlaylistRequest.searchSubtitleInternalAPICall(
            url = payload,
            request = request,
            subtitleListener = callback,
            error = psError,
            newImdbId = newImdbId
        )
    }
}
