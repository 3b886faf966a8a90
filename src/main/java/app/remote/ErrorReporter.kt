/*
 * Passes a throwable to callback.onSdkError via launchOnMain, only when isMain is true.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ErrorReporter(
    isMain: Boolean,
    callback: SdkCallback,
    it: Throwable
) {
    if (isMain) {
        launchOnMain {
            callback.onSdkError(it)
        }
    }
}
