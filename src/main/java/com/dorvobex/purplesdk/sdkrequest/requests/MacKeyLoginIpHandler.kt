/*
 * Continues mac key login once an ip is known. An ip that TextUtils2.isEmpty treats as empty
 * reports error code 0; otherwise the ip is passed with the stored mackey and value to
 * request.mackeyLogin.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.api.TextUtils2

/**
 * Callback of PSLoginRequest - proceeds mac key login using the obtained ip
 */
class MacKeyLoginIpHandler(
    private val request: PSLoginRequest,
    private val listener: PSConfigurations,
    private val mackey: String,
    private val mackeyValue: String
) : (String) -> Unit {
    override fun invoke(validIp: String) {
        if (TextUtils2.isEmpty(validIp)) {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 0, it) }
        } else {
            request.mackeyLogin(listener, validIp, mackey, mackeyValue)
        }
    }
}
