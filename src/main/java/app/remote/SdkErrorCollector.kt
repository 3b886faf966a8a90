/*
 * Forwards a Throwable to an ErrorCallback; the collector argument is ignored.
 */
package app.remote

import callback.ErrorCallback
import kotlinx.coroutines.flow.FlowCollector

internal class SdkErrorCollector(private val callback: ErrorCallback) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback.onSdkError(error)
    }
}
