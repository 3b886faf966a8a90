/*
 * Parses the cloud playlist response into PlaylistResponse with Gson and hands its data to
 * PUPlaylistRequest.fetchLocalAndCloudConnection. A parse failure goes to the request's error
 * listener as ERROR_PARSING_EXCEPTION. A network error goes on with an empty cloud list, so the
 * local merge and notification still run.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback2

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.PlaylistResponse
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class GetPlaylistCloudCallback(private val request: PUPlaylistRequest): SdkCallback2 {
    override fun onSdkResponse(response: Any?) {
        try {
            val playlistResponse: PlaylistResponse = Gson().fromJson(
                response.toString(), PlaylistResponse::class.java
            )
            request.fetchLocalAndCloudConnection(playlistResponse.data)

        } catch (e: Exception) {
            e.printStackTrace()
            request.hErrorListener?.invoke(PSCloudError(e, PSErrorCode.ERROR_PARSING_EXCEPTION))

        }
    }

    override fun onSdkError(t: Throwable) {
        request.fetchLocalAndCloudConnection(emptyList())
    }

}
