/*
 * Switches the active playlist to a stored connection. A null connection is reported as error 5. A
 * connection marked as deleted on the server is removed and reported as error 14. Any other
 * connection has its fields copied into the shared PSConfigurations before it logs in again.
 * Xstream and OneStream code or DNS logins log in again with a code, M3U playlists fetch the base
 * URL, and other playlist types report error 5. Each callback created here gets the same request,
 * config and connection model, so it continues the same switch.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.config2.PSConfigurations

internal class SwitchPlaylistConnectionHandler(
    private val request: PSSwitchPlaylistRequest,
    private val config: PSConfigurations
) : (ConnectionInfoModel?) -> Unit {
    override fun invoke(connectionModel: ConnectionInfoModel?) {
        when {
            connectionModel == null -> request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 5, it) }
            // This case comes after the null check, so connectionModel is non-null here, and the
            // local connection is deleted before error 14 is sent.
            connectionModel.isDeletedFromServer -> {
                request.psAuthData.deleteConnection(connectionModel.uid)
                request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 14, it) }
            }
            else -> {
                val token = connectionModel.loginCode
                // The shared configuration is overwritten before any network call, so the later
                // login or fetch and its callbacks read the new connection's values.
                config.baseUrl = connectionModel.domainUrl
                config.username = connectionModel.username
                config.password = connectionModel.password
                config.loginCode = connectionModel.loginCode
                config.loginType = connectionModel.loginType
                config.playlistType = connectionModel.playlistType
                config.playlistId = connectionModel.playlistId
                config.playlistName = connectionModel.playlistName
                config.connectionType = connectionModel.type
                config.epgUrl = connectionModel.epgUrl
                config.reSellerCode = connectionModel.resellerCode
                config.loginCode = connectionModel.loginCode

                when (config.playlistType) {
                    PSPlaylistType.XSTREAM, PSPlaylistType.ONESTREAM -> {
                        // The reseller code comes first, so a code or DNS login with both codes
                        // set logs in with the reseller code, not the login code.
                        if (
                            (connectionModel.loginType == PSLoginType.LOGIN_WITH_CODE || connectionModel.loginType == PSLoginType.DNS_LOGIN) &&
                            !connectionModel.resellerCode.isNullOrEmpty()
                        ) {
                            PurpleSDK.loginWithCode(connectionModel.resellerCode.toString())
                                .onResponse(SwitchPlaylistCallback(request, config, connectionModel))
                                .onError(SwitchPlaylistErrorHandler(request, config, connectionModel))
                                .execute()
                        } else if (
                            (connectionModel.loginType == PSLoginType.LOGIN_WITH_CODE || connectionModel.loginType == PSLoginType.DNS_LOGIN) &&
                            !connectionModel.loginCode.isNullOrEmpty()
                        ) {
                            PurpleSDK.loginWithCode(connectionModel.loginCode.toString()).onResponse(SwitchPlaylistCallback2(request, config, connectionModel))
                                .onError(SwitchPlaylistAfterError(request, config, connectionModel)).execute()
                        } else {
                            // Other login types, and code logins with neither code set, skip the
                            // new login and switch at once with the updated config.
                            request.proceedSwitchPlaylist(config, connectionModel)
                        }
                    }

                    PSPlaylistType.M3U -> {
                        val baseUrl = config.baseUrl
                        // baseUrl was just copied from domainUrl, so a null domainUrl ends here
                        // with error 6 and no fetch.
                        if (baseUrl != null) {
                            request.psApiRepository.fetchUrl(
                                SwitchPlaylistStreamCallback(request, config, connectionModel),
                                baseUrl
                            )
                        } else {
                            request.hErrorListener?.invoke(
                                PSError(IllegalStateException("Do not forget to pass required credential"), 6)
                            )
                        }
                    }

                    else -> {
                        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 5, it) }
                    }
                }
            }
        }
    }
}
