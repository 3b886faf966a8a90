/*
 * Forwards the response unchanged to launchWithObject, and a LoginResultHandler3 over the same
 * request and builder receives the result. Errors are reported as code 1, and every other
 * callback, token delivery included, is ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

internal class Init12SdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // The cast to (Any?) -> Unit holds only if LoginResultHandler3 implements that function
        // type. No builder field is written before the hand-off.
        request.psAuthData.launchWithObject(response, LoginResultHandler3(request,builder) as (Any?) -> Unit)
    }

    override fun onSdkError(t: Throwable) {
        // With no hErrorListener set, the error is dropped.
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
