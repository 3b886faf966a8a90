/*
 * Builds a cloud login request from the user name and password and executes it. The same handler
 * is wrapped once for the success response and once for the error response.
 */
package app.remote
import app.api.MediaLoginToken

import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest

class MediaLoginAction
    (private val handler: MediaLoginToken) : Function2<String, String, Unit> {
    override fun invoke(userName: String, password: String) {
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName(userName).setPassword(password)
            .onSuccessResponse(StringHandlerFunction(handler))
            .onErrorResponse(CloudErrorHandler(handler))
            .execute()
    }
}
