/*
 * Runs a device fetch as a flow. StringFetchContinuation is given the flow's collector and runs on
 * Dispatchers.IO. Upstream exceptions go to callback.onSdkError, and emitted values go to
 * ResultForwarder.
 */
package app.remote
import kotlinx.coroutines.flow.flow

import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class FetchDeviceAction(
    private val repository: SdkRepository,
    private val deviceId: String,
    private val callback: SdkCallback
) {

    suspend fun run() {
        flow<Any> { StringFetchContinuation(repository, deviceId)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ex -> callback.onSdkError(ex) }
            .collect(ResultForwarder(callback))
    }
}
