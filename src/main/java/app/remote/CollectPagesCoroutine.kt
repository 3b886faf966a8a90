/*
 * Runs the repository's pages flow for one query and hands each response to the page collector,
 * sending upstream failures to the callback.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the pages for the query and hands the response to [SdkResponseCollectorP].
 */
class CollectPagesCoroutine(
    private val repository: SdkRepository,
    private val query: String,
    private val callback: SdkCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream request onto IO, and catch only sees upstream errors, so
        // collector exceptions skip onSdkError.
        repository.pages(query)
            .flowOn(Dispatchers.IO)
            .catch { ex -> callback.onSdkError(ex) }
            .collect(SdkResponseCollectorP(callback))
    }
}
