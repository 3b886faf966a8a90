/*
 * Reacts to an integer result code. -1 leads to saving the current playlist, either to cloud sync
 * or locally, and any other code is reported as an error. For XSTREAM and ONESTREAM logins under
 * cloud sync, it builds a string map from the stored connection info and passes it, along with the
 * config, to addCloudSyncUserPlaylist.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdknums.PSLoginType

internal class PlaylistSyncCallback(
    private val config: PSConfigurations,
    private val loginRequest: PSLoginRequest
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // -1 is the only code treated as success. For example, 0 or 401 skip saving entirely and
        // go to the error path.
        if (value == -1) {
            if (PurpleSDK.isCloudSyncOn()) {
                // Other login types add nothing to cloud sync and make no local update either.
                when (config.loginType) {
                    PSLoginType.XSTREAM -> {
                        val map = mutableMapOf<String, String>()
                        map["type"] = AddPlaylistType.XSTREAM.type
                        // If a field is null, toString stores the text "null" under the key rather
                        // than leaving the key out.
                        map["username"] =
                            loginRequest.psData.connectionInfoModel.username.toString()
                        map["playlist_name"] =
                            loginRequest.psData.connectionInfoModel.playlistName.toString()
                        map["password"] =
                            loginRequest.psData.connectionInfoModel.password.toString()
                        map["dns"] =
                            loginRequest.psData.connectionInfoModel.domainUrl.toString()
                        // The map has five entries, or six when the config holds a playlist id.
                        config.playlistId?.let {
                            map["playlist_id"] = it
                        }
                        loginRequest.addCloudSyncUserPlaylist(map, config)
                    }

                    PSLoginType.ONESTREAM -> {
                        val map = mutableMapOf<String, String>()
                        // This branch uses the same fields as the XSTREAM branch; only the type
                        // value differs.
                        map["type"] = AddPlaylistType.ONE_STREAM.type
                        map["username"] =
                            loginRequest.psData.connectionInfoModel.username.toString()
                        map["playlist_name"] =
                            loginRequest.psData.connectionInfoModel.playlistName.toString()
                        map["password"] =
                            loginRequest.psData.connectionInfoModel.password.toString()
                        map["dns"] =
                            loginRequest.psData.connectionInfoModel.domainUrl.toString()
                        config.playlistId?.let {
                            map["playlist_id"] = it
                        }
                        loginRequest.addCloudSyncUserPlaylist(map, config)
                    }

                    else -> {
                    }
                }
            } else {
                loginRequest.updateLocalUserPlaylist(config)
            }
        } else {
            // When no error listener is set, a failing code is dropped without any notice.
            loginRequest.hErrorListener?.let {
                SdkErrorDispatcher.notifyError(null, value, it)
            }
        }
    }
}
