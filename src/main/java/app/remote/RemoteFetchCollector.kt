/*
 * Builds the submit flow and runs it on the IO dispatcher, then passes each response to a
 * collector for the listener; exceptions upstream go to onSdkError.
 */
package app.remote

import app.remote.ApiRepository
import kotlinx.coroutines.CoroutineScope
import callback.SdkResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private suspend fun CoroutineScope.RemoteFetchCollector(repository: ApiRepository, path: String, params: MutableMap<String, String>, listener: SdkResponseCallback) {
    SubmitFlowBuilder(repository, path, params).build()
        .flowOn(Dispatchers.IO)
        .catch { listener.onSdkError(it) }
        .collect(SdkResponseCollector3(this, listener))
}
