package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the service call with the given parameters and passes the result to the callback
 * @param repository - API repository to make Service Call
 * @param path - path for Service Call
 * @param params - Map of parameters
 * @param callback -SdkCallback2 to send Response or Error
 */
internal class ParamsFlowContinuation(
    private val repository: PsApiRepository,
    private val path: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2
) {
    /**
     * path and params are passed to ServiceCallLambda. Only that upstream part runs on
     * Dispatchers.IO.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // An upstream failure is reported once via onSdkError and the flow completes.
        // StringBodyCollector exceptions propagate to the caller.
        val preferenceResponseFlow = ServiceCallLambda(
            service = repository,
            path = path,
            params = params
        )().flowOn(Dispatchers.IO)
            .catch { error ->
                callback.onSdkError(error)
            }
        preferenceResponseFlow.collect(StringBodyCollector(scope, repository, callback))
    }
}
