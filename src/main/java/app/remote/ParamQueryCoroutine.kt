/*
 * Runs MappedCallFlow for a path and parameters on Dispatchers.IO and collects its results with
 * SessionResponseCollector, which also gets the repository. Any upstream failure goes to
 * callback.onSdkError, in the caller's context.
 */
package app.remote
import kotlinx.coroutines.flow.flow

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.paramQuery(
    repository: UserSessionRepository,
    path: String,
    params: Map<String, String>,
    callback: SdkCallback2
) {
    flow { MappedCallFlow(repository, path, params).collectTo(this) }
        .flowOn(Dispatchers.IO)
        .catch { error ->
            callback.onSdkError(error)
        }
        .collect(SessionResponseCollector(this, repository, callback))
}
