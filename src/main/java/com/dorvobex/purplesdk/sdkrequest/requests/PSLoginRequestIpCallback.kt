/*
 * Handles the reply to an ip lookup made during a MAC-key login and always continues the login
 * once per reply. A String reply is parsed as JSON and its "ip" field goes to a
 * MacKeyLoginIpHandler built from the request, configurations, mac key and app name. A non-String
 * reply or a parse failure continues with an empty ip. Errors reach the request's error listener
 * with code 1, and the other callbacks do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.JsonFields
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream
import org.json.JSONObject
import callback.SdkCallback

class PSLoginRequestIpCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
    private val macKey: String,
    private val appName: String,
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // resolves the lazy auth data before the ip is handed on
        request.psAuthData
        val onCallback = MacKeyLoginIpHandler(request, builder, macKey, appName)
        try {
            (response as? String)?.let {
                val byIpModel = JSONObject(it)
                onCallback(JsonFields.getString(byIpModel, "ip"))
            } ?: kotlin.run {
                onCallback("")
            }
        } catch (e: Exception) {
            // A parse exception does not end the login; the handler is still called, with an empty
            // ip.
            onCallback("")
        }
    }

    override fun onSdkError(t: Throwable) {
        // With no error listener on the request, nothing is reported.
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }
}
