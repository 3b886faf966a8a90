/*
 * Routes an integer status: 1 fetches the activate-device list with the stored configuration, and
 * any other value launches ActivateDeviceCoroutine on the login request's dbScope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import kotlinx.coroutines.launch

internal class ActivateDeviceListCallback(
    private val loginRequest: PSLoginRequest,
    private val config: PSConfigurations
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 1) {
            loginRequest.fetchActivateDeviceList(config)
        } else {
            loginRequest.dbScope.launch { ActivateDeviceCoroutine(loginRequest).execute() }
        }
    }
}
