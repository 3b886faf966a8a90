/*
 * Handles the reply to a MAC-key playlist fetch. A String reply goes to
 * request.psAuthData.launchWithDecryptedKey, tagged with the MAC_KEY login type and the builder's
 * login code. A LoginResultHandler built from the same builder and request receives the outcome.
 * Failures go to the request's error listener through SdkErrorDispatcher, and the other callbacks
 * do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.io.InputStream

class FetchMacKeyPlaylistSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // Only a String response can be handed on; anything else is reported as error code 2
        if (response is String) {
            // A null builder.loginCode is passed as an empty string. The cast to (Any?) -> Unit
            // holds only if LoginResultHandler implements that function type.
            request.psAuthData.launchWithDecryptedKey(
                res = response, loginType = PSLoginType.MAC_KEY, code = builder.loginCode ?: "",
                LoginResultHandler(
                    builder,
                    request
                ) as (Any?) -> Unit
            )
        } else {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 2, it) }
        }
    }

    override fun onSdkError(t: Throwable) {
        // Any thrown error is reported as code 1, so it stays apart from the code 2 used for a
        // non-String reply. With no hErrorListener set, the error is dropped.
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
