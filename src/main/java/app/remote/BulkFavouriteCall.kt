/*
 * Sends the bulk favourite request once and emits its raw, unchecked response into the collector
 * the caller supplies.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.flow.FlowCollector

internal class BulkFavouriteCall(
    private val repository: ApiRepository,
    private val query: String,
    private val request: BulkFavouriteRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // execute() blocks the thread, which is why BulkFavouriteFlow runs this under
        // Dispatchers.IO.
        collector.emit(
            repository.apiInterface.bulkFavourite(query, request).execute()
        )
    }
}
