package app.remote

import app.api.ApiEndpoints
import app.config2.PSConfigurations
import callback.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.MultipartBody

/**
 * A fetch of one stream type asks the panel for its categories first (the player API's category
 * action, or categoriesUrl with the OneStream token); [StreamCallback] stores them, hands them on
 * through onSdkCategory and then asks for the streams (LoginStreamAction).
 */
class CategoryStreamAction(private val callback: SdkCallback, private val repository: SdkRepository, private val config: PSConfigurations) :
    (PSLoginType, String, PSStreamType, String, String) -> Unit {
    override fun invoke(loginType: PSLoginType, baseUrl: String, streamType: PSStreamType, un: String, pwd: String) {
        val relay = StreamCallback(repository, streamType, callback, config)
        val token = config.token
        if (loginType != PSLoginType.ONESTREAM && config.playlistType != PSPlaylistType.ONESTREAM) {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", un)
                .addFormDataPart("password", pwd).addFormDataPart("action", streamType.category).build()
            repository.postRequest(ApiEndpoints.playerApiUrl(baseUrl), form, ApiEndpoints.actionUrl(baseUrl, un, pwd, streamType.category), relay)
        } else if (token != null) {
            repository.getRequest(relay, ApiEndpoints.categoriesUrl(baseUrl, token, streamType.osName))
        } else {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }
    }
}
