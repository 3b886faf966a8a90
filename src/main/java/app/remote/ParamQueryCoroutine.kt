package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.paramQuery(
    repository: AuthRepository,
    path: String,
    params: Map<String, String>,
    callback: SdkCallback2
) {
    // Runs on the caller's scope, with the request on IO. Upstream failures go to
    // SdkErrorForwarderB2 instead of the collector.
    MappedCallFlow(repository, path, params)
        .flowOn(Dispatchers.IO)
        .catch { error ->
            SdkErrorForwarderB2(callback, error)
        }
        .collect(ResponseCollector3(this, repository, callback))
}
