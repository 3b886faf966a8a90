/*
 * Receives the SDK's authentication result for a PSAuthRequest. A successful response goes to the
 * request's auth data manager with a result handler tied to the same request. A failure goes to
 * the request's error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import java.io.InputStream

/**
 * Handles SDK authentication response.
 */
class AuthResponseCallback(
    private val request: PSAuthRequest,
    private val builder: PSConfigurations
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // The response, the configuration passed in at construction and the ResultHandler are all
        // passed through unchanged. How the result is used is left to launchWithBuilder and
        // playlistLoginResult.
        request.psAuthData.launchWithBuilder(
            response = response,
            builder = builder,
            onCallback = playlistLoginResult(3, ResultHandler(request))
        )
    }

    /**
     * The stream, DNS, VPN, category and token callbacks are deliberately empty for this flow.
     */
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(dns: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * Failures are sent with code 1 only when an error listener is set. Without a listener the
     * throwable is dropped.
     */
    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkToken(token: String) {}
}
