/*
 * Posts a multipart form holding mac_id and mac_key through the request's repository. The response
 * goes to FetchMacKeyPlaylistSdkCallback together with the login request and the configuration
 * passed as myListener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import okhttp3.MultipartBody

internal class MacKeyPlaylistFetcher(
    private val psLoginRequest: PSLoginRequest,
    private val myListener: PSConfigurations
) : (String, String) -> Unit {
    override fun invoke(macId: String, macKey: String) {
        // In dev mode a fixed development endpoint is used; otherwise the URL is taken from the
        // config model's mackey field.
        psLoginRequest.psApiRepository.postForm(
            if (PurpleSDK.isDevModeOn()) "https://dev.login.provider.example/api/playlistByMacKey" else psLoginRequest.psData.configModel.mackey,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mac_id", macId)
                .addFormDataPart("mac_key", macKey)
                .build(),
            null,
            FetchMacKeyPlaylistSdkCallback(psLoginRequest, myListener)
        )
    }
}
