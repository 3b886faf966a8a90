/*
 * Wraps the bulk favourite call in a cold flow. The request runs on Dispatchers.IO and its
 * response goes to FavouriteResponseCollector. Any exception thrown upstream is reported through
 * the callback's onSdkError.
 */
package app.remote
import kotlinx.coroutines.flow.FlowCollector

import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BulkFavouriteFlow(
    private val repository: ApiRepository,
    private val query: String,
    private val request: BulkFavouriteRequest,
    private val callback: SdkResponseCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = flow<Any?> { BulkFavouriteCall(repository, query, request)(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
        flow.collect(FavouriteResponseCollector(scope, callback) as FlowCollector<Any?>)
    }
}
