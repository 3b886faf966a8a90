package app.remote

import app.api.ApiEndpoints
import app.config2.PSConfigurations
import callback.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Asks the panel for the details of one movie or series: the player API's info action for an
 * Xtream panel, the content item with the token for OneStream.
 */
class LoginStreamFetcher(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val config: PSConfigurations
) {
    fun fetch(loginType: PSLoginType, url: String, streamType: PSStreamType, un: String, pwd: String, streamId: String) {
        if (loginType != PSLoginType.ONESTREAM && config.playlistType != PSPlaylistType.ONESTREAM) {
            LoginRequestHandler(repository, callback)(loginType, url, streamType, un, pwd, streamId)
        } else {
            // Without a token no request is made and the caller gets an error.
            val token = config.token
            if (token != null) {
                repository.getRequest(callback, ApiEndpoints.streamContentUrl(url, token, streamType.osName, streamId))
            } else {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        }
    }
}
