package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches by id and hands the response to [RawResponseCollector].
 */
class FetchAndCollectCoroutine(
    private val repository: ProfileRepository2,
    private val id: String,
    private val callback: SdkCallback2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The fetch runs on IO; catch covers only the fetch, not failures thrown by
        // RawResponseCollector.
        repository.fetchFlow(id)
            .flowOn(Dispatchers.IO)
            .catch { ex -> callback.onSdkError(ex) }
            .collect(RawResponseCollector(scope, callback))
    }
}
