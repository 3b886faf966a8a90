/*
 * Starts a stream-list login and sends every result or error to callback. If neither the login
 * type nor the configured playlist type is ONESTREAM, it posts the credentials as a form.
 * Otherwise it fetches content with the stored token.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config2.PSConfigurations
import okhttp3.MultipartBody

class LoginStreamAction
    (private val callback: SdkCallback, private val repository: SdkRepository, private val config: PSConfigurations) :
(PSLoginType, String, PSStreamType, String, String) -> Unit {
    override fun invoke(loginType: PSLoginType, baseUrl: String, streamType: PSStreamType, un: String, pwd: String) {
        // Both conditions must hold. If either the argument or config.playlistType is ONESTREAM,
        // the token branch runs and un and pwd go unused.
        if (loginType != PSLoginType.ONESTREAM && (config.playlistType != PSPlaylistType.ONESTREAM)) {

            repository.postRequest(
                ApiEndpoints.playerApiUrl(baseUrl),
                MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", un).addFormDataPart("password", pwd).addFormDataPart("action", streamType.stream).build(), ApiEndpoints.actionUrl(baseUrl, un, pwd, streamType.stream), callback
            )
        } else {
            // The token is read once into a local, so the null check and the request see the same
            // value.
            val token = config.token
            if (token != null) {
                repository.getRequest(callback, ApiEndpoints.contentUrl(baseUrl, token, streamType.osName))
            } else {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        }
    }
}
