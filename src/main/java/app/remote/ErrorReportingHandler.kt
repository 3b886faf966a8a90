/*
 * Reports a flow error to the listener's onSdkError, dispatched through launchOnMain instead of
 * running on the caller's thread.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorReportingHandler(
    private val listener: SdkCallback
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        launchOnMain { listener.onSdkError(error) }
    }
}
