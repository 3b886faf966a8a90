/*
 * Hands a successful response and the shared builder to launchWithConfig, which reports to a
 * LoginSuccessHandler built from the same request and builder. Errors become code 1 on the error
 * listener. The other callbacks, token delivery included, do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

internal class Init14SdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // The response is not type-checked here; whatever arrives, null included, is passed on as
        // is.
        request.psAuthData.launchWithConfig(
            response, builder,
            LoginSuccessHandler(request,builder)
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
