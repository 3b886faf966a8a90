/*
 * Receives a streamed playlist for a switched connection and passes it to
 * PurpleSyncManager.launchWithStream, together with the configurations, the connection's uid and a
 * SwitchPlaylistSuccessNotifier for the request. Errors go to the request's error listener with
 * code 1, and the other callbacks do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import java.io.InputStream
import callback.SdkCallback

class SwitchPlaylistStreamCallback(
    private val request: PSSwitchPlaylistRequest,
    private val builder: PSConfigurations,
    private val connection: ConnectionInfoModel
) : SdkCallback {
    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        // The third argument is true only when the configurations have no playlistId; for example,
        // a null playlistId passes true.
        request.psAuthData.launchWithStream(
            inputStream,
            builder,
            builder.playlistId == null,
            connection.uid,
            SwitchPlaylistSuccessNotifier(request)
        )
    }

    override fun onSdkResponse(response: Any?) {
    }

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }
}
