/*
 * A two-argument function object that builds and executes a cloud login request from an email and
 * password. The same UserLoginToken is wrapped for both the success and error handlers.
 */
package app.remote

import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest
import app.api.UserLoginToken

class LoginRequestInvoker(
    loginCallback: UserLoginToken
) : (String, String) -> Unit {
    private val callback: UserLoginToken = loginCallback

    override fun invoke(email: String, password: String) {
        PULoginRequest.LoginCloudUserBuilder()
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse(MainDispatchError(callback))
            .onErrorResponse(CloudErrorForwarder(callback))
            .execute()
    }
}
