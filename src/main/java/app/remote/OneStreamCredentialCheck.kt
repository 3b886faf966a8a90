/*
 * Runs a search request against a OneStream server when either the login type or the configured
 * playlist type is ONESTREAM; in every other case the call does nothing. The request needs the
 * token held in PSConfigurations and reports through the SdkCallback.
 */
package app.remote

import app.api.ApiEndpoints
import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import callback.SdkCallback
class OneStreamCredentialCheck(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val config: PSConfigurations
) : Function4<PSLoginType, String, PSStreamType, String, Unit> {

    override fun invoke(
        loginType: PSLoginType,
        url: String,
        streamType: PSStreamType,
        searchWord: String
    ) {
        if (loginType == PSLoginType.ONESTREAM || config.playlistType == PSPlaylistType.ONESTREAM) {
            // Read once into a local so the null check below covers the exact value passed to the
            // request.
            val oneStreamToken = config.token
            if (oneStreamToken != null) {
                // Paging falls back to page 1 and 100 items per page when the config leaves them
                // null; the stream type contributes its osName.
                repository.getRequest(
                    callback, ApiEndpoints.searchUrl(
                        url,
                        oneStreamToken,
                        streamType.osName,
                        searchWord,
                        config.page ?: 1,
                        config.perPage ?: 100
                    )
                )
            } else {
                // Without a token no request is made and the callback gets an
                // IllegalStateException instead.
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        }
    }
}
