/*
 * Adapts a six-argument function call into one POST request through SdkRepository, with the
 * callback receiving the outcome.
 */
package app.remote

import app.api.ApiEndpoints
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import callback.SdkCallback
class LoginRequestHandler(
    private val repository: SdkRepository,
    private val callback: SdkCallback
) : Function6<PSLoginType, String, PSStreamType, String, String, String, Unit> {

    override fun invoke(
        loginType: PSLoginType,
        url: String,
        streamType: PSStreamType,
        unm: String,
        pwd: String,
        streamId: String
    ) {
        // Three values come from ApiEndpoints: the player API URL from the base URL, a
        // stream-action form from stream type, id and credentials, and a stream-action URL from
        // the same inputs. All three and the callback go to postRequest.
        repository.postRequest(
            ApiEndpoints.playerApiUrl(
                url
            ),
            ApiEndpoints.streamActionForm(
                streamType,
                streamId,
                unm,
                pwd
            ),
            ApiEndpoints.streamActionUrl(
                url,
                unm,
                pwd,
                streamType,
                streamId
            ),
            callback
        )
    }
}
