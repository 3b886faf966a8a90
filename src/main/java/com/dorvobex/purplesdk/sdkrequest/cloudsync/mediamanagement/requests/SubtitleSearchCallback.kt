/*
 * Passes the received nullable string, together with the URL, the request and both callbacks, to
 * the playlist request's internal searchSubtitle call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl

class SubtitleSearchCallback (private val url: OpenSubtitlesUrl, private val request: PMediaMCloudPlaylistRequest, private val errorCallback: ((String?) -> Unit), private val content: ((Int?, Any?) -> Unit)): (String?) ->Unit {
    override fun invoke(it: String?) {
        PMediaMCloudPlaylistRequest.`searchSubtitle$internalAPICall`(url, request,errorCallback,content ,it)
    }


}
