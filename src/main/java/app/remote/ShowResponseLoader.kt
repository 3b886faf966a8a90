package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.E_2

class ShowResponseLoader(
    private val repository: ApiRepository,
    private val query: String,
    private val response: E_2,
    private val callback: SdkResponseCallback
) {
    /**
     * Exceptions thrown in BodyRequestFlow reach ShowResponseErrorHandler;
     * GenericResponseCollector runs in the caller's context, outside Dispatchers.IO.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        flow(BodyRequestFlow(repository, query, response)::invoke)
            .flowOn(Dispatchers.IO)
            .catch(ShowResponseErrorHandler(callback)::invoke)
            .collect(GenericResponseCollector(scope, callback))
    }
}
