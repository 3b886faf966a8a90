/*
 * Passes a successful response, together with the builder's updatePlaylist, playlistId and uid, to
 * launchWithBuilder. That result goes through playlistLoginResult to a CloudSyncPlaylistHandler
 * holding the request, builder and reseller code. Errors reach the request's error listener as
 * code 4 for an expired account and code 1 otherwise. A token is stored on the builder, and the
 * other callbacks do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

internal class Init10SdkCallback2(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
    private val resellerCode: String
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // The builder fields are read when the response arrives, so whatever values they hold at
        // that moment are the ones used.
        request.psAuthData.launchWithBuilder(response, builder, builder.updatePlaylist, builder.playlistId, builder.uid,
            onCallback = playlistLoginResult(-1, CloudSyncPlaylistHandler(request,builder,resellerCode))
        )
    }

    override fun onSdkError(t: Throwable) {
        // Expired accounts are told apart from other failures by type alone; anything else becomes
        // code 1.
        when (t) {
            is AccountExpiredException -> {
                request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 4, it) }
            }

            else -> {
                request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
            }
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
    }

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {

    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }

    override fun onSdkToken(token: String) {
        // Replaces any token the shared builder held before.
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }
}
