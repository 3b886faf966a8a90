/*
 * Collects the flow from executeApi for a path and parameters on the IO dispatcher into a
 * FavouriteResponseCollector2, reporting upstream exceptions through the callback.
 */
package app.remote
import callback.SdkResponseCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class PagedFetchLambda2(
    private val repository: ApiRepository,
    private val path: String,
    private val params: Map<String, String>,
    private val callback: SdkResponseCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The flow is cold, so no request is made until collect runs, and invoke suspends until
        // collection ends.
        executeApi(repository, path, params)
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(FavouriteResponseCollector2(scope, callback))
    }
}
