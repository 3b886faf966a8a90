/*
 * Flow error handler that forwards any throwable to errorListener and emits nothing.
 */
package app.remote

import callback.ErrorCallback
import kotlinx.coroutines.flow.FlowCollector

class SdkErrorHandler
    (private val errorListener: ErrorCallback) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        errorListener.onSdkError(e)
    }
}
