/*
 * Fetches one page for the given platform on the IO dispatcher and passes the executed response to
 * a callback handler; any failure while fetching goes to the listener's error callback instead.
 */
package app.remote
import kotlinx.coroutines.flow.flow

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
    flow<Any?> { emit(repo.recorder.fetchPage(page, limit, platform).execute()) }
        .flowOn(Dispatchers.IO)
        .catch { cause -> listener.onSdkError(cause) }
        .collect(CallbackResponseHandlerAlt(this, listener))
}
