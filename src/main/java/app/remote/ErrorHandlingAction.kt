/*
 * Hands an error to the callback's onSdkError inside a launchOnMain block.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain

class ErrorHandlingAction(
    private val callback: SdkCallback
) {

    suspend fun run(error: Throwable) {
        launchOnMain {
            callback.onSdkError(error)
        }
    }
}
