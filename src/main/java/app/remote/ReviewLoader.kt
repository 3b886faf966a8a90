package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReviewLoader(
    private val repository: ApiRepository,
    private val query: String,
    private val callback: SdkResponseCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Network exceptions go to onSdkError, and every Response, successful or not, is
        // handed to AiResponseCollector2.
        flow(ApiResponseFlow(repository, query)::invoke)
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(AiResponseCollector2(callback))
    }
}
