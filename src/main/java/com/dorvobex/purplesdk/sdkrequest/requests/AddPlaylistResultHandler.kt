/*
 * Handles the result of adding a playlist: -1 counts as success, and any other code goes to the
 * error listener. On success the playlist is stored in one of two ways: with cloud sync on, it is
 * sent as a map built from the current connection's username, password, domain URL and the
 * reseller code; with cloud sync off, it is saved locally.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.AddPlaylistType

internal class AddPlaylistResultHandler(
    private val loginRequest: PSLoginRequest,
    private val resellerCode: String,
    private val config: PSConfigurations
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == -1) {
            if (PurpleSDK.isCloudSyncOn()){
                val hasMap = mutableMapOf<String, String>(
                    "type" to AddPlaylistType.DNS_LOGIN.type,
                    "username" to "${loginRequest.psData.connectionInfoModel.username}",
                    "password" to "${loginRequest.psData.connectionInfoModel.password}",
                    "dns" to "${loginRequest.psData.connectionInfoModel.domainUrl}",
                    "reseller_code" to resellerCode
                )
                // A null or empty playlist name falls back to a fixed default, so the map always
                // carries playlist_name.
                if (loginRequest.psData.connectionInfoModel.playlistName != null
                    && !loginRequest.psData.connectionInfoModel.playlistName.equals("")) {
                    hasMap.put("playlist_name", "${loginRequest.psData.connectionInfoModel.playlistName}")
                } else {
                    hasMap.put("playlist_name", "Acme Viewer")
                }
                // playlist_id is added only when the configuration holds one.
                config.playlistId?.let {
                    hasMap.put("playlist_id", it)
                }

                loginRequest.addCloudSyncUserPlaylist(hasMap, config)
            } else {
                loginRequest.updateLocalUserPlaylist(config)
            }
        } else {
            // The result code itself is passed on as the error code, and nothing is reported when
            // no error listener is set.
            loginRequest.hErrorListener?.let {
                SdkErrorDispatcher.notifyError(null, result, it)
            }
        }
    }
}
