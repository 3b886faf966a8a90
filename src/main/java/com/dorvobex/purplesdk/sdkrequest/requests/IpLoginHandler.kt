/*
 * Continues a device login once an IP address is known. A valid address triggers
 * activateDeviceLogin, and an invalid one sends error code 0 to the error listener if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.TextUtils2
import app.config2.PSConfigurations

internal class IpLoginHandler(
    private val psLoginRequest: PSLoginRequest,
    private val loginData: PSConfigurations,
    private val username: String,
    private val password: String
) : (String) -> Unit {
    override fun invoke(ip: String) {
        if (!TextUtils2.isInvalid(ip)) {
            val macKey = loginData.macKey
            psLoginRequest.activateDeviceLogin(
                builder = loginData,
                ipAddress = ip,
                deviceCode = username,
                appName = password,
                macKey = macKey ?: "1234"
            )
        } else {
            val myErrorListener = psLoginRequest.hErrorListener
            if (myErrorListener != null) {
                SdkErrorDispatcher.notifyError(null, 0, myErrorListener)
            }
        }
    }
}
