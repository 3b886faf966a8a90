/*
 * Starts a check of whether a playlist exists, with a LoginWithCodeHandler built from the request,
 * configuration, URL and name as its callback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.PlaylistExistenceCheck
import app.config2.PSConfigurations
import kotlinx.coroutines.launch

class LoadPlaylistAction(private val request: PSLoginRequest, private val builder: PSConfigurations) : (String, String) -> Unit {
    override fun invoke(url: String, playlistName: String) {
        val manager = request.psAuthData
        val callback = LoginWithCodeHandler(request, builder, url, playlistName)
        // The check runs inside the manager's coroutine scope, so invoke returns before the check
        // has finished.
        manager.scope.launch { PlaylistExistenceCheck(playlistName, url, manager, callback).check() }
    }
}
