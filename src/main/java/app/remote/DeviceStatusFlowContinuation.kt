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
internal class DeviceStatusFlowContinuation(
    private val repository: ApiRepository,
    private val accountId: String,
    private val callback: SdkResponseCallback
) {
    /**
     * StreamFetchFlow runs on Dispatchers.IO. AvatarListFlowCollector runs in the caller's
     * coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // catch sits after flowOn, so IO-side failures reach onSdkError. Errors thrown while
        // collecting are not caught.
        val avatarResponseFlow = flow<Any?> { AvatarListFetcher(
            api = repository,
            userId = accountId
        )(this) }.flowOn(Dispatchers.IO)
            .catch { error ->
                callback.onSdkError(error)
            }
        avatarResponseFlow.collect(
            AvatarListFlowCollector(
                scope,
                callback
            )
        )
    }
}
