/*
 * Completes a login-with-code flow once a DNS-backed response arrives. onSdkResponseWithDns first
 * writes the login type, the playlist type for ONE_STREAM auth and a base URL into the shared
 * builder. It then passes the response and builder state to launchWithBuilder. That result goes
 * through playlistLoginResult to an AddPlaylistResultHandler that carries the reseller code. A
 * token delivered through onSdkToken is stored on the same builder. Errors reach the error
 * listener as code 4 for an expired account and code 1 otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import java.io.InputStream

internal class Init10SdkCallback1(
    private val builder: PSConfigurations,
    val request: PSLoginRequest,
    val resellerCode: String
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
    }

    override fun onSdkError(t: Throwable) {
        // AccountExpiredException is matched first so expired accounts get code 4; every other
        // throwable falls through to code 1.
        when (t) {
            is AccountExpiredException -> {
                request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 4, it) }
            }

            else -> {
                request.hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
            }
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
        // The login type is set to LOGIN_WITH_CODE whatever it held before. The playlist type
        // changes only for ONE_STREAM auth and otherwise keeps its earlier value.
        builder.loginType = PSLoginType.LOGIN_WITH_CODE
        if (builder.dnsAuthType == PSDnsAuthType.ONE_STREAM){
            builder.playlistType = PSPlaylistType.ONESTREAM
        }
        // Strip the API endpoint paths to get the base URL
        builder.baseUrl = dnsInfoModel.postUrl.replace("/player_api.php", "").replace("/play/b2c/v1/auth","")
        // The base URL must be written before this call, since launchWithBuilder receives the
        // builder. For example, a postUrl of host/player_api.php becomes host, and
        // host/play/b2c/v1/auth also becomes host.
        request.psAuthData.launchWithBuilder(response, builder, builder.updatePlaylist, builder.playlistId, builder.uid,
            onCallback = playlistLoginResult(-1, AddPlaylistResultHandler(request,resellerCode,builder))
        )
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }

    override fun onSdkToken(token: String) {
        // Overwrites any token already held by the shared builder.
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }
}
