/*
 * Reports any cloud error as null to the token handler, discarding the error itself.
 */
package app.remote
import app.api.MediaLoginToken

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class CloudErrorHandler(private val handler : MediaLoginToken) : Function1<PSCloudError, kotlin.Unit> {
    override fun invoke(p1: PSCloudError) {
        handler.invoke(null)
    }

}
