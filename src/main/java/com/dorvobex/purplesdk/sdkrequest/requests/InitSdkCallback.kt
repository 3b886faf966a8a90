/*
 * Completes a stream-type login. On a response it first sets the playlist type from the login
 * type, then passes the response and builder state to launchWithBuilder. That result reaches a
 * PlaylistSyncCallback through playlistLoginResult. The builder is shared state: onSdkToken writes
 * the token into it, and the playlist type set here is what launchWithBuilder receives. Errors go
 * to the error listener as code 4 for an expired account and code 1 otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import java.io.InputStream

internal class InitSdkCallback(private val builder: PSConfigurations, private val request: PSLoginRequest) :
    SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // XSTREAM and ONESTREAM login types map to the playlist type of the same name. For any
        // other login type, playlistType keeps the value it already had. This runs before
        // launchWithBuilder so that call gets the updated type.
        if(builder.loginType==PSLoginType.XSTREAM){
            builder.playlistType = PSPlaylistType.XSTREAM
        }else if(builder.loginType==PSLoginType.ONESTREAM){
            builder.playlistType = PSPlaylistType.ONESTREAM
        }
        // updatePlaylist, playlistId and uid are read from the builder at the moment the response
        // arrives.
        request.psAuthData.launchWithBuilder(response, builder, builder.updatePlaylist, builder.playlistId, builder.uid, onCallback = playlistLoginResult(-1, PlaylistSyncCallback(builder,request)))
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

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {

    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }

    override fun onSdkToken(token: String) {
        // Replaces any token the shared builder held before.
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }
}
