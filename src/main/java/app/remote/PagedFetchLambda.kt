package app.remote

import callback.ErrorCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.fetchPaged(
    repo:     RecordingRepository,
    page:     Int,
    limit:    Int,
    platform: String,
    listener: ErrorCallback
) {
    // The paged request runs on IO, and upstream errors go straight to the listener.
    repo.pagedFlow(page, limit, platform)
        .flowOn(Dispatchers.IO)
        .catch { cause -> listener.onSdkError(cause) }
        .collect(ErrorCollector(this, listener))
}
