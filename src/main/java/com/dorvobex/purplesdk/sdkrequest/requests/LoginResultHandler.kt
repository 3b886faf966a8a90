/*
 * Reports a login outcome. When the configurations mark a login, the login type event is sent
 * first. Then a positive value gives SUCCESS_LOGIN, and zero or less sends error code 8.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSSuccessCode

class LoginResultHandler(
    private val loginInfo: PSConfigurations,
    private val request: PSLoginRequest
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (loginInfo.isLogin) request.psCountlyEvent.sendLoginType(loginInfo.loginType?.name)
        if (it > 0) request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_LOGIN)
        else request.hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(null, 8, listener) }
    }
}
