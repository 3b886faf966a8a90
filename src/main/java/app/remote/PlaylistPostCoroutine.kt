package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Posts a playlist to the user cloud (add-playlists) as form fields; the body text reaches the
 * callback, a failure its onSdkError.
 */
class PlaylistPostCoroutine(
    private val repository: PsApiRepository,
    private val url: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow { emit(repository.psApiInterface.requestWithParams(url, params).execute()) }
            .catch { callback.onSdkError(it) }
            .collect(ResponseCallbackCollector(scope, callback))
    }
}
