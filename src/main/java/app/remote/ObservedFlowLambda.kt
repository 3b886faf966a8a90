package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ObservedFlowLambda(
    private val repository: ApiRepository,
    private val path: String,
    private val callback: SdkResponseCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fetching runs on IO; catch covers the fetch and the hop, while the collector's own
        // exceptions propagate.
        FetchRawResponseAlt(repository, path)()
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorHandlerL(it, callback) }
            .collect(ParentalControlCollector(scope, callback))
    }
}
