/*
 * Sends the request body to the query endpoint with a blocking call on the IO dispatcher and
 * reports thrown exceptions through onSdkError. The Response goes to a GenericResponseCollector.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class ShowResponseLoader(
    private val repository: ApiRepository,
    private val query: String,
    private val response: RequestBody,
    private val callback: SdkResponseCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The flow emits one value, the Response, whether its status is success or error; only
        // exceptions thrown by the call reach the catch.
        flow<Any?> { emit(repository.apiInterface.sendWithBody(query, response).execute()) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(GenericResponseCollector(scope, callback))
    }
}
