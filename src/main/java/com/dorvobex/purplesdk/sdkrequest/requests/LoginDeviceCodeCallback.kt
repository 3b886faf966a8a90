/*
 * Takes a device code and app name and passes them to psApiRepository.getRequest. The response is
 * handled by PSLoginRequestDeviceCallback, which is built with the login request and
 * configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

internal class LoginDeviceCodeCallback(
    private val loginRequest: PSLoginRequest,
    private val deviceCallback: PSConfigurations,
) : (String, String) -> Unit {
    override fun invoke(deviceCode: String, appName: String) {
        // The target URL is read from the iptv.checkip.url system property, with a built-in
        // default when the property is unset.
        loginRequest.psApiRepository.getRequest(
            PSLoginRequestDeviceCallback(
                loginRequest,
                deviceCallback,
                deviceCode,
                appName
            ),
            System.getProperty("iptv.checkip.url", "https://checkip.justwatch.com/")
        )
    }
}
