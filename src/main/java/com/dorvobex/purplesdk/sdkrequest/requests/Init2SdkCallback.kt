/*
 * Handles a playlist that arrives as a raw stream. onSdkResponseInInputStream hands the stream,
 * the builder, a flag derived from the playlist id and the uid to launchWithStream. An
 * AddM3uPlaylistAction holding the playlist name and url receives the outcome. Plain and DNS
 * responses are dropped, and errors go to the error listener as code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

internal class Init2SdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
    private val playlistName: String,
    val url: String
) : SdkCallback {
    /**
     * A non-stream response is ignored, so this flow moves on only through the stream callback.
     */
    override fun onSdkResponse(response: Any?) {
    }

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        // The third argument is true exactly when builder.playlistId is null, so a missing id and
        // a set id reach launchWithStream as different flags.
        request.psAuthData.launchWithStream(
            inputStream, builder, builder.playlistId == null, builder.uid,
            AddM3uPlaylistAction(request,builder,playlistName,url)
        )
    }

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {

    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }
}
