/*
 * Branches on a status. A value of 1 fetches the MAC key playlist for these configurations. Any
 * other value launches MacKeyLoginCoroutine's login in the request's dbScope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import kotlinx.coroutines.launch

class MacKeyPlaylistHandler(
    private val request: PSLoginRequest,
    private val loginInfo: PSConfigurations
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 1) request.fetchMacKeyPlaylist(loginInfo)
        else request.dbScope.launch { MacKeyLoginCoroutine(request).login() }
    }
}
