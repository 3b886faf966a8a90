/*
 * Wraps a by-id request on the user session repository in a flow, runs that upstream on the IO
 * dispatcher, and sends upstream exceptions to the callback. Any emitted response goes to the raw
 * response collector together with the caller's scope.
 */
package app.remote
import retrofit2.Response
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.flow
import callback.SdkCallback2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches by id and hands the response to [RawResponseCollector].
 */
class FetchAndCollectCoroutine(
    private val repository: UserSessionRepository,
    private val id: String,
    private val callback: SdkCallback2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow<Response<ResponseBody>> { getRequest(repository, id) }
            .flowOn(Dispatchers.IO)
            .catch { ex -> callback.onSdkError(ex) }
            .collect(RawResponseCollector(scope, callback))
    }
}
