package app.remote

import app.api.UserLoginToken
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

/** Hands a failed user cloud login to the callback (the error of [LoginRequestInvoker]). */
class CloudErrorForwarder(private val callback: UserLoginToken) : (PSCloudError) -> Unit {
    override fun invoke(error: PSCloudError) = callback(error)
}
