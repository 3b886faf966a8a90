/*
 * Passes a successful response and the builder to launchWithBuilder. That result goes through
 * playlistLoginResult to a LoginNegativeHandler over the same request and builder. Errors are
 * reported as code 1, and every other callback is ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

internal class Init20SdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // Only response and builder are named here, so updatePlaylist, playlistId and uid are not
        // taken from the builder. This differs from the other launchWithBuilder callers, and
        // launchWithBuilder's default values for those parameters apply instead.
        request.psAuthData.launchWithBuilder(
            response = response, builder = builder,
            onCallback = playlistLoginResult(-1, LoginNegativeHandler(request,builder))
        )
    }

    override fun onSdkError(t: Throwable) {
        // Expired-account errors are not singled out here, so they too are reported as code 1.
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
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
