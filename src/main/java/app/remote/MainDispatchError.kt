package app.remote

import app.api.UserLoginToken

/** Hands the user cloud's login response to the callback (the success of [LoginRequestInvoker]); the code is ignored. */
class MainDispatchError(private val callback: UserLoginToken) : (Int, String) -> Unit {
    override fun invoke(responseCode: Int, response: String) = callback(response)
}
