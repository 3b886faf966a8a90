package app.remote
import kotlinx.coroutines.flow.flow

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the service call and passes the result to the callback
 * @param repository - API repository to make Service Call
 * @param accountId - accountId for Service Call
 * @param callback -SdkResponseCallback to send Response or Error
 */
internal class DeviceInfoFlowContinuation(
    private val repository: ApiRepository,
    private val accountId: String,
    private val callback: SdkResponseCallback
) {
    /**
     * StreamResponseEmitter runs on Dispatchers.IO. StringResponseCollector runs in the caller's
     * context.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Upstream exceptions end the flow and are sent to onSdkError. Exceptions from the
        // collector propagate to the caller.
        val preferenceResponseFlow = flow<Any?> { StreamResponseEmitter(
            api = repository,
            userId = accountId
        )(this) }.flowOn(Dispatchers.IO)
            .catch { error ->
                callback.onSdkError(error)
            }

        preferenceResponseFlow.collect(
            ResponseStringCollector(
                scope = scope,
                callback = callback
            )
        )
    }
}
