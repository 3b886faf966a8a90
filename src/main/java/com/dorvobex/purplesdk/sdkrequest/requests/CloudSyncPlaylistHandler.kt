/*
 * Continues a login once a status code arrives, choosing one of three paths.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.AddPlaylistType

class CloudSyncPlaylistHandler(
    private val request: PSLoginRequest,
    private val loginInfo: PSConfigurations,
    private val resellerCode: String
) : (Int) -> Unit {
    override fun invoke(response: Int) {
        // Any response other than -1 goes to the error dispatcher as the error code, so only -1
        // leads on to saving a playlist.
        if (response != -1) request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, response, it) }
        else if (PurpleSDK.isCloudSyncOn()) {
            // With cloud sync on, the stored connection details become form fields for the cloud
            // playlist request. Null fields are sent as the text of toString().
            val requestNewMap: MutableMap<String, String> = mutableMapOf(
                "type" to AddPlaylistType.DNS_LOGIN.type,
                "username" to request.psData.connectionInfoModel.username.toString(),
                "password" to request.psData.connectionInfoModel.password.toString(),
                "dns" to request.psData.connectionInfoModel.domainUrl.toString(),
                "reseller_code" to resellerCode,
            )
            // A null or empty name falls back to a fixed default, so playlist_name is always
            // present in the map.
            if (request.psData.connectionInfoModel.playlistName.isNullOrEmpty()) {
                requestNewMap["playlist_name"] = "Sample Playlist"
            } else {
                requestNewMap["playlist_name"] = "${request.psData.connectionInfoModel.playlistName}"
            }

            // playlist_id is added only when the configurations already carry one.
            loginInfo.playlistId?.let {
                requestNewMap["playlist_id"] = it
            }
            request.addCloudSyncUserPlaylist(requestNewMap, loginInfo)
        } else {
            // With cloud sync off, no map is built and only the local playlist is updated with the
            // same configurations.
            request.updateLocalUserPlaylist(loginInfo)
        }
    }
}
