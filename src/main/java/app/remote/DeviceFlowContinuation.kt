package app.remote
import kotlinx.coroutines.flow.flow

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the service call and passes the result to the callback
 * @param callback -SdkCallback to send Response or Error
 * @param repository - API repository to make Service Call
 * @param accountId - accountId for Service Call
 */
internal class DeviceFlowContinuation(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val accountId: String
) {
    /**
     * Only VpnFetchFlow runs on Dispatchers.IO. VpnResponseCollector runs in the calling
     * coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // An upstream failure ends the flow and goes to onSdkError. catch does not cover errors
        // raised inside the collector.
        val authResponseFlow = flow<Any?> { VpnFetchFlow(
            repository = repository,
            path = accountId
        )(this) }.flowOn(Dispatchers.IO)
            .catch { error ->
                callback.onSdkError(error)
            }
        authResponseFlow.collect(
            VpnResponseCollector(
                scope,
                callback
            )
        )
    }
}
