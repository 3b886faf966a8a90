package app.remote

import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest
import login.LoginResultCallback

class LoginRequestInvoker(
    loginCallback: LoginResultCallback
) : (String, String) -> Unit {
    private val callback: Function1<*, *> = loginCallback

    /**
     * The request starts on execute(). Success and error each reach the same callback, through
     * different wrappers.
     */
    override fun invoke(email: String, password: String) {
        PULoginRequest.LoginCloudUserBuilder()
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse(MainDispatchError(callback))
            .onErrorResponse(CloudErrorForwarder(callback))
            .execute()
    }
}
