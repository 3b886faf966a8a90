/*
 * Given a MAC key and an app name, calls getRequest on the API repository, and
 * PSLoginRequestIpCallback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

class IpCheckLoginCallback(
    private val loginRequest: PSLoginRequest,
    private val config: PSConfigurations
) : (String, String) -> Unit {
    override fun invoke(macKey: String, appName: String) {
        // The address comes from the iptv.checkip.url system property and falls back to a built-in
        // default when that property is unset.
        loginRequest.psApiRepository.getRequest(
            PSLoginRequestIpCallback(loginRequest, config, macKey, appName),
            System.getProperty("iptv.checkip.url", "https://checkip.justwatch.com/")
        )
    }
}
