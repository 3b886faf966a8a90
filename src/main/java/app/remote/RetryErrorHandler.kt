/*
 * Handles a failure for the item at index. With a non-empty URL it calls fetchByFlag again;
 * otherwise only the last item reports the error.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.flow.FlowCollector

class RetryErrorHandler
    (private val index: Int, private val callback: SdkCallback, private val request: DnsInfoModel, private val repository: SdkRepository, private val items: List<*>) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        if (request.getUrl.length > 0) {
            // Tells fetchByFlag whether this is the last item. With three items, index 2 gives
            // true and index 0 gives false.
            val isLastItem = (index == items.size - 1)
            repository.fetchByFlag(request, isLastItem, callback)
        } else if (index == items.size - 1) {
            // Only the last item reports the failure.
            callback.onSdkError(e)
        }
    }
}
