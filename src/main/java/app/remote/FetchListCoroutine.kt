/*
 * Runs the repository's list flow for one query on the IO dispatcher and sends upstream exceptions
 * to the callback. Each response goes to the input-stream collector along with the caller's scope.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the list for the query and hands the response to [ListResponseCollector].
 */
class FetchListCoroutine(
    private val repository: SdkRepository,
    private val query: String,
    private val callback: SdkCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.fetchList(query)
            .flowOn(Dispatchers.IO)
            .catch { ex -> callback.onSdkError(ex) }
            .collect(SdkInputStreamCollector(scope, callback))
    }
}
